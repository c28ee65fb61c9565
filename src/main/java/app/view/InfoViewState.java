/*
 * Forwards DataView calls for the info page to attached views and keeps the latest of each value
 * for views that attach later. Each method wraps its argument in a ViewCommand and runs
 * beforeApply, then stops if no view is attached. Otherwise it calls every view and then
 * afterApply. All three commands use AddToEndSingleStrategy, so each kind of value keeps only its
 * last call.
 */
package app.view;

import app.domain.model.InfoPageData;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class InfoViewState extends MvpViewState<DataView> implements DataView {

    @Override
    public void setProgressVisible(boolean value) {
        // setProgressVisible is stored as a ShowConnectionErrorCommand, whose apply calls
        // setProgressVisible again, so a reattached view gets the last progress flag.
        ShowConnectionErrorCommand command = new ShowConnectionErrorCommand(value);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (DataView view : views) {
            view.setProgressVisible(value);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showData(InfoPageData data) {
        // Only the newest InfoPageData stays queued; an earlier page is dropped when a new one
        // arrives.
        ShowInfoPageCommand command = new ShowInfoPageCommand(data);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (DataView view : views) {
            view.showData(data);
        }
        viewCommands.afterApply(command);
    }


    @Override
    public void setLoadingVisible(boolean value) {
        ShowLoadingCommand command = new ShowLoadingCommand(value);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (DataView view : views) {
            view.setLoadingVisible(value);
        }
        viewCommands.afterApply(command);
    }

    public class ShowInfoPageCommand extends ViewCommand<DataView> {
        public final InfoPageData data;

        ShowInfoPageCommand(InfoPageData infoPageData) {
            super("showInfoPage", AddToEndSingleStrategy.class);
            this.data = infoPageData;
        }

        @Override
        public void apply(DataView mvpView) {
            mvpView.showData(data);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<DataView> {
        public final boolean loading;

        ShowLoadingCommand(boolean value) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.loading = value;
        }

        @Override
        public void apply(DataView mvpView) {
            mvpView.setLoadingVisible(loading);
        }
    }

    /**
     * Holds the value given to setProgressVisible in the field connectionLost. Its class is
     * distinct from ShowLoadingCommand, so the two flags are kept separately.
     */
    public class ShowConnectionErrorCommand extends ViewCommand<DataView> {
        public final boolean connectionLost;

        ShowConnectionErrorCommand(boolean value) {
            super("showConnectionError", AddToEndSingleStrategy.class);
            this.connectionLost = value;
        }

        @Override
        public void apply(DataView mvpView) {
            mvpView.setProgressVisible(connectionLost);
        }
    }

}
