/*
 * Relays ReloadView calls to attached views and stores some in Moxy's command queue so a view
 * attached later receives them. Showing and hiding the reload message are separate one-time
 * commands under OneExecutionStateStrategy. The progress and loading flags use
 * AddToEndSingleStrategy and keep their latest values, while errors and messages use SkipStrategy.
 * Each method builds its command, runs beforeApply, returns if no view is attached, calls every
 * view and then runs afterApply.
 */
package app.view;

import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class SelectAddressViewState extends MvpViewState<ReloadView> implements ReloadView {

    /**
     * Has no data and replays showReloadMessage; it is kept in the queue only until applied once.
     */
    public class ShowSelectCityCommand extends ViewCommand<ReloadView> {
        ShowSelectCityCommand() {
            super("showSelectCity", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ReloadView mvpView) {
            mvpView.showReloadMessage();
        }
    }

    @Override
    public void showReloadMessage() {
        ShowSelectCityCommand command = new ShowSelectCityCommand();
        // beforeApply adds the command to the end of the queue without merging, so two calls while
        // detached queue two commands.
        viewCommands.beforeApply(command);

        // No view attached: the command stays queued and is applied once to the next view that
        // attaches, then removed.
        if (hasNotView()) {
            return;
        }

        for (ReloadView view : views) {
            view.showReloadMessage();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Keeps the last flag for setProgressVisible; for example true then false leaves only false to
     * replay.
     */
    public class ShowConnectionErrorCommand extends ViewCommand<ReloadView> {
        public final boolean visible;

        ShowConnectionErrorCommand(boolean value) {
            super("showConnectionError", AddToEndSingleStrategy.class);
            visible = value;
        }

        @Override
        public void apply(ReloadView mvpView) {
            mvpView.setProgressVisible(visible);
        }
    }

    @Override
    public void setProgressVisible(boolean value) {
        ShowConnectionErrorCommand command = new ShowConnectionErrorCommand(value);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ReloadView view : views) {
            view.setProgressVisible(value);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Loading flag under its own command class, so it is kept alongside the progress flag rather
     * than replacing it.
     */
    public class ShowLoadingCommand extends ViewCommand<ReloadView> {
        public final boolean visible;

        ShowLoadingCommand(boolean value) {
            super("showLoading", AddToEndSingleStrategy.class);
            visible = value;
        }

        @Override
        public void apply(ReloadView mvpView) {
            mvpView.setLoadingVisible(visible);
        }
    }

    @Override
    public void setLoadingVisible(boolean value) {
        ShowLoadingCommand command = new ShowLoadingCommand(value);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ReloadView view : views) {
            view.setLoadingVisible(value);
        }

        // The loading command remains queued after delivery for replay on attach.
        viewCommands.afterApply(command);
    }

    /**
     * Replays hideReloadMessage once. Show and hide do not cancel each other in the queue: if
     * showReloadMessage then hideReloadMessage are called while no view is attached, both are
     * queued and a new view receives show followed by hide.
     */
    public class ShowSelectDeliveryCommand extends ViewCommand<ReloadView> {
        ShowSelectDeliveryCommand() {
            super("showSelectDelivery", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ReloadView mvpView) {
            mvpView.hideReloadMessage();
        }
    }

    @Override
    public void hideReloadMessage() {
        ShowSelectDeliveryCommand command = new ShowSelectDeliveryCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ReloadView view : views) {
            view.hideReloadMessage();
        }

        // afterApply drops the hide command after delivery so a later reattach does not repeat it.
        viewCommands.afterApply(command);
    }

    @Override
    public void showDefaultError() {
        ShowDefaultErrorCommand command = new ShowDefaultErrorCommand();
        viewCommands.beforeApply(command);

        // Skipped commands are not stored, so the default error is dropped when no view is
        // attached.
        if (hasNotView()) return;
        for (ReloadView view : views) {
            view.showDefaultError();
        }
        viewCommands.afterApply(command);
    }

    public class ShowDefaultErrorCommand extends ViewCommand<ReloadView> {
        ShowDefaultErrorCommand() {
            super("showDefaultError", SkipStrategy.class);
        }

        @Override
        public void apply(ReloadView mvpView) {
            mvpView.showDefaultError();
        }
    }

    @Override
    public void showError(Throwable error) {
        ShowErrorCommand command = new ShowErrorCommand(error);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (ReloadView view : views) {
            view.showError(error);
        }
        // afterApply has nothing to remove for a skipped command.
        viewCommands.afterApply(command);
    }

    /**
     * Carries the Throwable for showError to current views only.
     */
    public class ShowErrorCommand extends ViewCommand<ReloadView> {
        public final Throwable error;

        ShowErrorCommand(Throwable error) {
            super("showError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ReloadView mvpView) {
            mvpView.showError(error);
        }
    }

    @Override
    public void showFormattedMessage(int resId, Object... formatArgs) {
        ShowFormattedMessageCommand command = new ShowFormattedMessageCommand(resId, formatArgs);
        viewCommands.beforeApply(command);

        // Without a view the formatted message is discarded.
        if (hasNotView()) return;
        for (ReloadView view : views) {
            view.showFormattedMessage(resId, formatArgs);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Stores resId and the original formatArgs array for this one delivery.
     */
    public class ShowFormattedMessageCommand extends ViewCommand<ReloadView> {
        public final int resId;
        public final Object[] formatArgs;

        ShowFormattedMessageCommand(int resId, Object[] formatArgs) {
            super("showFormattedMessage", SkipStrategy.class);
            this.resId = resId;
            this.formatArgs = formatArgs;
        }

        @Override
        public void apply(ReloadView mvpView) {
            mvpView.showFormattedMessage(resId, formatArgs);
        }
    }

    @Override
    public void showMessage(String error) {
        ShowMessageCommand command = new ShowMessageCommand(error);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (ReloadView view : views) {
            view.showMessage(error);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Wraps a string for showMessage; not kept for views attached later.
     */
    public class ShowMessageCommand extends ViewCommand<ReloadView> {
        public final String error;

        ShowMessageCommand(String error) {
            super("showMessage", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ReloadView mvpView) {
            mvpView.showMessage(error);
        }
    }

    @Override
    public void showMessageRes(int message) {
        ShowMessageResCommand command = new ShowMessageResCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (ReloadView view : views) {
            view.showMessageRes(message);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Resource id for showMessageRes, passed through unchanged.
     */
    public class ShowMessageResCommand extends ViewCommand<ReloadView> {
        public final int message;

        ShowMessageResCommand(int message) {
            super("showMessageRes", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ReloadView mvpView) {
            mvpView.showMessageRes(message);
        }
    }
}
