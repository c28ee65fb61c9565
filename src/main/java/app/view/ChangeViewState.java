/*
 * Keeps the view state for the clean-amount view: each call is wrapped in a command, queued
 * according to its strategy, and forwarded to all attached views. The amount-and-banknotes display
 * uses add-to-end-single, so only its latest values stay queued and are reapplied to every view
 * that attaches. The showBanknotes command is delivered once. The error and message commands are
 * dropped when no view is listening. Every method follows the same order: beforeApply, early
 * return if no view is attached, forward to each view, then afterApply.
 */
package app.view;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class ChangeViewState extends MvpViewState<CleanAmountView> implements CleanAmountView {

    /**
     * The one-execution strategy keeps this command queued until a view receives it, then removes
     * it in afterApply. As a result, showBanknotes fires once rather than on every reattach.
     */
    public class SuccessSetChangeCommand extends ViewCommand<CleanAmountView> {

        SuccessSetChangeCommand() {
            super("successSetChange", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CleanAmountView mvpView) {
            mvpView.showBanknotes();
        }
    }

    @Override
    public void showBanknotes() {
        SuccessSetChangeCommand command = new SuccessSetChangeCommand();
        // Queueing happens before the view check so the command is not lost while the view is
        // detached.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CleanAmountView view : views) {
            view.showBanknotes();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Uses the skip strategy and is never queued, so a view attached after the call does not see
     * this error.
     */
    public class ShowDefaultErrorCommand extends ViewCommand<CleanAmountView> {

        ShowDefaultErrorCommand() {
            super("showDefaultError", SkipStrategy.class);
        }

        @Override
        public void apply(CleanAmountView mvpView) {
            mvpView.showDefaultError();
        }
    }

    @Override
    public void showDefaultError() {

        ShowDefaultErrorCommand command = new ShowDefaultErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CleanAmountView view : views) {
            view.showDefaultError();
        }

        viewCommands.afterApply(command);
    }

    /**
     * With add-to-end-single, a newer call removes the earlier queued command of this class before
     * adding itself. The queue therefore holds at most one, and a reattaching view sees only the
     * latest amount and banknotes. For example, calls with 100.0 and then 250.5 leave only the
     * 250.5 command to replay.
     */
    public class ShowChangeCommand extends ViewCommand<CleanAmountView> {

        public final float amount;
        public final List<Integer> banknotes;

        ShowChangeCommand(float amount, List<Integer> banknotes) {
            super("showChange", AddToEndSingleStrategy.class);
            this.amount = amount;
            // The list is stored as passed, not copied, so a replay shows whatever the list holds
            // at replay time.
            this.banknotes = banknotes;
        }

        @Override
        public void apply(CleanAmountView mvpView) {
            mvpView.showCleanAmount(amount, banknotes);
        }
    }

    @Override
    public void showCleanAmount(float amount, List<Integer> banknotes) {

        ShowChangeCommand command = new ShowChangeCommand(amount, banknotes);
        // Runs first so the latest amount replaces any older queued one, even when no view is
        // attached.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CleanAmountView view : views) {
            view.showCleanAmount(amount, banknotes);
        }

        // afterApply does nothing for add-to-end-single, so this command stays queued for views
        // that attach in future.
        viewCommands.afterApply(command);
    }

    @Override
    public void showError(Throwable error) {
        ShowErrorCommand command = new ShowErrorCommand(error);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (CleanAmountView view : views) {
            view.showError(error);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Tagged "showError". As a skip-strategy command, it is delivered only to views attached at
     * call time.
     */
    public class ShowErrorCommand extends ViewCommand<CleanAmountView> {
        public final Throwable error;

        ShowErrorCommand(Throwable error) {
            super("showError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(CleanAmountView mvpView) {
            mvpView.showError(error);
        }
    }

    @Override
    public void showFormattedMessage(int resId, Object... formatArgs) {
        // formatArgs is the varargs array. Calling with no extra arguments gives an empty array,
        // which passes unchanged to each view.
        ShowFormattedMessageCommand command = new ShowFormattedMessageCommand(resId, formatArgs);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (CleanAmountView view : views) {
            view.showFormattedMessage(resId, formatArgs);
        }
        viewCommands.afterApply(command);
    }

    public class ShowFormattedMessageCommand extends ViewCommand<CleanAmountView> {
        public final int resId;
        public final Object[] formatArgs;

        ShowFormattedMessageCommand(int resId, Object[] formatArgs) {
            super("showFormattedMessage", SkipStrategy.class);
            this.resId = resId;
            this.formatArgs = formatArgs;
        }

        @Override
        public void apply(CleanAmountView mvpView) {
            mvpView.showFormattedMessage(resId, formatArgs);
        }
    }

    @Override
    public void showMessage(String error) {
        ShowMessageCommand command = new ShowMessageCommand(error);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (CleanAmountView view : views) {
            view.showMessage(error);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Carries a plain String that is shown through showMessage. It is never queued, so it is lost
     * if no view is attached.
     */
    public class ShowMessageCommand extends ViewCommand<CleanAmountView> {
        public final String error;

        ShowMessageCommand(String error) {
            super("showMessage", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(CleanAmountView mvpView) {
            mvpView.showMessage(error);
        }
    }

    @Override
    public void showMessageRes(int message) {
        ShowMessageResCommand command = new ShowMessageResCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (CleanAmountView view : views) {
            view.showMessageRes(message);
        }
        viewCommands.afterApply(command);
    }

    /**
     * The int resource value is forwarded as is. The skip strategy means it reaches only views
     * attached when the call is made.
     */
    public class ShowMessageResCommand extends ViewCommand<CleanAmountView> {
        public final int message;

        ShowMessageResCommand(int message) {
            super("showMessageRes", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(CleanAmountView mvpView) {
            mvpView.showMessageRes(message);
        }
    }
}
