/*
 * Captures each DeliveryView call as a Moxy command and forwards it to every attached view, so
 * delivery details can be restored on a view that attaches later. Every method builds its command,
 * passes it to viewCommands.beforeApply, returns if no view is attached, calls each view, and
 * finishes with afterApply. Delivery details are kept as the single latest command. Closing and
 * the stop-list state are each delivered once. Errors and messages are not kept at all.
 */
package app.view;

import java.util.Date;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import app.catalog3.CartItem;
import app.domain.model.Department;
import cart2.DeliveryClosestSelf;

public class DeliveryInfoViewState extends MvpViewState<DeliveryView> implements DeliveryView {

    @Override
    public void showError(Throwable error) {
        // SkipStrategy: an error raised with no view attached is lost.
        ShowDeliveryThrowErrorCommand command = new ShowDeliveryThrowErrorCommand(error);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DeliveryView view : views) {
            view.showError(error);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showDelivery(DeliveryClosestSelf order, Date deliveryTime, String deliveryAddress, List<Department> departments) {
        // All four arguments go into one ShowInfoCommand, and AddToEndSingleStrategy keeps only
        // the latest. A view attaching later sees the last delivery shown, with all four values
        // together.
        ShowInfoCommand command = new ShowInfoCommand(order, deliveryTime, deliveryAddress, departments);
        viewCommands.beforeApply(command);

        // The early return skips afterApply, leaving queued commands in place for the next view.
        if (hasNotView()) return;

        for (DeliveryView view : views) {
            view.showDelivery(order, deliveryTime, deliveryAddress, departments);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void close() {
        // close runs once and leaves the queued ShowInfoCommand in place. A view attaching after a
        // close is therefore still handed the last delivery details.
        CloseDialogCommand command = new CloseDialogCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DeliveryView view : views) {
            view.close();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showStopsState(List<CartItem> stopList, boolean isCartEmpty) {
        // The stop-list state is delivered once, to the view attached now or to the next one to
        // attach, and then dropped from the queue.
        ShowStopListDialogCommand command = new ShowStopListDialogCommand(stopList, isCartEmpty);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DeliveryView view : views) {
            view.showStopsState(stopList, isCartEmpty);
        }

        viewCommands.afterApply(command);
    }


    /**
     * Fields keep the references passed in. Date and the lists are mutable, so changes made to
     * them after the call appear in a replay. As a non-static inner class, each command also
     * references this view state.
     */
    public class ShowInfoCommand extends ViewCommand<DeliveryView> {
        public final DeliveryClosestSelf order;
        public final Date deliveryTime;
        public final String deliveryAddress;
        public final List<Department> departments;

        ShowInfoCommand(
                final DeliveryClosestSelf order,
                final Date deliveryTime,
                final String deliveryAddress,
                final List<Department> departments
        ) {
            super("showInfo", AddToEndSingleStrategy.class);
            this.order = order;
            this.deliveryTime = deliveryTime;
            this.deliveryAddress = deliveryAddress;
            this.departments = departments;
        }
        @Override
        public void apply(DeliveryView mvpView) {
            mvpView.showDelivery(this.order, this.deliveryTime, this.deliveryAddress, this.departments);
        }
    }
    public class ShowDeliveryThrowErrorCommand extends ViewCommand<DeliveryView> {
        public final Throwable error;

        ShowDeliveryThrowErrorCommand(final Throwable error) {
            super("showThrowError", SkipStrategy.class);
            this.error = error;
        }
        @Override
        public void apply(DeliveryView mvpView) {
            mvpView.showError(this.error);
        }
    }
    public class ShowStopListDialogCommand extends ViewCommand<DeliveryView> {
        public final List<CartItem> stopList;
        public final boolean cartEmpty;

        /**
         * The constructor parameter isCartEmpty is stored as cartEmpty.
         */
        ShowStopListDialogCommand(final List<CartItem> stopList, final boolean isCartEmpty) {
            super("showStopListDialog", OneExecutionStateStrategy.class);
            this.stopList = stopList;
            this.cartEmpty = isCartEmpty;
        }
        @Override
        public void apply(DeliveryView mvpView) { mvpView.showStopsState(this.stopList, this.cartEmpty); }
    }
    public class CloseDialogCommand extends ViewCommand<DeliveryView> {
        CloseDialogCommand() {
            super("close", OneExecutionStateStrategy.class);
        }
        @Override
        public void apply(DeliveryView mvpView) { mvpView.close(); }
    }

    @Override
    public void showDefaultError() {
        // Reaches only the views attached now; SkipStrategy keeps no copy.
        ShowDefaultErrorCommand command = new ShowDefaultErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (DeliveryView view : views) {
            view.showDefaultError();
        }
        viewCommands.afterApply(command);
    }

    public class ShowDefaultErrorCommand extends ViewCommand<DeliveryView> {
        ShowDefaultErrorCommand() {
            super("showDefaultError", SkipStrategy.class);
        }

        @Override
        public void apply(DeliveryView mvpView) {
            mvpView.showDefaultError();
        }
    }

    @Override
    public void showFormattedMessage(int resId, Object... formatArgs) {
        // formatArgs is the varargs array, empty when there are no extra arguments, and is
        // forwarded unchanged to each view.
        ShowFormattedMessageCommand command = new ShowFormattedMessageCommand(resId, formatArgs);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (DeliveryView view : views) {
            view.showFormattedMessage(resId, formatArgs);
        }
        viewCommands.afterApply(command);
    }

    public class ShowFormattedMessageCommand extends ViewCommand<DeliveryView> {
        public final int resId;
        public final Object[] formatArgs;

        ShowFormattedMessageCommand(int resId, Object[] formatArgs) {
            super("showFormattedMessage", SkipStrategy.class);
            this.resId = resId;
            this.formatArgs = formatArgs;
        }

        @Override
        public void apply(DeliveryView mvpView) {
            mvpView.showFormattedMessage(resId, formatArgs);
        }
    }

    @Override
    public void showMessage(String error) {
        // Dropped when no view is attached.
        ShowMessageCommand command = new ShowMessageCommand(error);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (DeliveryView view : views) {
            view.showMessage(error);
        }
        viewCommands.afterApply(command);
    }

    public class ShowMessageCommand extends ViewCommand<DeliveryView> {
        public final String error;

        ShowMessageCommand(String error) {
            super("showMessage", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(DeliveryView mvpView) {
            mvpView.showMessage(error);
        }
    }

    @Override
    public void showMessageRes(int message) {
        // Like showMessage, this call is not replayed to later views.
        ShowMessageResCommand command = new ShowMessageResCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (DeliveryView view : views) {
            view.showMessageRes(message);
        }
        viewCommands.afterApply(command);
    }

    public class ShowMessageResCommand extends ViewCommand<DeliveryView> {
        public final int message;

        ShowMessageResCommand(int message) {
            super("showMessageRes", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(DeliveryView mvpView) {
            mvpView.showMessageRes(message);
        }
    }
}
