/*
 * Mirrors calls made on ProgramSelectView into every attached view and into Moxy's command queue,
 * so the selected bonus program survives a view being detached and attached again. Each method
 * builds a command object and lets its strategy decide through beforeApply whether it is queued.
 * It delivers the call directly when views exist, then calls afterApply. The program selection is
 * queued with AddToEndSingleStrategy; all error and message commands use SkipStrategy and are
 * shown only to views present at that moment.
 */
package app.view;

import app.domain.model.BonusProgram;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class BonusInfoViewState extends MvpViewState<ProgramSelectView> implements ProgramSelectView {

    /**
     * Stores the program to restore; a later selection replaces this command in the queue, so a
     * reattached view shows only the most recent program. The tag is "showBonusInfo" while apply
     * replays showSelectedProgram.
     */
    public class ShowBonusInfoCommand extends ViewCommand<ProgramSelectView> {
        public final BonusProgram program;

        ShowBonusInfoCommand(BonusProgram program) {
            super("showBonusInfo", AddToEndSingleStrategy.class);
            this.program = program;
        }

        @Override
        public void apply(ProgramSelectView mvpView) {
            mvpView.showSelectedProgram(program);
        }
    }

    @Override
    public void showSelectedProgram(BonusProgram program) {
        ShowBonusInfoCommand command = new ShowBonusInfoCommand(program);
        // Queueing happens before the attach check so a selection made while no view is attached
        // is still restored later.
        viewCommands.beforeApply(command);

        // No attached view: skip delivery and afterApply; the stored command will be applied when
        // a view attaches.
        if (hasNotView()) {
            return;
        }

        for (ProgramSelectView view : views) {
            view.showSelectedProgram(program);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Wraps a text message for showMessage; SkipStrategy means beforeApply does not store it.
     */
    public class ShowErrorCommand extends ViewCommand<ProgramSelectView> {
        public final String error;

        ShowErrorCommand(String error) {
            super("showError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ProgramSelectView mvpView) {
            mvpView.showMessage(error);
        }
    }

    @Override
    public void showMessage(String error) {
        ShowErrorCommand command = new ShowErrorCommand(error);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ProgramSelectView view : views) {
            view.showMessage(error);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showDefaultError() {
        // Nothing to carry here, so the command is created with no arguments and only triggers the
        // view's default error display.
        ShowDefaultErrorCommand command = new ShowDefaultErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (ProgramSelectView view : views) {
            view.showDefaultError();
        }
        viewCommands.afterApply(command);
    }

    public class ShowDefaultErrorCommand extends ViewCommand<ProgramSelectView> {
        ShowDefaultErrorCommand() {
            super("showDefaultError", SkipStrategy.class);
        }

        @Override
        public void apply(ProgramSelectView mvpView) {
            mvpView.showDefaultError();
        }
    }

    @Override
    public void showError(Throwable error) {
        ShowError1Command command = new ShowError1Command(error);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (ProgramSelectView view : views) {
            view.showError(error);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Holds the Throwable as given; since it is skipped, it is neither queued nor replayed to
     * later views.
     */
    public class ShowError1Command extends ViewCommand<ProgramSelectView> {
        public final Throwable error;

        ShowError1Command(Throwable error) {
            super("showError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ProgramSelectView mvpView) {
            mvpView.showError(error);
        }
    }

    @Override
    public void showFormattedMessage(int resId, Object... formatArgs) {
        ShowFormattedMessageCommand command = new ShowFormattedMessageCommand(resId, formatArgs);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (ProgramSelectView view : views) {
            view.showFormattedMessage(resId, formatArgs);
        }
        viewCommands.afterApply(command);
    }

    /**
     * resId and formatArgs are passed on together, the array unchanged, so the view formats the
     * resource text with these values.
     */
    public class ShowFormattedMessageCommand extends ViewCommand<ProgramSelectView> {
        public final int resId;
        public final Object[] formatArgs;

        ShowFormattedMessageCommand(int resId, Object[] formatArgs) {
            super("showFormattedMessage", SkipStrategy.class);
            this.resId = resId;
            this.formatArgs = formatArgs;
        }

        @Override
        public void apply(ProgramSelectView mvpView) {
            mvpView.showFormattedMessage(resId, formatArgs);
        }
    }

    @Override
    public void showMessageRes(int message) {
        ShowMessageResCommand command = new ShowMessageResCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (ProgramSelectView view : views) {
            view.showMessageRes(message);
        }
        viewCommands.afterApply(command);
    }

    /**
     * The int is a message resource id; a view attached after this call never receives it.
     */
    public class ShowMessageResCommand extends ViewCommand<ProgramSelectView> {
        public final int message;

        ShowMessageResCommand(int message) {
            super("showMessageRes", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ProgramSelectView mvpView) {
            mvpView.showMessageRes(message);
        }
    }
}
