/*
 * Mirrors calls on the order-info view as commands so that order details survive a view detaching
 * and reattaching. Three kinds of command use add-to-end-single and are replayed to each newly
 * attached view with their latest values: the order code, date and delivery flag; the component
 * list; and the loading flag. Component titles, order items, order id and the visibility flag are
 * one-execution and are delivered once, either now or when a view next attaches. Messages and
 * errors use the skip strategy and reach only views attached at call time. Each method queues its
 * command first, returns early with no view, forwards the call to all views, then calls
 * afterApply.
 */
package app.view;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import cart.CartComponent;
import app.domain.model.Order;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class DishScoreViewState extends MvpViewState<OrderInfoView> implements OrderInfoView {

    /**
     * Carries the title together with its component list. Under the one-execution strategy, a view
     * attaching later receives this pair once, and the command is then dropped from the queue.
     */
    public class ShowComponentRatingCommand extends ViewCommand<OrderInfoView> {
        public final String componentsParentTitle;
        public final ArrayList<CartComponent> components;

        ShowComponentRatingCommand(String componentsParentTitle, ArrayList<CartComponent> components) {
            super("showComponentRating", OneExecutionStateStrategy.class);
            this.componentsParentTitle = componentsParentTitle;
            this.components = components;
        }

        @Override
        public void apply(OrderInfoView mvpView) {
            mvpView.showComponentsTitle(componentsParentTitle, components);
        }
    }

    @Override
    public void showComponentsTitle(String title, ArrayList<CartComponent> components) {

        ShowComponentRatingCommand command = new ShowComponentRatingCommand(title, components);
        // Queued before the view check so that, with no view attached, the command waits in the
        // queue instead of being lost.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (OrderInfoView view : views) {
            view.showComponentsTitle(title, components);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replays showOrderItems with the stored list. As a one-execution command, it is removed by
     * afterApply after its single delivery.
     */
    public class SubmitAdditionalScoreListCommand extends ViewCommand<OrderInfoView> {
        public final List<Order.OrderStatusItem> scores;

        SubmitAdditionalScoreListCommand(List<Order.OrderStatusItem> scores) {
            super("submitAdditionalScoreList", OneExecutionStateStrategy.class);
            this.scores = scores;
        }

        @Override
        public void apply(OrderInfoView mvpView) {
            mvpView.showOrderItems(scores);
        }
    }

    @Override
    public void showOrderItems(List<Order.OrderStatusItem> scores) {

        SubmitAdditionalScoreListCommand command = new SubmitAdditionalScoreListCommand(scores);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (OrderInfoView view : views) {
            view.showOrderItems(scores);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Add-to-end-single keeps only the newest order header in the queue. For example, two
     * showOrderDate calls for different orders in a row leave only the second to be reapplied
     * whenever a view attaches.
     */
    public class InitOrderCommand extends ViewCommand<OrderInfoView> {
        public final String orderCode;
        public final Date orderCreationDate;
        public final boolean wasDelivery;

        InitOrderCommand(String orderCode, Date orderCreationDate, boolean isWasDelivery) {
            super("initOrder", AddToEndSingleStrategy.class);
            this.orderCode = orderCode;
            this.orderCreationDate = orderCreationDate;
            // The constructor parameter is isWasDelivery and the field is wasDelivery, so this
            // assignment needs no this. prefix.
            wasDelivery = isWasDelivery;
        }

        @Override
        public void apply(OrderInfoView mvpView) {
            mvpView.showOrderDate(orderCode, orderCreationDate, wasDelivery);
        }
    }

    @Override
    public void showOrderDate(String orderCode, Date orderCreationDate, boolean isWasDelivery) {

        InitOrderCommand command = new InitOrderCommand(orderCode, orderCreationDate, isWasDelivery);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (OrderInfoView view : views) {
            view.showOrderDate(orderCode, orderCreationDate, isWasDelivery);
        }

        viewCommands.afterApply(command);
    }

    /**
     * One-execution: the order id is passed to showOrderId once, either immediately or on the next
     * attach, and afterApply then removes the command.
     */
    public class SuccessOrderScoreCommand extends ViewCommand<OrderInfoView> {
        public final int orderId;

        SuccessOrderScoreCommand(int orderId) {
            super("successOrderScore", OneExecutionStateStrategy.class);
            this.orderId = orderId;
        }

        @Override
        public void apply(OrderInfoView mvpView) {
            mvpView.showOrderId(orderId);
        }
    }

    @Override
    public void showOrderId(int orderId) {

        SuccessOrderScoreCommand command = new SuccessOrderScoreCommand(orderId);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (OrderInfoView view : views) {
            view.showOrderId(orderId);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Although it carries a show/hide flag, this command is one-execution rather than
     * add-to-end-single. A view attaching after delivery therefore does not receive the last
     * visibility value; ShowLoadingCommand below behaves differently.
     */
    public class ShowShimmerCommand extends ViewCommand<OrderInfoView> {
        public final boolean show;

        ShowShimmerCommand(boolean show) {
            super("showShimmer", OneExecutionStateStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(OrderInfoView mvpView) {
            mvpView.showOrderVisibility(show);
        }
    }

    @Override
    public void showOrderVisibility(boolean show) {

        ShowShimmerCommand command = new ShowShimmerCommand(show);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (OrderInfoView view : views) {
            view.showOrderVisibility(show);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Add-to-end-single: the latest component list stays queued and is reapplied to each view that
     * attaches. The list is held by reference, not copied.
     */
    public class SetDishScoreListCommand extends ViewCommand<OrderInfoView> {

        public final List<CartComponent> dishScores;

        SetDishScoreListCommand(List<CartComponent> dishScores) {
            super("setDishScoreList", AddToEndSingleStrategy.class);
            this.dishScores = dishScores;
        }

        @Override
        public void apply(OrderInfoView mvpView) {
            mvpView.showOrderComponents(dishScores);
        }
    }

    @Override
    public void showOrderComponents(List<CartComponent> components) {

        SetDishScoreListCommand command = new SetDishScoreListCommand(components);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (OrderInfoView view : views) {
            view.showOrderComponents(components);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Tagged "showError" but applies showMessage with a String. The skip strategy keeps it out of
     * the queue, so a message sent while no view is attached is dropped.
     */
    public class ShowErrorCommand extends ViewCommand<OrderInfoView> {

        public final String error;

        ShowErrorCommand(String error) {
            super("showError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(OrderInfoView mvpView) {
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

        for (OrderInfoView view : views) {
            view.showMessage(error);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Add-to-end-single, so the last loading state, true or false, is reapplied on attach. A call
     * with false replaces a queued true, so a reattaching view does not get a stale loading state.
     */
    public class ShowLoadingCommand extends ViewCommand<OrderInfoView> {

        public final boolean visible;

        ShowLoadingCommand(boolean value) {
            super("showLoading", AddToEndSingleStrategy.class);
            visible = value;
        }

        @Override
        public void apply(OrderInfoView mvpView) {
            mvpView.setLoadingVisible(visible);
        }
    }

    @Override
    public void setLoadingVisible(boolean value) {

        ShowLoadingCommand command = new ShowLoadingCommand(value);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (OrderInfoView view : views) {
            view.setLoadingVisible(value);
        }

        // afterApply leaves add-to-end-single commands in place, so the loading state remains
        // queued after it is forwarded.
        viewCommands.afterApply(command);
    }

    @Override
    public void showDefaultError() {
        ShowDefaultErrorCommand command = new ShowDefaultErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (OrderInfoView view : views) {
            view.showDefaultError();
        }
        viewCommands.afterApply(command);
    }

    public class ShowDefaultErrorCommand extends ViewCommand<OrderInfoView> {
        ShowDefaultErrorCommand() {
            super("showDefaultError", SkipStrategy.class);
        }

        @Override
        public void apply(OrderInfoView mvpView) {
            mvpView.showDefaultError();
        }
    }

    @Override
    public void showError(Throwable error) {
        ShowError1Command command = new ShowError1Command(error);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (OrderInfoView view : views) {
            view.showError(error);
        }
        viewCommands.afterApply(command);
    }

    /**
     * A second command with the tag "showError", kept apart from ShowErrorCommand by its class. It
     * forwards the Throwable overload and, being skipped, is never queued.
     */
    public class ShowError1Command extends ViewCommand<OrderInfoView> {
        public final Throwable error;

        ShowError1Command(Throwable error) {
            super("showError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(OrderInfoView mvpView) {
            mvpView.showError(error);
        }
    }

    @Override
    public void showFormattedMessage(int resId, Object... formatArgs) {
        // formatArgs is the varargs array; with no extra arguments it is empty. It is forwarded
        // unchanged.
        ShowFormattedMessageCommand command = new ShowFormattedMessageCommand(resId, formatArgs);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (OrderInfoView view : views) {
            view.showFormattedMessage(resId, formatArgs);
        }
        viewCommands.afterApply(command);
    }

    public class ShowFormattedMessageCommand extends ViewCommand<OrderInfoView> {
        public final int resId;
        public final Object[] formatArgs;

        ShowFormattedMessageCommand(int resId, Object[] formatArgs) {
            super("showFormattedMessage", SkipStrategy.class);
            this.resId = resId;
            this.formatArgs = formatArgs;
        }

        @Override
        public void apply(OrderInfoView mvpView) {
            mvpView.showFormattedMessage(resId, formatArgs);
        }
    }

    @Override
    public void showMessageRes(int message) {
        ShowMessageResCommand command = new ShowMessageResCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (OrderInfoView view : views) {
            view.showMessageRes(message);
        }
        viewCommands.afterApply(command);
    }

    /**
     * The resource value passes straight to showMessageRes and is kept only for views attached at
     * call time.
     */
    public class ShowMessageResCommand extends ViewCommand<OrderInfoView> {
        public final int message;

        ShowMessageResCommand(int message) {
            super("showMessageRes", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(OrderInfoView mvpView) {
            mvpView.showMessageRes(message);
        }
    }
}
