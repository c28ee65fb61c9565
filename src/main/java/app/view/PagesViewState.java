/*
 * Queues and forwards ScrollView2 calls through the Moxy command queue. Both methods use
 * AddToEndSingleStrategy, so the latest scroll target and the latest highlighted page set are kept
 * and replayed to any view that attaches later.
 */
package app.view;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class PagesViewState
        extends MvpViewState<ScrollView2>
        implements ScrollView2 {

    @Override
    public void scrollToPage(int startIndex, boolean smoothScroll) {
        // Only the newest target is kept: scrollToPage(2, true) then scrollToPage(5, false) while
        // detached replays scrollToPage(5, false). The command also stays queued after delivery,
        // so a view attaching later scrolls there again.
        NavigateToPageCommand command = new NavigateToPageCommand(startIndex, smoothScroll);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (ScrollView2 view : this.views) {
            view.scrollToPage(startIndex, smoothScroll);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void highlightPages(int[] pageIdArray) {
        // The int array is stored by reference; its contents at replay time are what the view
        // highlights.
        ShowItemsCommand command = new ShowItemsCommand(pageIdArray);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (ScrollView2 view : this.views) {
            view.highlightPages(pageIdArray);
        }
        this.viewCommands.afterApply(command);
    }

    public class ShowItemsCommand extends ViewCommand<ScrollView2> {

        public final int[] pageIds;

        ShowItemsCommand(int[] pageIdArray) {
            super("showItems", AddToEndSingleStrategy.class);
            this.pageIds = pageIdArray;
        }

        @Override
        public void apply(ScrollView2 mvpView) {
            mvpView.highlightPages(pageIds);
        }

    }

    /**
     * Stores the index and smooth flag so the replay repeats the same scroll.
     */
    public class NavigateToPageCommand extends ViewCommand<ScrollView2> {

        public final int startIndex;
        public final boolean smoothScroll;

        NavigateToPageCommand(int startIndex, boolean smoothScroll) {
            super("navigateToPageByIndex", AddToEndSingleStrategy.class);
            this.startIndex = startIndex;
            this.smoothScroll = smoothScroll;
        }

        @Override
        public void apply(ScrollView2 mvpView) {
            mvpView.scrollToPage(startIndex, smoothScroll);
        }

    }

}
