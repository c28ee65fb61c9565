/*
 * Records each call on the error view as a command and forwards it to every attached view, so that
 * a view attaching later can be brought up to date from the queued commands. Each public method
 * builds its command and hands it to the command queue first. It then returns early when no view
 * is attached; otherwise it calls the same method on each view and reports the command as applied.
 * Whether a command stays in the queue depends on its strategy: one-execution commands wait for a
 * view and run once, while skipped commands are dropped when no view is listening.
 */
package app.view;

import app.checkout.BonusAction;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class ChangeAddressViewState extends MvpViewState<ErrorView> implements ErrorView {
    /**
     * Uses the one-execution strategy. If no view is attached when showError(BonusAction) is
     * called, the command stays queued, is applied once to the next view that attaches, and is
     * then removed.
     */
    public class ShowInputErrorCommand extends ViewCommand<ErrorView> {

        public final BonusAction error;

        ShowInputErrorCommand(BonusAction error) {
            super("showInputError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ErrorView mvpView) {
            mvpView.showError(error);
        }
    }

    @Override
    public void showError(BonusAction error) {

        ShowInputErrorCommand command = new ShowInputErrorCommand(error);
        // beforeApply has to come before the view check so the command is queued even with no view
        // attached. Placing it after the early return would lose the input error for a view that
        // attaches later.
        viewCommands.beforeApply(command);

        // With no views attached, afterApply is never reached, which leaves a one-execution
        // command in the queue for later delivery.
        if (hasNotView()) {
            return;
        }

        for (ErrorView view : views) {
            view.showError(error);
        }

        // For the one-execution strategy, afterApply removes the command now that the attached
        // views have received it, so it is not replayed on the next attach.
        viewCommands.afterApply(command);
    }

    /**
     * Replays showErrorScreen with no arguments. The one-execution strategy means that screen is
     * shown once, either now or when a view next attaches.
     */
    public class SuccessChangeAddressCommand extends ViewCommand<ErrorView> {

        SuccessChangeAddressCommand() {
            super("successChangeAddress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ErrorView mvpView) {
            mvpView.showErrorScreen();
        }
    }

    @Override
    public void showErrorScreen() {

        SuccessChangeAddressCommand command = new SuccessChangeAddressCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ErrorView view : views) {
            view.showErrorScreen();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Uses the skip strategy, so nothing is stored. A Throwable reported while no view is attached
     * is never shown, and it is not replayed when a view reattaches.
     */
    public class ShowThrowErrorCommand extends ViewCommand<ErrorView> {

        public final Throwable throwable;

        ShowThrowErrorCommand(Throwable throwable) {
            super("showThrowError", SkipStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(ErrorView mvpView) {
            mvpView.showError(throwable);
        }
    }

    /**
     * Обработка ошибки
     *
     * @param throwable - ошибка
     */
    @Override
    public void showError(Throwable throwable) {

        ShowThrowErrorCommand command = new ShowThrowErrorCommand(throwable);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ErrorView view : views) {
            view.showError(throwable);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showDefaultError() {
        // Follows the same flow as the other methods. Because ShowDefaultErrorCommand uses the
        // skip strategy, the beforeApply and afterApply calls leave the queue unchanged.
        ShowDefaultErrorCommand command = new ShowDefaultErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (ErrorView view : views) {
            view.showDefaultError();
        }
        viewCommands.afterApply(command);
    }

    public class ShowDefaultErrorCommand extends ViewCommand<ErrorView> {
        ShowDefaultErrorCommand() {
            super("showDefaultError", SkipStrategy.class);
        }

        @Override
        public void apply(ErrorView mvpView) {
            mvpView.showDefaultError();
        }
    }

    @Override
    public void showFormattedMessage(int resId, Object... formatArgs) {
        // formatArgs is the varargs array and goes unchanged to each view and into the command. A
        // call with no format arguments yields an empty array.
        ShowFormattedMessageCommand command = new ShowFormattedMessageCommand(resId, formatArgs);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (ErrorView view : views) {
            view.showFormattedMessage(resId, formatArgs);
        }
        viewCommands.afterApply(command);
    }

    /**
     * The array reference is kept as passed. Because the command uses the skip strategy, it is
     * never replayed, so only views attached at call time use it.
     */
    public class ShowFormattedMessageCommand extends ViewCommand<ErrorView> {
        public final int resId;
        public final Object[] formatArgs;

        ShowFormattedMessageCommand(int resId, Object[] formatArgs) {
            super("showFormattedMessage", SkipStrategy.class);
            this.resId = resId;
            this.formatArgs = formatArgs;
        }

        @Override
        public void apply(ErrorView mvpView) {
            mvpView.showFormattedMessage(resId, formatArgs);
        }
    }

    @Override
    public void showMessage(String error) {
        ShowMessageCommand command = new ShowMessageCommand(error);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (ErrorView view : views) {
            view.showMessage(error);
        }
        viewCommands.afterApply(command);
    }

    public class ShowMessageCommand extends ViewCommand<ErrorView> {
        public final String error;

        ShowMessageCommand(String error) {
            super("showMessage", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ErrorView mvpView) {
            mvpView.showMessage(error);
        }
    }

    @Override
    public void showMessageRes(int message) {
        ShowMessageResCommand command = new ShowMessageResCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (ErrorView view : views) {
            view.showMessageRes(message);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Is not stored in the queue, so a message resource sent while no view is attached is lost.
     */
    public class ShowMessageResCommand extends ViewCommand<ErrorView> {
        public final int message;

        ShowMessageResCommand(int message) {
            super("showMessageRes", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ErrorView mvpView) {
            mvpView.showMessageRes(message);
        }
    }
}
