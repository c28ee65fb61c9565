package app.view;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * Forwards CleanAmountView calls to attached views and replays queued commands to views that
 * attach later.
 */
public class ChangeViewState extends MvpViewState<CleanAmountView> implements CleanAmountView {

    public class SuccessSetChangeCommand extends ViewCommand<CleanAmountView> {

        SuccessSetChangeCommand() {
            // One-execution: reaches one attach at most, then is removed in afterApply.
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
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CleanAmountView view : views) {
            view.showBanknotes();
        }

        viewCommands.afterApply(command);
    }

    public class ShowDefaultErrorCommand extends ViewCommand<CleanAmountView> {

        ShowDefaultErrorCommand() {
            // Skip: not queued, so with no view attached the error is dropped.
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

    public class ShowChangeCommand extends ViewCommand<CleanAmountView> {

        public final float amount;
        public final List<Integer> banknotes;

        ShowChangeCommand(float amount, List<Integer> banknotes) {
            // Only the latest amount and list are kept. The list is stored as given, not copied,
            // so a replay shows its contents at replay time.
            super("showChange", AddToEndSingleStrategy.class);
            this.amount = amount;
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
        // Queued first so the latest change survives until a view attaches.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CleanAmountView view : views) {
            view.showCleanAmount(amount, banknotes);
        }

        viewCommands.afterApply(command);
    }
}
