/*
 * Turns every AddressListView2 call into a Moxy ViewCommand and passes the same call on to each
 * attached view, so the presenter can call the view state whether or not a screen is attached. The
 * strategy class given to each command constructor sets how long the command lives. SkipStrategy
 * leaves the queue untouched. AddToEndSingleStrategy drops any queued command of the same class
 * and appends the new one. OneExecutionStateStrategy appends the command in beforeApply and
 * removes it in afterApply.
 */
package app.view;

import java.util.List;

import app.domain.model.Address;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * View state for AddressListView2. It follows the same pattern: queue the command, deliver it to
 * attached views, then let the strategy decide whether it stays for replay.
 */
public class AddressViewState extends MvpViewState<AddressListView2> implements AddressListView2 {
    /**
     * SkipStrategy command: when no view is attached the throwable is not kept, so a view that
     * attaches later never sees this error.
     */
    @Override
    public void showError(Throwable throwable) {
        ShowThrowErrorCommand command = new ShowThrowErrorCommand(throwable);
        viewCommands.beforeApply(command);
        // beforeApply must run before this check because it is the only step that stores the
        // command. Returning here also skips afterApply, which is what lets a one-shot command
        // stay queued for the next view.
        if (hasNotView()) return;
        for (AddressListView2 view : views) {
            view.showError(throwable);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Carries one showError argument so apply can repeat the call on a given view; under
     * SkipStrategy it never enters the queue.
     */
    public class ShowThrowErrorCommand extends ViewCommand<AddressListView2> {
        public final Throwable throwable;

        ShowThrowErrorCommand(Throwable throwable) {
            super("showThrowError", SkipStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(AddressListView2 mvpView) {
            mvpView.showError(throwable);
        }
    }

    /**
     * One-shot command. With a view attached, the removal is delivered and afterApply takes the
     * command out of the queue. With none attached, it waits and is applied once to the next view,
     * then removed, so a reattaching screen never removes the same position twice.
     */
    @Override
    public void showAddressRemoved(int position) {
        RemoveAddressErrorCommand command = new RemoveAddressErrorCommand(position);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (AddressListView2 view : views) {
            view.showAddressRemoved(position);
        }
        viewCommands.afterApply(command);
    }

    public class RemoveAddressErrorCommand extends ViewCommand<AddressListView2> {
        public final int position;

        RemoveAddressErrorCommand(int position) {
            super("removeAddressError", OneExecutionStateStrategy.class);
            this.position = position;
        }

        @Override
        public void apply(AddressListView2 mvpView) {
            mvpView.showAddressRemoved(position);
        }
    }

    /**
     * Each call replaces the queued ShowLoadingCommand, so setLoadingVisible(true) followed by
     * setLoadingVisible(false) leaves a single command with visible = false for a view that
     * attaches later.
     */
    @Override
    public void setLoadingVisible(boolean visible) {
        ShowLoadingCommand command = new ShowLoadingCommand(visible);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (AddressListView2 view : views) {
            view.setLoadingVisible(visible);
        }
        viewCommands.afterApply(command);
    }

    public class ShowLoadingCommand extends ViewCommand<AddressListView2> {
        public final boolean visible;

        ShowLoadingCommand(boolean visible) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(AddressListView2 mvpView) {
            mvpView.setLoadingVisible(visible);
        }
    }

    /**
     * Replayed like the loading flag: only the latest addresses and updatePosition survive. A new
     * call moves the command to the end of the queue, after commands of other classes that were
     * queued earlier.
     */
    @Override
    public void showAddresses(List<Address> addresses, Integer updatePosition) {
        ShowAddressesCommand command = new ShowAddressesCommand(addresses, updatePosition);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (AddressListView2 view : views) {
            view.showAddresses(addresses, updatePosition);
        }
        viewCommands.afterApply(command);
    }

    public class ShowAddressesCommand extends ViewCommand<AddressListView2> {
        /**
         * Holds the caller's list reference, not a copy, so changes the caller makes to that list
         * after the call show up when the command is replayed.
         */
        public final List<Address> addresses;
        /**
         * Boxed, so a null position passes through to the view unchanged; nothing here checks or
         * unboxes it.
         */
        public final Integer updatePosition;

        ShowAddressesCommand(List<Address> addresses, Integer updatePosition) {
            super("showAddresses", AddToEndSingleStrategy.class);
            this.addresses = addresses;
            this.updatePosition = updatePosition;
        }

        @Override
        public void apply(AddressListView2 mvpView) {
            mvpView.showAddresses(addresses, updatePosition);
        }
    }

    /**
     * SkipStrategy, like the other message methods below: the default error is shown only to views
     * attached at the moment of the call.
     */
    @Override
    public void showDefaultError() {
        ShowDefaultErrorCommand command = new ShowDefaultErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (AddressListView2 view : views) {
            view.showDefaultError();
        }
        viewCommands.afterApply(command);
    }

    public class ShowDefaultErrorCommand extends ViewCommand<AddressListView2> {
        ShowDefaultErrorCommand() {
            super("showDefaultError", SkipStrategy.class);
        }

        @Override
        public void apply(AddressListView2 mvpView) {
            mvpView.showDefaultError();
        }
    }

    @Override
    public void showFormattedMessage(int resId, Object... formatArgs) {
        ShowFormattedMessageCommand command = new ShowFormattedMessageCommand(resId, formatArgs);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (AddressListView2 view : views) {
            view.showFormattedMessage(resId, formatArgs);
        }
        viewCommands.afterApply(command);
    }

    public class ShowFormattedMessageCommand extends ViewCommand<AddressListView2> {
        public final int resId;
        /**
         * Stores the varargs array as received; a call with no format arguments stores an empty
         * array, not null.
         */
        public final Object[] formatArgs;

        ShowFormattedMessageCommand(int resId, Object[] formatArgs) {
            super("showFormattedMessage", SkipStrategy.class);
            this.resId = resId;
            this.formatArgs = formatArgs;
        }

        @Override
        public void apply(AddressListView2 mvpView) {
            mvpView.showFormattedMessage(resId, formatArgs);
        }
    }

    /**
     * A null error string is forwarded to the views as is; no check is made here.
     */
    @Override
    public void showMessage(String error) {
        ShowMessageCommand command = new ShowMessageCommand(error);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (AddressListView2 view : views) {
            view.showMessage(error);
        }
        viewCommands.afterApply(command);
    }

    public class ShowMessageCommand extends ViewCommand<AddressListView2> {
        public final String error;

        ShowMessageCommand(String error) {
            super("showMessage", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(AddressListView2 mvpView) {
            mvpView.showMessage(error);
        }
    }

    /**
     * The int is forwarded untouched to each attached view, and SkipStrategy keeps no copy for
     * replay.
     */
    @Override
    public void showMessageRes(int message) {
        ShowMessageResCommand command = new ShowMessageResCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (AddressListView2 view : views) {
            view.showMessageRes(message);
        }
        viewCommands.afterApply(command);
    }

    public class ShowMessageResCommand extends ViewCommand<AddressListView2> {
        public final int message;

        ShowMessageResCommand(int message) {
            super("showMessageRes", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(AddressListView2 mvpView) {
            mvpView.showMessageRes(message);
        }
    }
}
