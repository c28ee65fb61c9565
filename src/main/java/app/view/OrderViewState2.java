/*
 * Mirrors each OrderRatingView call to the attached views and records it as a Moxy ViewCommand, so
 * a view that attaches later is brought up to date. Every view method follows one order: build a
 * command holding the arguments, pass it to viewCommands.beforeApply so its strategy can store or
 * discard it, return early if no view is attached, call the same method on each view, then call
 * afterApply. The strategy named in each command's constructor decides what happens to it.
 * AddToEndSingleStrategy keeps only the newest command of that class for replay,
 * OneExecutionStateStrategy delivers a command once and then drops it, and SkipStrategy never
 * stores it.
 */
package app.view;

import java.util.List;

import app.catalog3.AdditionalProduct;
import app.catalog3.MapItem;
import app.domain.model.CartItem2;
import app.domain.model.Order;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * views and viewCommands come from MvpViewState: views holds the OrderRatingView instances
 * attached now, and viewCommands is the command queue replayed to each view when it attaches.
 */
public class OrderViewState2 extends MvpViewState<OrderRatingView> implements OrderRatingView {

    /**
     * Its apply calls showRatingLoading, so this is the command recorded for that method; under
     * AddToEndSingleStrategy a reattaching view gets showRatingLoading once, however many times it
     * was called while detached.
     */
    public class ShowCanceledOrderInfoCommand extends ViewCommand<OrderRatingView> {

        ShowCanceledOrderInfoCommand() {
            super("showCanceledOrderInfo", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderRatingView view) {
            view.showRatingLoading();
        }
    }

    @Override
    public void showRatingLoading() {
        ShowCanceledOrderInfoCommand showCanceledOrderInfoCommand = new ShowCanceledOrderInfoCommand();
        // beforeApply must run before the view check so the command is recorded even when nothing
        // is attached; that record is all a later view receives.
        viewCommands.beforeApply(showCanceledOrderInfoCommand);

        // With no view attached the method returns here and afterApply is not reached, so the
        // recorded command waits in the queue.
        if (hasNotView()) {
            return;
        }

        for (OrderRatingView view : views) {
            view.showRatingLoading();
        }

        // Runs only after every attached view got the call directly; strategies that discard a
        // command once it is delivered do so in this step.
        viewCommands.afterApply(showCanceledOrderInfoCommand);
    }

    /**
     * Under SkipStrategy beforeApply stores nothing, so an error reported while no view is
     * attached is never shown and is not replayed on reattach.
     */
    public class ShowThrowErrorCommand extends ViewCommand<OrderRatingView> {

        public final Throwable error;

        ShowThrowErrorCommand(Throwable e) {
            super("showThrowError", SkipStrategy.class);
            this.error = e;
        }

        @Override
        public void apply(OrderRatingView view) {
            view.showError(error);
        }
    }

    @Override
    public void showError(Throwable error) {
        ShowThrowErrorCommand showThrowErrorCommand = new ShowThrowErrorCommand(error);
        viewCommands.beforeApply(showThrowErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (OrderRatingView view : views) {
            view.showError(error);
        }

        viewCommands.afterApply(showThrowErrorCommand);
    }

    /**
     * Holds the order and its map items together so replay draws them as one matching pair; a
     * newer RenderOrderCommand replaces this one in the queue.
     */
    public class RenderOrderCommand extends ViewCommand<OrderRatingView> {

        public final Order order;
        public final List<MapItem> orderItems;

        RenderOrderCommand(Order data, List<MapItem> map) {
            super("renderOrder", AddToEndSingleStrategy.class);
            this.order = data;
            this.orderItems = map;
        }

        @Override
        public void apply(OrderRatingView view) {
            view.showOrderMap(order, orderItems);
        }
    }

    @Override
    public void showOrderMap(Order data,
                                List<MapItem> map) {
        // Example: showOrderMap(a, x) and then showOrderMap(b, y), both while detached, leave only
        // the (b, y) command queued, so the next view draws just that pair.
        RenderOrderCommand renderOrderCommand = new RenderOrderCommand(data, map);
        viewCommands.beforeApply(renderOrderCommand);

        if (hasNotView()) {
            return;
        }

        for (OrderRatingView view : views) {
            view.showOrderMap(data, map);
        }

        viewCommands.afterApply(renderOrderCommand);
    }

    /**
     * Same newest-only behavior as RenderOrderCommand: only the most recent additionals list is
     * replayed to a view that attaches later.
     */
    public class SubmitAdditionalsCommand extends ViewCommand<OrderRatingView> {

        public final List<AdditionalProduct> additionals;

        SubmitAdditionalsCommand(List<AdditionalProduct> additionals) {
            super("submitAdditionals", AddToEndSingleStrategy.class);
            this.additionals = additionals;
        }

        @Override
        public void apply(OrderRatingView view) {
            view.showAdditionals(additionals);
        }
    }

    @Override
    public void showAdditionals(List<AdditionalProduct> additionals) {
        SubmitAdditionalsCommand submitAdditionalsCommand = new SubmitAdditionalsCommand(additionals);
        viewCommands.beforeApply(submitAdditionalsCommand);

        if (hasNotView()) {
            return;
        }

        for (OrderRatingView view : views) {
            view.showAdditionals(additionals);
        }

        viewCommands.afterApply(submitAdditionalsCommand);
    }




    /**
     * OneExecutionStateStrategy keeps the command until it has been delivered once and then drops
     * it, so hideRating is not repeated on every later reattach.
     */
    public class ExitCommand extends ViewCommand<OrderRatingView> {

        ExitCommand() {
            super("exit", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OrderRatingView view) {
            view.hideRating();
        }
    }

    @Override
    public void hideRating() {
        ExitCommand exitCommand = new ExitCommand();
        viewCommands.beforeApply(exitCommand);

        // If no view is attached here, the exit command stays queued and runs on the next attach;
        // skipping afterApply is what keeps it from being dropped unseen.
        if (hasNotView()) {
            return;
        }

        for (OrderRatingView view : views) {
            view.hideRating();
        }

        // For OneExecutionStateStrategy this is where the delivered command leaves the queue,
        // after all attached views have run hideRating.
        viewCommands.afterApply(exitCommand);
    }


    /**
     * Captures the four showOrderFinished arguments at call time, so a view attaching later sees
     * the same values the live views received.
     */
    public class ShowCancelDialogFinishMessageCommand extends ViewCommand<OrderRatingView> {

        public final int orderId;
        public final float finalPrice;
        public final String contacts;
        public final boolean isOrderCanceled;

        ShowCancelDialogFinishMessageCommand(int orderId,
                                             float finalPrice,
                                             String contacts,
                                             boolean isOrderCanceled) {
            super("showCancelDialogFinishMessage", OneExecutionStateStrategy.class);
            this.orderId = orderId;
            this.finalPrice = finalPrice;
            this.contacts = contacts;
            this.isOrderCanceled = isOrderCanceled;
        }

        @Override
        public void apply(OrderRatingView view) {
            view.showOrderFinished(orderId, finalPrice, contacts, isOrderCanceled);
        }
    }

    @Override
    public void showOrderFinished(int orderId,
                                     float finalPrice,
                                     String contacts,
                                     boolean isOrderCanceled) {
        // This strategy adds without merging by class, so two finish events arriving while
        // detached both stay queued and are replayed in order.
        ShowCancelDialogFinishMessageCommand showCancelDialogFinishMessageCommand =
                new ShowCancelDialogFinishMessageCommand(orderId, finalPrice, contacts, isOrderCanceled);
        viewCommands.beforeApply(showCancelDialogFinishMessageCommand);

        if (hasNotView()) {
            return;
        }

        for (OrderRatingView view : views) {
            view.showOrderFinished(orderId, finalPrice, contacts, isOrderCanceled);
        }

        viewCommands.afterApply(showCancelDialogFinishMessageCommand);
    }


    /**
     * One-shot like ExitCommand: the stop list reaches the views attached at call time, or else
     * the first view to attach, and is then removed.
     */
    public class ShowConfirmStopListDialogCommand extends ViewCommand<OrderRatingView> {

        public final List<CartItem2> stopList;

        ShowConfirmStopListDialogCommand(List<CartItem2> stopList) {
            super("showConfirmStopListDialog", OneExecutionStateStrategy.class);
            this.stopList = stopList;
        }

        @Override
        public void apply(OrderRatingView view) {
            view.showOrderStops(stopList);
        }
    }

    @Override
    public void showOrderStops(List<CartItem2> stopList) {
        ShowConfirmStopListDialogCommand showConfirmStopListDialogCommand =
                new ShowConfirmStopListDialogCommand(stopList);
        viewCommands.beforeApply(showConfirmStopListDialogCommand);

        if (hasNotView()) {
            return;
        }

        for (OrderRatingView view : views) {
            view.showOrderStops(stopList);
        }

        viewCommands.afterApply(showConfirmStopListDialogCommand);
    }




    /**
     * Only the newest flag survives in the queue: setLoadingVisible(true) then
     * setLoadingVisible(false) while detached replays just false.
     */
    public class ShowLoadingCommand extends ViewCommand<OrderRatingView> {

        public final boolean value;

        ShowLoadingCommand(boolean value) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(OrderRatingView view) {
            view.setLoadingVisible(value);
        }
    }

    @Override
    public void setLoadingVisible(boolean value) {
        ShowLoadingCommand setLoadingVisibleCommand = new ShowLoadingCommand(value);
        viewCommands.beforeApply(setLoadingVisibleCommand);

        if (hasNotView()) {
            return;
        }

        for (OrderRatingView view : views) {
            view.setLoadingVisible(value);
        }

        viewCommands.afterApply(setLoadingVisibleCommand);
    }






    /**
     * Delivered once and then dropped, so the rating for this orderId and rating value is shown
     * from the queue at most once.
     */
    public class ShowRatingOrderFragmentCommand extends ViewCommand<OrderRatingView> {

        public final int orderId;
        public final float rating;

        ShowRatingOrderFragmentCommand(int orderId, float rating) {
            super("showRatingOrderFragment", OneExecutionStateStrategy.class);
            this.orderId = orderId;
            this.rating = rating;
        }

        @Override
        public void apply(OrderRatingView view) {
            view.showRating(orderId, rating);
        }
    }

    @Override
    public void showRating(int orderId, float rating) {
        ShowRatingOrderFragmentCommand showRatingOrderFragmentCommand =
                new ShowRatingOrderFragmentCommand(orderId, rating);
        viewCommands.beforeApply(showRatingOrderFragmentCommand);

        if (hasNotView()) {
            return;
        }

        for (OrderRatingView view : views) {
            view.showRating(orderId, rating);
        }

        viewCommands.afterApply(showRatingOrderFragmentCommand);
    }

    /**
     * Paired with ShowDefaultErrorCommand below under SkipStrategy, so the call has an effect only
     * on views attached right now.
     */
    @Override
    public void showDefaultError() {
        ShowDefaultErrorCommand command = new ShowDefaultErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (OrderRatingView view : views) {
            view.showDefaultError();
        }
        viewCommands.afterApply(command);
    }

    public class ShowDefaultErrorCommand extends ViewCommand<OrderRatingView> {
        ShowDefaultErrorCommand() {
            super("showDefaultError", SkipStrategy.class);
        }

        @Override
        public void apply(OrderRatingView mvpView) {
            mvpView.showDefaultError();
        }
    }

    /**
     * formatArgs is the varargs array as received, and it is empty when the caller passes only
     * resId; every view gets that same array.
     */
    @Override
    public void showFormattedMessage(int resId, Object... formatArgs) {
        ShowFormattedMessageCommand command = new ShowFormattedMessageCommand(resId, formatArgs);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (OrderRatingView view : views) {
            view.showFormattedMessage(resId, formatArgs);
        }
        viewCommands.afterApply(command);
    }

    public class ShowFormattedMessageCommand extends ViewCommand<OrderRatingView> {
        public final int resId;
        public final Object[] formatArgs;

        ShowFormattedMessageCommand(int resId, Object[] formatArgs) {
            super("showFormattedMessage", SkipStrategy.class);
            this.resId = resId;
            this.formatArgs = formatArgs;
        }

        @Override
        public void apply(OrderRatingView mvpView) {
            mvpView.showFormattedMessage(resId, formatArgs);
        }
    }

    /**
     * Skipped like the other message commands: with no view attached the text is dropped rather
     * than saved for later.
     */
    @Override
    public void showMessage(String error) {
        ShowMessageCommand command = new ShowMessageCommand(error);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (OrderRatingView view : views) {
            view.showMessage(error);
        }
        viewCommands.afterApply(command);
    }

    public class ShowMessageCommand extends ViewCommand<OrderRatingView> {
        public final String error;

        ShowMessageCommand(String error) {
            super("showMessage", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(OrderRatingView mvpView) {
            mvpView.showMessage(error);
        }
    }

    @Override
    public void showMessageRes(int message) {
        ShowMessageResCommand command = new ShowMessageResCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (OrderRatingView view : views) {
            view.showMessageRes(message);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Holds the int passed to showMessageRes; like ShowMessageCommand it is never queued, so
     * replay never sees it.
     */
    public class ShowMessageResCommand extends ViewCommand<OrderRatingView> {
        public final int message;

        ShowMessageResCommand(int message) {
            super("showMessageRes", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(OrderRatingView mvpView) {
            mvpView.showMessageRes(message);
        }
    }
}
