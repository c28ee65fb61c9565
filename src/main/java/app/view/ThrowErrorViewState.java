package app.view;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * Holds only error reporting. Errors use SkipStrategy, so nothing is replayed to views that attach
 * later.
 */
public class ThrowErrorViewState extends MvpViewState<ComposedView> implements ComposedView {

    @Override
    public void showError(Throwable error) {
        ShowThrowErrorCommand command = new ShowThrowErrorCommand(error);
        viewCommands.beforeApply(command);

        // No view attached means the error is dropped, since SkipStrategy keeps nothing.
        if (hasNotView()) return;

        for (ComposedView view : views) {
            view.showError(error);
        }

        viewCommands.afterApply(command);
    }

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
}
