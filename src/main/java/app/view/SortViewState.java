package app.view;

import java.util.List;

import app.domain.model.SortModel;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * Forwards SortView calls to attached views and queues commands for views that attach later.
 */
public class SortViewState extends MvpViewState<SortView> implements SortView {

    public class OnSuccessSendSortCommand extends ViewCommand<SortView> {

        OnSuccessSendSortCommand() {
            // One-execution: waits in the queue while detached, runs once, then is removed in
            // afterApply.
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
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SortView view : views) {
            view.showSortLoading();
        }

        viewCommands.afterApply(command);
    }

    public class ShowErrorCommand extends ViewCommand<SortView> {

        public final String error;

        ShowErrorCommand(String error) {
            // Skip: messages are shown only to views attached at the time of the call, never
            // replayed.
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

    public class ShowSortListCommand extends ViewCommand<SortView> {

        public final List<SortModel> sortList;
        public final SortModel currentSortModel;

        ShowSortListCommand(List<SortModel> sortList, SortModel currentSortModel) {
            // Only the newest list and selection are kept and replayed on each attach. The list is
            // stored as given.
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
        // Queued before the view check so the latest list is not lost while no view is attached.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SortView view : views) {
            view.showSortList(sortList, currentSortModel);
        }

        viewCommands.afterApply(command);
    }
}
