/*
 * Records and forwards the calls a presenter makes on AddressListView, so that a view which
 * attaches or reattaches later can be brought back to the presenter's last state. Each interface
 * method wraps its arguments in a nested ViewCommand and offers it to the inherited command queue
 * through beforeApply. It then calls the same method on every attached view and finishes with
 * afterApply. Only the address list uses AddToEndSingleStrategy and is kept for replay; each
 * message and error command uses SkipStrategy and reaches just the views attached at call time.
 */
package app.view;

import java.util.List;

import app.catalog3.DeliveryAddress;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class AddressesViewState extends MvpViewState<AddressListView> implements AddressListView {

    /**
     * Keeps the list that a newly attached view must receive. AddToEndSingleStrategy drops an
     * earlier queued command of this kind when a new one arrives, so replay delivers only the
     * latest list, not each past one.
     */
    public class SubmitAddressesListCommand extends ViewCommand<AddressListView> {
        public final List<DeliveryAddress> addresses;

        SubmitAddressesListCommand(List<DeliveryAddress> addresses) {
            super("submitAddressesList", AddToEndSingleStrategy.class);
            this.addresses = addresses;
        }

        @Override
        public void apply(AddressListView mvpView) {
            mvpView.showAddresses(addresses);
        }
    }

    @Override
    public void showAddresses(List<DeliveryAddress> addresses) {
        SubmitAddressesListCommand command = new SubmitAddressesListCommand(addresses);
        // beforeApply runs before the attach check so the strategy can queue the command even
        // while no view is attached; that is how the list reaches a view attached afterwards.
        viewCommands.beforeApply(command);

        // With no view attached the method returns before afterApply, leaving the queued command
        // in place for the next attach.
        if (hasNotView()) {
            return;
        }

        for (AddressListView view : views) {
            view.showAddresses(addresses);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Carries a plain text message for showMessage; SkipStrategy keeps it out of the queue, so a
     * view that attaches later never sees it.
     */
    public class ShowErrorCommand extends ViewCommand<AddressListView> {
        public final String error;

        ShowErrorCommand(String error) {
            super("showError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(AddressListView mvpView) {
            mvpView.showMessage(error);
        }
    }

    @Override
    public void showMessage(String error) {
        ShowErrorCommand command = new ShowErrorCommand(error);
        viewCommands.beforeApply(command);

        // A message sent while no view is attached is dropped here for good, since SkipStrategy
        // stored nothing in beforeApply.
        if (hasNotView()) {
            return;
        }

        for (AddressListView view : views) {
            view.showMessage(error);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showDefaultError() {
        ShowDefaultErrorCommand command = new ShowDefaultErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (AddressListView view : views) {
            view.showDefaultError();
        }
        viewCommands.afterApply(command);
    }

    /**
     * Has no fields: the view decides what the default error looks like, so the command only
     * triggers the call.
     */
    public class ShowDefaultErrorCommand extends ViewCommand<AddressListView> {
        ShowDefaultErrorCommand() {
            super("showDefaultError", SkipStrategy.class);
        }

        @Override
        public void apply(AddressListView mvpView) {
            mvpView.showDefaultError();
        }
    }

    @Override
    public void showError(Throwable error) {
        ShowError1Command command = new ShowError1Command(error);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (AddressListView view : views) {
            view.showError(error);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Passes the Throwable itself to the view, leaving the choice of text to the view's showError.
     */
    public class ShowError1Command extends ViewCommand<AddressListView> {
        public final Throwable error;

        ShowError1Command(Throwable error) {
            super("showError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(AddressListView mvpView) {
            mvpView.showError(error);
        }
    }

    @Override
    public void showFormattedMessage(int resId, Object... formatArgs) {
        ShowFormattedMessageCommand command = new ShowFormattedMessageCommand(resId, formatArgs);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (AddressListView view : views) {
            view.showFormattedMessage(resId, formatArgs);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Keeps the resource id together with the varargs array exactly as passed; the array is stored
     * by reference, not copied.
     */
    public class ShowFormattedMessageCommand extends ViewCommand<AddressListView> {
        public final int resId;
        public final Object[] formatArgs;

        ShowFormattedMessageCommand(int resId, Object[] formatArgs) {
            super("showFormattedMessage", SkipStrategy.class);
            this.resId = resId;
            this.formatArgs = formatArgs;
        }

        @Override
        public void apply(AddressListView mvpView) {
            mvpView.showFormattedMessage(resId, formatArgs);
        }
    }

    @Override
    public void showMessageRes(int message) {
        ShowMessageResCommand command = new ShowMessageResCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (AddressListView view : views) {
            view.showMessageRes(message);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Carries a message as an int resource id, handed to the view unchanged; like the other
     * messages it is never replayed.
     */
    public class ShowMessageResCommand extends ViewCommand<AddressListView> {
        public final int message;

        ShowMessageResCommand(int message) {
            super("showMessageRes", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(AddressListView mvpView) {
            mvpView.showMessageRes(message);
        }
    }
}
