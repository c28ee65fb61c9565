/*
 * Wraps each call on the sort view in a command and forwards it to attached views, while keeping a
 * queue for views that attach later. The sort list with its current choice uses add-to-end-single
 * and is replayed with its latest values. showSortLoading is one-execution and is delivered once.
 * Errors and messages use the skip strategy and are lost when no view is attached. Each method
 * calls beforeApply first, stops if no view is attached, calls every view, then calls afterApply.
 */
package app.view;

import java.util.List;

import app.domain.model.SortModel;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class SortViewState extends MvpViewState<SortView> implements SortView {

    /**
     * One-execution: replays showSortLoading once. afterApply removes the command after delivery,
     * while a call with no view attached leaves it queued until a view attaches.
     */
    public class OnSuccessSendSortCommand extends ViewCommand<SortView> {

        OnSuccessSendSortCommand() {
            super("onSuccessSendSort", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SortView mvpView) {
            mvpView.showSortLoading();
        }
    }

    @Override
    public void showSortLoading() {

        OnSuccessSendSortCommand command = new OnSuccessSendSortCommand();
        // Must precede the view check so the command is recorded even when no view is attached.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SortView view : views) {
            view.showSortLoading();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Tagged "showError" yet applies showMessage(String). It uses the skip strategy, so it is not
     * stored.
     */
    public class ShowErrorCommand extends ViewCommand<SortView> {

        public final String error;

        ShowErrorCommand(String error) {
            super("showError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(SortView mvpView) {
            mvpView.showMessage(error);
        }
    }

    /**
     * Обработка ошибки
     *
     * @param error - ошибка
     */
    @Override
    public void showMessage(String error) {

        ShowErrorCommand command = new ShowErrorCommand(error);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SortView view : views) {
            view.showMessage(error);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Add-to-end-single: a new call removes the queued ShowSortListCommand and appends itself, so
     * a reattaching view sees only the newest list and selection. Both the list and
     * currentSortModel are stored by reference.
     */
    public class ShowSortListCommand extends ViewCommand<SortView> {

        public final List<SortModel> sortList;
        public final SortModel currentSortModel;

        ShowSortListCommand(List<SortModel> sortList, SortModel currentSortModel) {
            super("showSortList", AddToEndSingleStrategy.class);
            this.sortList = sortList;
            this.currentSortModel = currentSortModel;
        }

        @Override
        public void apply(SortView mvpView) {
            mvpView.showSortList(sortList, currentSortModel);
        }
    }

    @Override
    public void showSortList(List<SortModel> sortList, SortModel currentSortModel) {

        ShowSortListCommand command = new ShowSortListCommand(sortList, currentSortModel);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SortView view : views) {
            view.showSortList(sortList, currentSortModel);
        }

        // afterApply does nothing for this strategy, so the command stays queued for later
        // attaches.
        viewCommands.afterApply(command);
    }

    @Override
    public void showDefaultError() {
        ShowDefaultErrorCommand command = new ShowDefaultErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (SortView view : views) {
            view.showDefaultError();
        }
        viewCommands.afterApply(command);
    }

    public class ShowDefaultErrorCommand extends ViewCommand<SortView> {
        ShowDefaultErrorCommand() {
            super("showDefaultError", SkipStrategy.class);
        }

        @Override
        public void apply(SortView mvpView) {
            mvpView.showDefaultError();
        }
    }

    @Override
    public void showError(Throwable error) {
        ShowError1Command command = new ShowError1Command(error);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (SortView view : views) {
            view.showError(error);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Shares the tag "showError" with ShowErrorCommand but is a separate class that carries a
     * Throwable. It is skipped, so it is never queued.
     */
    public class ShowError1Command extends ViewCommand<SortView> {
        public final Throwable error;

        ShowError1Command(Throwable error) {
            super("showError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(SortView mvpView) {
            mvpView.showError(error);
        }
    }

    @Override
    public void showFormattedMessage(int resId, Object... formatArgs) {
        // formatArgs is the varargs array, empty when no extra arguments are given, and is
        // forwarded unchanged.
        ShowFormattedMessageCommand command = new ShowFormattedMessageCommand(resId, formatArgs);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (SortView view : views) {
            view.showFormattedMessage(resId, formatArgs);
        }
        viewCommands.afterApply(command);
    }

    public class ShowFormattedMessageCommand extends ViewCommand<SortView> {
        public final int resId;
        public final Object[] formatArgs;

        ShowFormattedMessageCommand(int resId, Object[] formatArgs) {
            super("showFormattedMessage", SkipStrategy.class);
            this.resId = resId;
            this.formatArgs = formatArgs;
        }

        @Override
        public void apply(SortView mvpView) {
            mvpView.showFormattedMessage(resId, formatArgs);
        }
    }

    @Override
    public void showMessageRes(int message) {
        ShowMessageResCommand command = new ShowMessageResCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (SortView view : views) {
            view.showMessageRes(message);
        }
        viewCommands.afterApply(command);
    }

    /**
     * The resource value reaches only views attached at call time, because the skip strategy never
     * stores it.
     */
    public class ShowMessageResCommand extends ViewCommand<SortView> {
        public final int message;

        ShowMessageResCommand(int message) {
            super("showMessageRes", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(SortView mvpView) {
            mvpView.showMessageRes(message);
        }
    }
}
