/*
 * Stands between a presenter and the compensations screen's CompensationsView, forwarding each
 * call to the attached views. It also keeps a command queue for views that attach later. Every
 * method builds a ViewCommand and passes it to viewCommands.beforeApply, then returns early when
 * no view is attached. Otherwise it calls every view and then afterApply. The compensation list
 * and loading flag are kept as latest values, hiding the screen is delivered once, and errors and
 * messages go only to views present at call time.
 */
package app.view;

import java.util.List;

import app.domain.model.Compensation;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class CompensationViewState extends MvpViewState<CompensationsView> implements CompensationsView {

    @Override
    public void showError(Throwable throwable) {
        ShowThrowErrorCommand command = new ShowThrowErrorCommand(throwable);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (CompensationsView view : views) {
            view.showError(throwable);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showCompensations(List<Compensation> compensations, List<Integer> currentCompensations) {
        // The command keeps both lists by reference without copying them. A replay therefore
        // passes the same list objects and shows whatever they hold at replay time.
        ShowCompensationsCommand command = new ShowCompensationsCommand(compensations, currentCompensations);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (CompensationsView view : views) {
            view.showCompensations(compensations, currentCompensations);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void hideCompensations() {
        // ExitCommand uses OneExecutionStateStrategy. If no view is attached it waits in the
        // queue, runs once on the next attach and is then removed, so a view recreated later is
        // not hidden again.
        ExitCommand command = new ExitCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (CompensationsView view : views) {
            view.hideCompensations();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setLoadingVisible(boolean value) {
        // The latest loading flag replaces the earlier one and moves to the queue's end. Starting
        // from [showLoading(true), showCompensations], setLoadingVisible(false) gives
        // [showCompensations, showLoading(false)], so a newly attached view gets the list first
        // and then hides the loader.
        ShowLoadingCommand command = new ShowLoadingCommand(value);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (CompensationsView view : views) {
            view.setLoadingVisible(value);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Kept under AddToEndSingleStrategy, which matches earlier commands by class, so only the
     * latest pair of lists stays queued.
     */
    public class ShowCompensationsCommand extends ViewCommand<CompensationsView> {
        public final List<Compensation> compensations;
        public final List<Integer> currentCompensations;

        ShowCompensationsCommand(List<Compensation> compensations, List<Integer> ints) {
            super("showCompensations", AddToEndSingleStrategy.class);
            this.compensations = compensations;
            this.currentCompensations = ints;
        }

        @Override
        public void apply(CompensationsView mvpView) {
            mvpView.showCompensations(compensations, currentCompensations);
        }
    }

    /**
     * Applying this command calls hideCompensations; it carries no data.
     */
    public class ExitCommand extends ViewCommand<CompensationsView> {

        ExitCommand() {
            super("exit", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CompensationsView mvpView) {
            mvpView.hideCompensations();
        }
    }

    /**
     * Holds the loading flag. It is a separate class from ShowCompensationsCommand, so neither
     * displaces the other in the queue.
     */
    public class ShowLoadingCommand extends ViewCommand<CompensationsView> {
        public final boolean loading;

        ShowLoadingCommand(boolean value) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.loading = value;
        }

        @Override
        public void apply(CompensationsView mvpView) {
            mvpView.setLoadingVisible(loading);
        }
    }

    /**
     * SkipStrategy leaves the queue untouched, so this command is never stored and a view
     * attaching later never sees the error.
     */
    public class ShowThrowErrorCommand extends ViewCommand<CompensationsView> {
        public final Throwable error;

        ShowThrowErrorCommand(Throwable throwable) {
            super("showThrowError", SkipStrategy.class);
            this.error = throwable;
        }

        @Override
        public void apply(CompensationsView mvpView) {
            mvpView.showError(error);
        }
    }

    @Override
    public void showDefaultError() {
        ShowDefaultErrorCommand command = new ShowDefaultErrorCommand();
        viewCommands.beforeApply(command);

        // Like the other SkipStrategy methods, a call made while no view is attached is dropped.
        if (hasNotView()) return;
        for (CompensationsView view : views) {
            view.showDefaultError();
        }
        viewCommands.afterApply(command);
    }

    public class ShowDefaultErrorCommand extends ViewCommand<CompensationsView> {
        ShowDefaultErrorCommand() {
            super("showDefaultError", SkipStrategy.class);
        }

        @Override
        public void apply(CompensationsView mvpView) {
            mvpView.showDefaultError();
        }
    }

    @Override
    public void showFormattedMessage(int resId, Object... formatArgs) {
        ShowFormattedMessageCommand command = new ShowFormattedMessageCommand(resId, formatArgs);
        viewCommands.beforeApply(command);

        // formatArgs goes unchanged to each attached view as the same array.
        if (hasNotView()) return;
        for (CompensationsView view : views) {
            view.showFormattedMessage(resId, formatArgs);
        }
        viewCommands.afterApply(command);
    }

    public class ShowFormattedMessageCommand extends ViewCommand<CompensationsView> {
        public final int resId;
        public final Object[] formatArgs;

        ShowFormattedMessageCommand(int resId, Object[] formatArgs) {
            super("showFormattedMessage", SkipStrategy.class);
            this.resId = resId;
            this.formatArgs = formatArgs;
        }

        @Override
        public void apply(CompensationsView mvpView) {
            mvpView.showFormattedMessage(resId, formatArgs);
        }
    }

    @Override
    public void showMessage(String error) {
        ShowMessageCommand command = new ShowMessageCommand(error);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        // Every attached view gets the message, and none is kept for replay.
        for (CompensationsView view : views) {
            view.showMessage(error);
        }
        viewCommands.afterApply(command);
    }

    public class ShowMessageCommand extends ViewCommand<CompensationsView> {
        public final String error;

        ShowMessageCommand(String error) {
            super("showMessage", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(CompensationsView mvpView) {
            mvpView.showMessage(error);
        }
    }

    @Override
    public void showMessageRes(int message) {
        ShowMessageResCommand command = new ShowMessageResCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        // Message by resource id, dropped if no view is attached.
        for (CompensationsView view : views) {
            view.showMessageRes(message);
        }
        viewCommands.afterApply(command);
    }

    public class ShowMessageResCommand extends ViewCommand<CompensationsView> {
        public final int message;

        ShowMessageResCommand(int message) {
            super("showMessageRes", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(CompensationsView mvpView) {
            mvpView.showMessageRes(message);
        }
    }
}
