/*
 * Stands between the order-list presenter and its views: every OrderListView call is forwarded to
 * the attached views and, depending on its command's strategy, kept in Moxy's command queue for
 * replay when a view attaches later. The order list, selected index, progress, loading and refresh
 * flags, filter visibility and the showOrdersLoading call use AddToEndSingleStrategy, keeping one
 * latest command of each kind. The stop-list display and the empty-orders display use
 * OneExecutionStateStrategy and are delivered once; errors and messages use SkipStrategy. Each
 * method runs beforeApply, returns if no view is attached, calls each view, then runs afterApply.
 */
package app.view;

import java.util.List;

import app.domain.model.CartItem2;
import app.domain.model.Order;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class OrdersViewState extends MvpViewState<OrderListView> implements OrderListView {

    /**
     * Carries the Throwable for showError; SkipStrategy means a failure reported with no view
     * attached is lost.
     */
    public class ShowThrowErrorCommand extends ViewCommand<OrderListView> {
        public final Throwable error;

        ShowThrowErrorCommand(Throwable error) {
            super("showThrowError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(OrderListView mvpView) {
            mvpView.showError(error);
        }
    }

    @Override
    public void showError(Throwable error) {
        ShowThrowErrorCommand command = new ShowThrowErrorCommand(error);
        // beforeApply is called first even for skipped commands so the strategy can act on the
        // queue; here it stores nothing.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (OrderListView view : views) {
            view.showError(error);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Keeps the newest order list; queueing a new list removes the earlier one and appends this at
     * the end, so its replay order follows the latest call.
     */
    public class ShowOrdersCommand extends ViewCommand<OrderListView> {
        public final List<Order> orders;

        ShowOrdersCommand(List<Order> orders) {
            super("showOrders", AddToEndSingleStrategy.class);
            this.orders = orders;
        }

        @Override
        public void apply(OrderListView mvpView) {
            mvpView.showOrders(orders);
        }
    }

    @Override
    public void showOrders(List<Order> orders) {
        ShowOrdersCommand command = new ShowOrdersCommand(orders);
        viewCommands.beforeApply(command);

        // When no view is attached the list stays queued and is delivered on attach; afterApply is
        // skipped.
        if (hasNotView()) {
            return;
        }

        for (OrderListView view : views) {
            view.showOrders(orders);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Holds an order id and its list of items for a one-time display; kept queued while no view is
     * attached, then removed after it has been applied once.
     */
    public class ShowConfirmStopListDialogCommand extends ViewCommand<OrderListView> {
        public final int orderId;
        public final List<CartItem2> stopList;

        ShowConfirmStopListDialogCommand(int orderId, List<CartItem2> stopList) {
            // OneExecutionStateStrategy: stored by beforeApply, removed by afterApply once
            // delivered to the views present or, if none, to the first view that attaches.
            super("showConfirmStopListDialog", OneExecutionStateStrategy.class);
            this.orderId = orderId;
            this.stopList = stopList;
        }

        @Override
        public void apply(OrderListView mvpView) {
            mvpView.showOrderStops(orderId, stopList);
        }
    }

    @Override
    public void showOrderStops(int orderId, List<CartItem2> stopList) {
        ShowConfirmStopListDialogCommand command = new ShowConfirmStopListDialogCommand(orderId, stopList);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (OrderListView view : views) {
            view.showOrderStops(orderId, stopList);
        }

        // afterApply here removes the stop-list command from the queue after the views have
        // received it.
        viewCommands.afterApply(command);
    }

    /**
     * Stores an order index and replays selectOrder; only the latest index is kept, so after
     * selectOrder(2) then selectOrder(5) a reattached view is given 5.
     */
    public class ShowRatingCompletionCommand extends ViewCommand<OrderListView> {
        public final int orderIndex;

        ShowRatingCompletionCommand(int orderIndex) {
            super("showRatingCompletion", AddToEndSingleStrategy.class);
            this.orderIndex = orderIndex;
        }

        @Override
        public void apply(OrderListView mvpView) {
            mvpView.selectOrder(orderIndex);
        }
    }

    @Override
    public void selectOrder(int orderIndex) {
        ShowRatingCompletionCommand command = new ShowRatingCompletionCommand(orderIndex);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (OrderListView view : views) {
            view.selectOrder(orderIndex);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Takes no data and replays showEmptyOrders once; after delivery afterApply drops it so
     * reattaching does not repeat it.
     */
    public class ExitCommand extends ViewCommand<OrderListView> {
        ExitCommand() {
            super("exit", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OrderListView mvpView) {
            mvpView.showEmptyOrders();
        }
    }

    @Override
    public void showEmptyOrders() {
        ExitCommand command = new ExitCommand();
        viewCommands.beforeApply(command);

        // Returning early keeps the one-time empty-orders command queued until a view attaches.
        if (hasNotView()) {
            return;
        }

        for (OrderListView view : views) {
            view.showEmptyOrders();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Keeps the last progress flag for setProgressVisible, independent of the loading and refresh
     * flags, which use their own command classes.
     */
    public class ShowConnectionErrorCommand extends ViewCommand<OrderListView> {
        public final boolean visible;

        ShowConnectionErrorCommand(boolean value) {
            super("showConnectionError", AddToEndSingleStrategy.class);
            visible = value;
        }

        @Override
        public void apply(OrderListView mvpView) {
            mvpView.setProgressVisible(visible);
        }
    }

    @Override
    public void setProgressVisible(boolean value) {
        ShowConnectionErrorCommand command = new ShowConnectionErrorCommand(value);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (OrderListView view : views) {
            view.setProgressVisible(value);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Has no fields, so its only effect in the queue is its position: with showOrdersLoading(),
     * showOrders(list), showOrdersLoading() the queue ends as list then this command, and a
     * reattached view gets them in that order.
     */
    public class RenderEmptyCommand extends ViewCommand<OrderListView> {
        RenderEmptyCommand() {
            super("renderEmpty", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderListView mvpView) {
            mvpView.showOrdersLoading();
        }
    }

    @Override
    public void showOrdersLoading() {
        RenderEmptyCommand command = new RenderEmptyCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (OrderListView view : views) {
            view.showOrdersLoading();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Stores the refresh flag passed to setRefreshing; a newer flag replaces the queued one.
     */
    public class ShowPaginationProgressCommand extends ViewCommand<OrderListView> {
        public final boolean visible;

        ShowPaginationProgressCommand(boolean value) {
            super("showPaginationProgress", AddToEndSingleStrategy.class);
            visible = value;
        }

        @Override
        public void apply(OrderListView mvpView) {
            mvpView.setRefreshing(visible);
        }
    }

    @Override
    public void setRefreshing(boolean value) {
        ShowPaginationProgressCommand command = new ShowPaginationProgressCommand(value);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (OrderListView view : views) {
            view.setRefreshing(value);
        }

        // For AddToEndSingleStrategy afterApply leaves the queue as beforeApply set it, so the
        // flag remains for later replay.
        viewCommands.afterApply(command);
    }

    /**
     * Latest loading flag for setLoadingVisible, queued separately from the refresh flag.
     */
    public class ShowLoadingCommand extends ViewCommand<OrderListView> {
        public final boolean visible;

        ShowLoadingCommand(boolean value) {
            super("showLoading", AddToEndSingleStrategy.class);
            visible = value;
        }

        @Override
        public void apply(OrderListView mvpView) {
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

        for (OrderListView view : views) {
            view.setLoadingVisible(value);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Keeps the boolean given to setFilterVisible, held in the field add; only its most recent
     * value is replayed.
     */
    public class AddScrollListenerCommand extends ViewCommand<OrderListView> {
        public final boolean add;

        AddScrollListenerCommand(boolean isAdd) {
            super("addScrollListener", AddToEndSingleStrategy.class);
            add = isAdd;
        }

        @Override
        public void apply(OrderListView mvpView) {
            mvpView.setFilterVisible(add);
        }
    }

    @Override
    public void setFilterVisible(boolean isAdd) {
        AddScrollListenerCommand command = new AddScrollListenerCommand(isAdd);
        viewCommands.beforeApply(command);

        // No view: the filter state waits in the queue for the next attach.
        if (hasNotView()) {
            return;
        }

        for (OrderListView view : views) {
            view.setFilterVisible(isAdd);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showDefaultError() {
        ShowDefaultErrorCommand command = new ShowDefaultErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (OrderListView view : views) {
            view.showDefaultError();
        }
        viewCommands.afterApply(command);
    }

    /**
     * Triggers the view's default error with no data and is never queued.
     */
    public class ShowDefaultErrorCommand extends ViewCommand<OrderListView> {
        ShowDefaultErrorCommand() {
            super("showDefaultError", SkipStrategy.class);
        }

        @Override
        public void apply(OrderListView mvpView) {
            mvpView.showDefaultError();
        }
    }

    @Override
    public void showFormattedMessage(int resId, Object... formatArgs) {
        ShowFormattedMessageCommand command = new ShowFormattedMessageCommand(resId, formatArgs);
        viewCommands.beforeApply(command);

        // Without a view the formatted message is discarded; nothing was stored for it.
        if (hasNotView()) return;
        for (OrderListView view : views) {
            view.showFormattedMessage(resId, formatArgs);
        }
        viewCommands.afterApply(command);
    }

    /**
     * formatArgs is stored as the same array object passed in, without a copy.
     */
    public class ShowFormattedMessageCommand extends ViewCommand<OrderListView> {
        public final int resId;
        public final Object[] formatArgs;

        ShowFormattedMessageCommand(int resId, Object[] formatArgs) {
            super("showFormattedMessage", SkipStrategy.class);
            this.resId = resId;
            this.formatArgs = formatArgs;
        }

        @Override
        public void apply(OrderListView mvpView) {
            mvpView.showFormattedMessage(resId, formatArgs);
        }
    }

    @Override
    public void showMessage(String error) {
        ShowMessageCommand command = new ShowMessageCommand(error);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (OrderListView view : views) {
            view.showMessage(error);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Text message forwarded to showMessage on current views only.
     */
    public class ShowMessageCommand extends ViewCommand<OrderListView> {
        public final String error;

        ShowMessageCommand(String error) {
            super("showMessage", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(OrderListView mvpView) {
            mvpView.showMessage(error);
        }
    }

    @Override
    public void showMessageRes(int message) {
        ShowMessageResCommand command = new ShowMessageResCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (OrderListView view : views) {
            view.showMessageRes(message);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Resource id for showMessageRes, delivered once to current views and then forgotten.
     */
    public class ShowMessageResCommand extends ViewCommand<OrderListView> {
        public final int message;

        ShowMessageResCommand(int message) {
            super("showMessageRes", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(OrderListView mvpView) {
            mvpView.showMessageRes(message);
        }
    }
}
