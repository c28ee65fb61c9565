package app.view;

import app.domain.model.BonusProgram;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * View state for ProgramSelectView. Calls are recorded by strategy and forwarded to all attached
 * views.
 */
public class BonusInfoViewState extends MvpViewState<ProgramSelectView> implements ProgramSelectView {

    /**
     * The newest program replaces any earlier one and is replayed on every attach.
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
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ProgramSelectView view : views) {
            view.showSelectedProgram(program);
        }

        viewCommands.afterApply(command);
    }

    /**
     * SkipStrategy never stores the message, so it is dropped if no view is attached and is never
     * replayed.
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
}
