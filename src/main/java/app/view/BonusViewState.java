/*
 * Sits between a presenter and any attached ProgramView screens for a bonus program. Each
 * ProgramView call is wrapped in a Moxy ViewCommand and handed to the shared viewCommands queue.
 * It is then forwarded to every view in views and marked as applied. The strategy passed to each
 * command's constructor decides what the queue keeps. AddToEndSingleStrategy keeps the latest
 * command of that class, OneExecutionStateStrategy keeps a command until it has run once, and
 * SkipStrategy keeps nothing. Views that attach later get the kept commands replayed through each
 * command's apply method, in queue order.
 */
package app.view;

import app.domain.model.BonusProgram;
import app.domain.model.User;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * Bonus program mvp implementation
 */
public class BonusViewState extends MvpViewState<ProgramView> implements ProgramView {

    /**
     * Every method here follows the same order. beforeApply runs the command's strategy on the
     * queue first, so the command is recorded even when no view is attached. The early return then
     * skips both the forwarding and afterApply. For this AddToEndSingleStrategy command, that
     * means a view that attaches later still receives the most recent program.
     */
    @Override
    public void showProgram(BonusProgram program) {
        ShowProgramBonusInfoCommand command = new ShowProgramBonusInfoCommand(program);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ProgramView view : views) {
            view.showProgram(program);
        }
        viewCommands.afterApply(command);
    }

    /**
     * The percent is passed through unchanged. A second call replaces the queued
     * ShowBonusSecondRuleCommand, so after calls with 10 and then 15, a newly attached view
     * replays only 15.
     */
    @Override
    public void showPaymentPercent(int paymentPercent) {
        ShowBonusSecondRuleCommand command = new ShowBonusSecondRuleCommand(paymentPercent);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ProgramView view : views) {
            view.showPaymentPercent(paymentPercent);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Both arguments travel together in one command, so a replay always pairs the summary with the
     * program it was shown with.
     */
    @Override
    public void showBonusInfo(User.BookingSummary info, BonusProgram program) {
        ShowBonusInfoCommand command = new ShowBonusInfoCommand(info, program);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ProgramView view : views) {
            view.showBonusInfo(info, program);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Backed by a SkipStrategy command, so a message sent while no view is attached is not kept
     * and never reaches a view that attaches later.
     */
    @Override
    public void showMessage(String error) {
        ShowErrorCommand command = new ShowErrorCommand(error);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ProgramView view : views) {
            view.showMessage(error);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Uses a OneExecutionStateStrategy command. If no view is attached, the early return leaves it
     * queued, and it runs once on the next view to attach. When views are attached, afterApply
     * removes it right after it has run.
     */
    @Override
    public void showProgramName(String name) {
        ShowToastBeforeRegistrationCommand command = new ShowToastBeforeRegistrationCommand(name);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ProgramView view : views) {
            view.showProgramName(name);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Replays showProgramName with the stored name. It is kept only until it has been executed
     * once.
     */
    public class ShowToastBeforeRegistrationCommand extends ViewCommand<ProgramView> {

        public final String name;

        ShowToastBeforeRegistrationCommand(String name) {
            super("showToastBeforeRegistration", OneExecutionStateStrategy.class);
            this.name = name;
        }

        @Override
        public void apply(ProgramView mvpView) {
            mvpView.showProgramName(name);
        }
    }

    /**
     * Holds the summary and program by reference for replay; the queue keeps only the newest
     * instance of this class.
     */
    public class ShowBonusInfoCommand extends ViewCommand<ProgramView> {

        public final User.BookingSummary info;
        public final BonusProgram program;

        ShowBonusInfoCommand(User.BookingSummary info, BonusProgram program) {
            super("showBonusInfo", AddToEndSingleStrategy.class);
            this.info = info;
            this.program = program;
        }

        @Override
        public void apply(ProgramView mvpView) {
            mvpView.showBonusInfo(info, program);
        }
    }

    public class ShowErrorCommand extends ViewCommand<ProgramView> {

        public final String error;

        ShowErrorCommand(String error) {
            super("showError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ProgramView mvpView) {
            mvpView.showMessage(error);
        }
    }

    /**
     * Command for showProgram. AddToEndSingleStrategy replaces by command class, so this command
     * and ShowBonusInfoCommand each keep their own latest entry in the queue.
     */
    public class ShowProgramBonusInfoCommand extends ViewCommand<ProgramView> {

        public final BonusProgram program;

        ShowProgramBonusInfoCommand(BonusProgram program) {
            super("showBonusInfo", AddToEndSingleStrategy.class);
            this.program = program;
        }

        @Override
        public void apply(ProgramView mvpView) {
            mvpView.showProgram(program);
        }
    }

    public class ShowBonusSecondRuleCommand extends ViewCommand<ProgramView> {

        public final int paymentPercent;

        ShowBonusSecondRuleCommand(int paymentPercent) {
            super("showBonusSecondRule", AddToEndSingleStrategy.class);
            this.paymentPercent = paymentPercent;
        }

        @Override
        public void apply(ProgramView mvpView) {
            mvpView.showPaymentPercent(paymentPercent);
        }
    }

    /**
     * The command carries no data. With SkipStrategy it is dropped when no view is attached.
     */
    @Override
    public void showDefaultError() {
        ShowDefaultErrorCommand command = new ShowDefaultErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (ProgramView view : views) {
            view.showDefaultError();
        }
        viewCommands.afterApply(command);
    }

    public class ShowDefaultErrorCommand extends ViewCommand<ProgramView> {
        ShowDefaultErrorCommand() {
            super("showDefaultError", SkipStrategy.class);
        }

        @Override
        public void apply(ProgramView mvpView) {
            mvpView.showDefaultError();
        }
    }

    @Override
    public void showError(Throwable error) {
        ShowError1Command command = new ShowError1Command(error);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (ProgramView view : views) {
            view.showError(error);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Carries a Throwable, while ShowErrorCommand carries a String. Both are SkipStrategy
     * commands, so neither is ever stored for replay.
     */
    public class ShowError1Command extends ViewCommand<ProgramView> {
        public final Throwable error;

        ShowError1Command(Throwable error) {
            super("showError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ProgramView mvpView) {
            mvpView.showError(error);
        }
    }

    /**
     * Varargs arrive as one array; calling with no format arguments passes an empty array. That
     * same array object goes into the command and to every attached view.
     */
    @Override
    public void showFormattedMessage(int resId, Object... formatArgs) {
        ShowFormattedMessageCommand command = new ShowFormattedMessageCommand(resId, formatArgs);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (ProgramView view : views) {
            view.showFormattedMessage(resId, formatArgs);
        }
        viewCommands.afterApply(command);
    }

    public class ShowFormattedMessageCommand extends ViewCommand<ProgramView> {
        public final int resId;
        /**
         * Holds the caller's array reference as given, not a copy.
         */
        public final Object[] formatArgs;

        ShowFormattedMessageCommand(int resId, Object[] formatArgs) {
            super("showFormattedMessage", SkipStrategy.class);
            this.resId = resId;
            this.formatArgs = formatArgs;
        }

        @Override
        public void apply(ProgramView mvpView) {
            mvpView.showFormattedMessage(resId, formatArgs);
        }
    }

    /**
     * The int is passed unchanged to each attached view's showMessageRes and is not kept for views
     * that attach later.
     */
    @Override
    public void showMessageRes(int message) {
        ShowMessageResCommand command = new ShowMessageResCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (ProgramView view : views) {
            view.showMessageRes(message);
        }
        viewCommands.afterApply(command);
    }

    public class ShowMessageResCommand extends ViewCommand<ProgramView> {
        public final int message;

        ShowMessageResCommand(int message) {
            super("showMessageRes", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ProgramView mvpView) {
            mvpView.showMessageRes(message);
        }
    }
}
