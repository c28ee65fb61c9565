/*
 * Turns each ItemsView call for the additional-products list into a Moxy view command and forwards
 * the call to every attached view, so that a view attaching later is brought back to the same
 * state. Every public method follows the same sequence. It builds the command, hands it to
 * viewCommands.beforeApply, returns early when no view is attached, calls the same method on each
 * attached view, and finally hands the command to afterApply. The strategy named in each command's
 * constructor decides what stays queued for replay. The latest list, update, hide and loading
 * calls are kept, the empty-items call is kept until applied once, and every error and message
 * call is dropped.
 */
package app.view;

import java.util.List;

import model.AdditionalProductsModel;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class AdditionalProductsViewState extends MvpViewState<ItemsView> implements ItemsView {
    @Override
    public void showItems(List<AdditionalProductsModel> items) {
        // The command stores the caller's list reference, not a copy, so later changes to that
        // list also appear when the command is replayed.
        RenderAdditionalCommand command = new RenderAdditionalCommand(items);
        // This must run before the early return because it queues the command, so a call made with
        // no view attached is not lost but applied when a view attaches.
        viewCommands.beforeApply(command);

        // With no attached view nothing is drawn now and afterApply is not reached; any queued
        // command is applied when a view attaches.
        if (hasNotView()) {
            return;
        }

        // Several views can be attached at once, and each receives the same call with the same
        // list.
        for (ItemsView view : views) {
            view.showItems(items);
        }

        // This runs only after every attached view was updated, giving the strategy a chance to
        // drop the command again; a one-execution command is removed here.
        viewCommands.afterApply(command);
    }

    @Override
    public void showError(Throwable throwable) {
        AdditionalShowThrowErrorCommand command = new AdditionalShowThrowErrorCommand(throwable);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ItemsView view : views) {
            view.showError(throwable);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showEmptyItems() {
        // OneExecutionStateStrategy applies here. Called while detached, the showEmptyItems call
        // waits in the queue, is applied to the view that attaches next and is then removed, so a
        // second reattach does not show it again.
        SuccessUpdateCountCommand command = new SuccessUpdateCountCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ItemsView view : views) {
            view.showEmptyItems();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void updateItems(List<Integer> update) {
        // The update list is queued with AddToEndSingleStrategy. Example: if updateItems([1]) and
        // then updateItems([2, 3]) are called while detached, only [2, 3] is replayed.
        UpdateAdditionalProductsCommand command = new UpdateAdditionalProductsCommand(update);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ItemsView view : views) {
            view.updateItems(update);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        // Example: setLoadingVisible(true) followed by setLoadingVisible(false) with no view
        // attached leaves only the false command queued, so a view attaching afterwards receives
        // setLoadingVisible(false) once.
        AdditionalShowLoadingCommand command = new AdditionalShowLoadingCommand(visible);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ItemsView view : views) {
            view.setLoadingVisible(visible);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideItems() {
        // The hideItems call stays queued with AddToEndSingleStrategy, so each view that attaches
        // later is hidden again on replay.
        UpdateButtonAddCommand command = new UpdateButtonAddCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ItemsView view : views) {
            view.hideItems();
        }

        viewCommands.afterApply(command);
    }

    /**
     * This is an inner, non-static class, so each command also keeps a reference to this view
     * state; apply repeats showItems with the stored list.
     */
    public class RenderAdditionalCommand extends ViewCommand<ItemsView> {
        public final List<AdditionalProductsModel> items;

        RenderAdditionalCommand(List<AdditionalProductsModel> items) {
            super("renderAdditional", AddToEndSingleStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(ItemsView mvpView) {
            mvpView.showItems(items);
        }
    }

    public class UpdateAdditionalProductsCommand extends ViewCommand<ItemsView> {
        public final java.util.List<java.lang.Integer> update;

        UpdateAdditionalProductsCommand(java.util.List<java.lang.Integer> update) {
            super("updateAdditionalProducts", AddToEndSingleStrategy.class);
            this.update = update;
        }

        @Override
        public void apply(ItemsView mvpView) {
            mvpView.updateItems(update);
        }
    }

    /**
     * The command stores no arguments, and apply calls showEmptyItems on the view it is replayed
     * to.
     */
    public class SuccessUpdateCountCommand extends ViewCommand<ItemsView> {
        SuccessUpdateCountCommand() {
            super("successUpdateCount", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ItemsView mvpView) {
            mvpView.showEmptyItems();
        }
    }

    /**
     * The command holds no data, and replaying it calls hideItems.
     */
    public class UpdateButtonAddCommand extends ViewCommand<ItemsView> {
        UpdateButtonAddCommand() {
            super("updateButtonAdd", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ItemsView mvpView) {
            mvpView.hideItems();
        }
    }

    /**
     * The show flag is final, so a queued command always replays the visibility value it was
     * created with.
     */
    public class AdditionalShowLoadingCommand extends ViewCommand<ItemsView> {
        public final boolean show;

        AdditionalShowLoadingCommand(boolean show) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(ItemsView mvpView) {
            mvpView.setLoadingVisible(show);
        }
    }

    /**
     * SkipStrategy keeps this command out of the queue, so an error reported while no view is
     * attached is never shown.
     */
    public class AdditionalShowThrowErrorCommand extends ViewCommand<ItemsView> {
        public final java.lang.Throwable throwable;

        AdditionalShowThrowErrorCommand(java.lang.Throwable throwable) {
            super("showThrowError", SkipStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(ItemsView mvpView) {
            mvpView.showError(throwable);
        }
    }

    @Override
    public void showDefaultError() {
        // SkipStrategy applies here, as it does for every message call below, so only views
        // attached right now receive the default error.
        ShowDefaultErrorCommand command = new ShowDefaultErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (ItemsView view : views) {
            view.showDefaultError();
        }
        viewCommands.afterApply(command);
    }

    public class ShowDefaultErrorCommand extends ViewCommand<ItemsView> {
        ShowDefaultErrorCommand() {
            super("showDefaultError", SkipStrategy.class);
        }

        @Override
        public void apply(ItemsView mvpView) {
            mvpView.showDefaultError();
        }
    }

    @Override
    public void showFormattedMessage(int resId, Object... formatArgs) {
        // formatArgs is the varargs array as received; both resId and formatArgs are handed
        // unchanged to each view, which does the formatting.
        ShowFormattedMessageCommand command = new ShowFormattedMessageCommand(resId, formatArgs);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (ItemsView view : views) {
            view.showFormattedMessage(resId, formatArgs);
        }
        viewCommands.afterApply(command);
    }

    public class ShowFormattedMessageCommand extends ViewCommand<ItemsView> {
        public final int resId;
        /**
         * This is the same array object the caller passed, or the one Java built for the varargs.
         */
        public final Object[] formatArgs;

        ShowFormattedMessageCommand(int resId, Object[] formatArgs) {
            super("showFormattedMessage", SkipStrategy.class);
            this.resId = resId;
            this.formatArgs = formatArgs;
        }

        @Override
        public void apply(ItemsView mvpView) {
            mvpView.showFormattedMessage(resId, formatArgs);
        }
    }

    @Override
    public void showMessage(String error) {
        // This call is not queued, so with no view attached the message text is dropped.
        ShowMessageCommand command = new ShowMessageCommand(error);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (ItemsView view : views) {
            view.showMessage(error);
        }
        viewCommands.afterApply(command);
    }

    public class ShowMessageCommand extends ViewCommand<ItemsView> {
        public final String error;

        ShowMessageCommand(String error) {
            super("showMessage", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ItemsView mvpView) {
            mvpView.showMessage(error);
        }
    }

    @Override
    public void showMessageRes(int message) {
        // message is passed through as an int id and is not resolved here; with no view attached
        // the call is dropped.
        ShowMessageResCommand command = new ShowMessageResCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (ItemsView view : views) {
            view.showMessageRes(message);
        }
        viewCommands.afterApply(command);
    }

    public class ShowMessageResCommand extends ViewCommand<ItemsView> {
        public final int message;

        ShowMessageResCommand(int message) {
            super("showMessageRes", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ItemsView mvpView) {
            mvpView.showMessageRes(message);
        }
    }
}
