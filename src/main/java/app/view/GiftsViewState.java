package app.view;

import java.util.List;

import app.checkout.ProductAdapterEntity;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * View state for GiftsView. It mixes a one-shot command, a transient message and a replayed gift
 * list.
 */
public class GiftsViewState extends MvpViewState<GiftsView> implements GiftsView {
    /**
     * One-shot. If no view is attached, it waits in the queue and runs once when one attaches.
     */
    @Override
    public void hideLoading() {
        SuccessChangeQuantityCommand command = new SuccessChangeQuantityCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (GiftsView view : views) {
            view.hideLoading();
        }
        viewCommands.afterApply(command);
    }

    public class SuccessChangeQuantityCommand extends ViewCommand<GiftsView> {
        SuccessChangeQuantityCommand() {
            super("successChangeQuantity", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(GiftsView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * SkipStrategy: a message sent while no view is attached is dropped and never replayed.
     */
    @Override
    public void showMessage(String message) {
        ShowErrorCommand command = new ShowErrorCommand(message);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (GiftsView view : views) {
            view.showMessage(message);
        }
        viewCommands.afterApply(command);
    }

    public class ShowErrorCommand extends ViewCommand<GiftsView> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(GiftsView mvpView) {
            mvpView.showMessage(message);
        }
    }

    /**
     * Each call replaces the previously queued gift list. The list is held by reference, so later
     * changes to it appear on replay.
     */
    @Override
    public void showGifts(List<ProductAdapterEntity> gifts) {
        ShowGiftsCommand command = new ShowGiftsCommand(gifts);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (GiftsView view : views) {
            view.showGifts(gifts);
        }
        viewCommands.afterApply(command);
    }

    public class ShowGiftsCommand extends ViewCommand<GiftsView> {
        public final List<ProductAdapterEntity> gifts;

        ShowGiftsCommand(List<ProductAdapterEntity> gifts) {
            super("showGifts", AddToEndSingleStrategy.class);
            this.gifts = gifts;
        }

        @Override
        public void apply(GiftsView mvpView) {
            mvpView.showGifts(gifts);
        }
    }
}
