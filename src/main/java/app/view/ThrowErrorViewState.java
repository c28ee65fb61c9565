/*
 * Records ComposedView error and message calls as Moxy commands and forwards them to every
 * attached view. Each method creates a command, passes it to viewCommands.beforeApply, returns
 * when no view is attached, calls the same method on each view, and then calls afterApply. All
 * five commands use SkipStrategy, so nothing is queued. A call made while no view is attached is
 * lost, and a view that attaches later receives none of these calls.
 */
package app.view;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

public class ThrowErrorViewState extends MvpViewState<ComposedView> implements ComposedView {

    @Override
    public void showError(Throwable error) {
        // The command is built even when no view is attached, but SkipStrategy does not store it.
        ShowThrowErrorCommand command = new ShowThrowErrorCommand(error);
        viewCommands.beforeApply(command);

        // Returning here means the call has no effect at all, since nothing was queued for later.
        if (hasNotView()) return;

        // Each attached view receives the same Throwable instance.
        for (ComposedView view : views) {
            view.showError(error);
        }

        viewCommands.afterApply(command);
    }

    /**
     * A non-static inner class, so each command instance also holds a reference to this view
     * state.
     */
    public class ShowThrowErrorCommand extends ViewCommand<ComposedView> {
        public final Throwable error;

        ShowThrowErrorCommand(final Throwable error) {
            super("showThrowError", SkipStrategy.class);
            this.error = error;
        }
        @Override
        public void apply(ComposedView mvpView) {
            mvpView.showError(this.error);
        }
    }

    @Override
    public void showDefaultError() {
        // A default error raised while no view is attached is lost, like the other calls here.
        ShowDefaultErrorCommand command = new ShowDefaultErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (ComposedView view : views) {
            view.showDefaultError();
        }
        viewCommands.afterApply(command);
    }

    public class ShowDefaultErrorCommand extends ViewCommand<ComposedView> {
        ShowDefaultErrorCommand() {
            super("showDefaultError", SkipStrategy.class);
        }

        @Override
        public void apply(ComposedView mvpView) {
            mvpView.showDefaultError();
        }
    }

    @Override
    public void showMessage(String error) {
        ShowMessageCommand command = new ShowMessageCommand(error);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (ComposedView view : views) {
            view.showMessage(error);
        }
        viewCommands.afterApply(command);
    }

    public class ShowMessageCommand extends ViewCommand<ComposedView> {
        public final String error;

        ShowMessageCommand(String error) {
            super("showMessage", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ComposedView mvpView) {
            mvpView.showMessage(error);
        }
    }

    @Override
    public void showMessageRes(int message) {
        // The int is handed on unchanged to each attached view.
        ShowMessageResCommand command = new ShowMessageResCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (ComposedView view : views) {
            view.showMessageRes(message);
        }
        viewCommands.afterApply(command);
    }

    public class ShowMessageResCommand extends ViewCommand<ComposedView> {
        public final int message;

        ShowMessageResCommand(int message) {
            super("showMessageRes", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ComposedView mvpView) {
            mvpView.showMessageRes(message);
        }
    }

    @Override
    public void showFormattedMessage(int resId, Object... formatArgs) {
        // formatArgs is one array, empty when no extra arguments are passed, and is forwarded as
        // that same array.
        ShowFormattedMessageCommand command = new ShowFormattedMessageCommand(resId, formatArgs);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (ComposedView view : views) {
            view.showFormattedMessage(resId, formatArgs);
        }
        viewCommands.afterApply(command);
    }

    public class ShowFormattedMessageCommand extends ViewCommand<ComposedView> {
        public final int resId;
        public final Object[] formatArgs;

        ShowFormattedMessageCommand(int resId, Object[] formatArgs) {
            super("showFormattedMessage", SkipStrategy.class);
            this.resId = resId;
            this.formatArgs = formatArgs;
        }

        @Override
        public void apply(ComposedView mvpView) {
            mvpView.showFormattedMessage(resId, formatArgs);
        }
    }
}
