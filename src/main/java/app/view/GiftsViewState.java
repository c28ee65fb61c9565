/*
 * Records GiftListView calls as Moxy commands and forwards each one to the attached views, keeping
 * in the queue only what a later view needs. Each override runs beforeApply, then returns without
 * delivery or afterApply when hasNotView() is true, and otherwise calls every view before
 * afterApply. Only the gift list survives as replayable state. hideLoading is one-shot, and the
 * five message and error methods use SkipStrategy, so they reach only views attached at that
 * moment.
 */
package app.view;

import java.util.List;

import app.checkout.ProductAdapterEntity;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * View state for GiftListView. It mixes a one-shot command, a transient message and a replayed gift
 * list.
 */
public class GiftsViewState extends MvpViewState<GiftListView> implements GiftListView {
    /**
     * Carried by SuccessChangeQuantityCommand with OneExecutionStateStrategy. With no view
     * attached it waits in the queue, and the first view to attach receives hideLoading once
     * before the command is removed.
     */
    @Override
    public void hideLoading() {
        SuccessChangeQuantityCommand command = new SuccessChangeQuantityCommand();
        viewCommands.beforeApply(command);
        // The early return keeps afterApply from removing the one-shot command, which is what lets
        // it reach a later view.
        if (hasNotView()) return;
        for (GiftListView view : views) {
            view.hideLoading();
        }
        viewCommands.afterApply(command);
    }

    public class SuccessChangeQuantityCommand extends ViewCommand<GiftListView> {
        SuccessChangeQuantityCommand() {
            super("successChangeQuantity", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(GiftListView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * SkipStrategy. It shares the tag showError with ShowError1Command, which has no effect
     * because neither command is stored.
     */
    @Override
    public void showMessage(String message) {
        ShowErrorCommand command = new ShowErrorCommand(message);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (GiftListView view : views) {
            view.showMessage(message);
        }
        viewCommands.afterApply(command);
    }

    public class ShowErrorCommand extends ViewCommand<GiftListView> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(GiftListView mvpView) {
            mvpView.showMessage(message);
        }
    }

    /**
     * A new call removes the queued ShowGiftsCommand and appends its own, so a view attaching
     * later receives only the most recent list.
     */
    @Override
    public void showGifts(List<ProductAdapterEntity> gifts) {
        ShowGiftsCommand command = new ShowGiftsCommand(gifts);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (GiftListView view : views) {
            view.showGifts(gifts);
        }
        viewCommands.afterApply(command);
    }

    public class ShowGiftsCommand extends ViewCommand<GiftListView> {
        /**
         * Caller's list reference, stored without copying; later changes to that list appear on
         * replay.
         */
        public final List<ProductAdapterEntity> gifts;

        ShowGiftsCommand(List<ProductAdapterEntity> gifts) {
            super("showGifts", AddToEndSingleStrategy.class);
            this.gifts = gifts;
        }

        @Override
        public void apply(GiftListView mvpView) {
            mvpView.showGifts(gifts);
        }
    }

    @Override
    public void showDefaultError() {
        ShowDefaultErrorCommand command = new ShowDefaultErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (GiftListView view : views) {
            view.showDefaultError();
        }
        viewCommands.afterApply(command);
    }

    public class ShowDefaultErrorCommand extends ViewCommand<GiftListView> {
        ShowDefaultErrorCommand() {
            super("showDefaultError", SkipStrategy.class);
        }

        @Override
        public void apply(GiftListView mvpView) {
            mvpView.showDefaultError();
        }
    }

    /**
     * The throwable goes only to views attached now; nothing keeps it for later.
     */
    @Override
    public void showError(Throwable error) {
        ShowError1Command command = new ShowError1Command(error);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (GiftListView view : views) {
            view.showError(error);
        }
        viewCommands.afterApply(command);
    }

    public class ShowError1Command extends ViewCommand<GiftListView> {
        public final Throwable error;

        ShowError1Command(Throwable error) {
            super("showError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(GiftListView mvpView) {
            mvpView.showError(error);
        }
    }

    @Override
    public void showFormattedMessage(int resId, Object... formatArgs) {
        ShowFormattedMessageCommand command = new ShowFormattedMessageCommand(resId, formatArgs);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (GiftListView view : views) {
            view.showFormattedMessage(resId, formatArgs);
        }
        viewCommands.afterApply(command);
    }

    public class ShowFormattedMessageCommand extends ViewCommand<GiftListView> {
        public final int resId;
        /**
         * An empty array, not null, when the method is called with no format arguments.
         */
        public final Object[] formatArgs;

        ShowFormattedMessageCommand(int resId, Object[] formatArgs) {
            super("showFormattedMessage", SkipStrategy.class);
            this.resId = resId;
            this.formatArgs = formatArgs;
        }

        @Override
        public void apply(GiftListView mvpView) {
            mvpView.showFormattedMessage(resId, formatArgs);
        }
    }

    /**
     * The resource id is forwarded untouched; SkipStrategy keeps no copy for replay.
     */
    @Override
    public void showMessageRes(int message) {
        ShowMessageResCommand command = new ShowMessageResCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (GiftListView view : views) {
            view.showMessageRes(message);
        }
        viewCommands.afterApply(command);
    }

    public class ShowMessageResCommand extends ViewCommand<GiftListView> {
        public final int message;

        ShowMessageResCommand(int message) {
            super("showMessageRes", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(GiftListView mvpView) {
            mvpView.showMessageRes(message);
        }
    }
}
