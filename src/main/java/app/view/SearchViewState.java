/*
 * Forwards SearchView calls for product search to attached views and keeps a command queue so that
 * a view attaching later is brought up to date. Every method builds a ViewCommand, passes it to
 * beforeApply and returns if no view is attached. Otherwise it calls every view and then
 * afterApply. Results, history, the selected item and the loading flag keep their latest values,
 * and item removals and clearing are each delivered once. Errors and messages reach only views
 * attached at call time.
 */
package app.view;

import java.util.List;

import app.catalog3.CatalogItemModel;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class SearchViewState extends MvpViewState<SearchView> implements SearchView {

    @Override
    public void removeItem(int itemId) {
        // Each removal is its own one-shot command. removeItem(5) then removeItem(7) with no view
        // leaves both queued, and the next attached view receives 5 then 7 before they leave the
        // queue.
        ShowCardCatalogItemCommand command = new ShowCardCatalogItemCommand(itemId);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (SearchView view : views) {
            view.removeItem(itemId);
        }
        // Not reached without a view, which is what keeps a queued removal for the next attach.
        viewCommands.afterApply(command);
    }

    @Override
    public void showError(Throwable throwable) {
        // Throwable errors use SkipStrategy and are lost when no view is attached.
        ShowThrowErrorCommand command = new ShowThrowErrorCommand(throwable);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (SearchView view : views) {
            view.showError(throwable);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showSearchHistory(List<String> history) {
        // Only the newest history list stays queued, and its reference is stored as passed.
        ShowSearchHistoryCommand command = new ShowSearchHistoryCommand(history);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (SearchView view : views) {
            view.showSearchHistory(history);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setSelectedItem(int productId) {
        // The latest selection wins: setSelectedItem(3) then setSelectedItem(8) with no view
        // leaves one command, so a view attaching later is told only 8.
        UpdateCatalogItemCommand command = new UpdateCatalogItemCommand(productId);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (SearchView view : views) {
            view.setSelectedItem(productId);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showMessage(String error) {
        // showMessage is carried by ShowErrorCommand, tagged showError, and is never queued.
        ShowErrorCommand command = new ShowErrorCommand(error);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (SearchView view : views) {
            view.showMessage(error);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showSearchResults(List<CatalogItemModel> productCartList, boolean isSearchItems) {
        // The list and isSearchItems go in one command, so replacing the results always replaces
        // the flag with them.
        ShowResultSearchCommand command = new ShowResultSearchCommand(productCartList, isSearchItems);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (SearchView view : views) {
            view.showSearchResults(productCartList, isSearchItems);
        }
        viewCommands.afterApply(command);
    }


    @Override
    public void setLoadingVisible(boolean value) {
        // Loading is a latest-value flag here, unlike the one-shot removals.
        ShowLoadingCommand command = new ShowLoadingCommand(value);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (SearchView view : views) {
            view.setLoadingVisible(value);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void clearSearch() {
        // clearSearch leaves queued results and history in place. With no view, results queued
        // before it are applied first on attach and then cleared. With a view attached, this
        // one-shot command leaves the queue right away, so a later reattach replays the results
        // without the clear.
        ShowViewCommand command = new ShowViewCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (SearchView view : views) {
            view.clearSearch();
        }
        viewCommands.afterApply(command);
    }

    /**
     * Matched by class under AddToEndSingleStrategy, so it replaces only an earlier results
     * command and leaves history and selection queued.
     */
    public class ShowResultSearchCommand extends ViewCommand<SearchView> {
        public final List<CatalogItemModel> items;
        public final boolean isSearchItems;

        ShowResultSearchCommand(List<CatalogItemModel> items, boolean isSearchItems) {
            super("showResultSearch", AddToEndSingleStrategy.class);
            this.items = items;
            this.isSearchItems = isSearchItems;
        }

        @Override
        public void apply(SearchView mvpView) {
            mvpView.showSearchResults(items, isSearchItems);
        }
    }

    public class ShowSearchHistoryCommand extends ViewCommand<SearchView> {
        public final List<String> history;

        ShowSearchHistoryCommand(List<String> history) {
            super("showSearchHistory", AddToEndSingleStrategy.class);
            this.history = history;
        }

        @Override
        public void apply(SearchView mvpView) {
            mvpView.showSearchHistory(history);
        }
    }

    /**
     * Carries no data; apply calls clearSearch once on the next attached view.
     */
    public class ShowViewCommand extends ViewCommand<SearchView> {
        ShowViewCommand() {
            super("showView", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchView mvpView) {
            mvpView.clearSearch();
        }
    }

    /**
     * Holds the id passed to removeItem in the field itemId.
     */
    public class ShowCardCatalogItemCommand extends ViewCommand<SearchView> {
        public final int itemId;

        ShowCardCatalogItemCommand(int productId) {
            super("showCardCatalogItem", OneExecutionStateStrategy.class);
            this.itemId = productId;
        }

        @Override
        public void apply(SearchView mvpView) {
            mvpView.removeItem(itemId);
        }
    }

    /**
     * Stores the selected product id as itemId; apply calls setSelectedItem with it.
     */
    public class UpdateCatalogItemCommand extends ViewCommand<SearchView> {
        public final int itemId;

        UpdateCatalogItemCommand(int productId) {
            super("updateCatalogItem", AddToEndSingleStrategy.class);
            this.itemId = productId;
        }

        @Override
        public void apply(SearchView mvpView) {
            mvpView.setSelectedItem(itemId);
        }
    }

    /**
     * Carries a text message; apply calls showMessage, not showError.
     */
    public class ShowErrorCommand extends ViewCommand<SearchView> {
        public final String error;

        ShowErrorCommand(String error) {
            super("showError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(SearchView mvpView) {
            mvpView.showMessage(error);
        }


    }

    /**
     * Carries the Throwable; apply calls showError with it.
     */
    public class ShowThrowErrorCommand extends ViewCommand<SearchView> {
        public final Throwable throwable;

        ShowThrowErrorCommand(Throwable throwable) {
            super("showThrowError", SkipStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(SearchView mvpView) {
            mvpView.showError(throwable);
        }
    }

    /**
     * A distinct class from the other AddToEndSingleStrategy commands, so a new loading flag
     * displaces only the previous flag and moves to the queue's end.
     */
    public class ShowLoadingCommand extends ViewCommand<SearchView> {
        public final boolean loading;

        ShowLoadingCommand(boolean value) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.loading = value;
        }

        @Override
        public void apply(SearchView mvpView) {
            mvpView.setLoadingVisible(loading);
        }
    }

    @Override
    public void showDefaultError() {
        ShowDefaultErrorCommand command = new ShowDefaultErrorCommand();
        viewCommands.beforeApply(command);

        // Dropped when no view is attached.
        if (hasNotView()) return;
        for (SearchView view : views) {
            view.showDefaultError();
        }
        viewCommands.afterApply(command);
    }

    public class ShowDefaultErrorCommand extends ViewCommand<SearchView> {
        ShowDefaultErrorCommand() {
            super("showDefaultError", SkipStrategy.class);
        }

        @Override
        public void apply(SearchView mvpView) {
            mvpView.showDefaultError();
        }
    }

    @Override
    public void showFormattedMessage(int resId, Object... formatArgs) {
        ShowFormattedMessageCommand command = new ShowFormattedMessageCommand(resId, formatArgs);
        viewCommands.beforeApply(command);

        // Every attached view gets the same formatArgs array, and nothing is queued.
        if (hasNotView()) return;
        for (SearchView view : views) {
            view.showFormattedMessage(resId, formatArgs);
        }
        viewCommands.afterApply(command);
    }

    public class ShowFormattedMessageCommand extends ViewCommand<SearchView> {
        public final int resId;
        public final Object[] formatArgs;

        ShowFormattedMessageCommand(int resId, Object[] formatArgs) {
            super("showFormattedMessage", SkipStrategy.class);
            this.resId = resId;
            this.formatArgs = formatArgs;
        }

        @Override
        public void apply(SearchView mvpView) {
            mvpView.showFormattedMessage(resId, formatArgs);
        }
    }

    @Override
    public void showMessageRes(int message) {
        ShowMessageResCommand command = new ShowMessageResCommand(message);
        viewCommands.beforeApply(command);

        // Resource-id message, also not queued.
        if (hasNotView()) return;
        for (SearchView view : views) {
            view.showMessageRes(message);
        }
        viewCommands.afterApply(command);
    }

    public class ShowMessageResCommand extends ViewCommand<SearchView> {
        public final int message;

        ShowMessageResCommand(int message) {
            super("showMessageRes", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(SearchView mvpView) {
            mvpView.showMessageRes(message);
        }
    }
}
