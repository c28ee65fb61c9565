/*
 * Mediates between an order-details presenter and its OrderDetailsView screens using Moxy's
 * view-state queue. Every method wraps its arguments in a ViewCommand, runs the command's strategy
 * through viewCommands.beforeApply, and calls the same method on each attached view. It then
 * finishes with afterApply; with no view attached it returns after the first step. Route, point,
 * status, products, loading, completion, bonus summary and order state are kept as the latest
 * command of each class for replay. The rate dialog, route and details hiding, and the stop,
 * payment-type, order-info and additional-product calls are kept only until they run once. Errors
 * and messages are never kept.
 */
package app.view;

import java.util.List;

import app.catalog3.AdditionalProduct;
import app.catalog3.MapItem;
import app.catalog3.OrderState;
import app.catalog3.PaymentTypeModel;
import app.domain.model.CartItem2;
import app.domain.model.CourierRoute;
import app.domain.model.Order;
import app.domain.model.Polyline2;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class OrderViewState extends MvpViewState<OrderDetailsView> implements OrderDetailsView {

    /**
     * Only the last visibility flag survives in the queue. Calling with true and then false
     * replays just false on a view that attaches later.
     */
    @Override
    public void setRouteVisible(boolean isShow) {
        ShowMapCommand command = new ShowMapCommand(isShow);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (OrderDetailsView view : views) {
            view.setRouteVisible(isShow);
        }
        viewCommands.afterApply(command);
    }

    public class ShowMapCommand extends ViewCommand<OrderDetailsView> {

        public final boolean isShow;

        ShowMapCommand(boolean isShow) {
            super("showMap", AddToEndSingleStrategy.class);
            this.isShow = isShow;
        }

        @Override
        public void apply(OrderDetailsView mvpView) {
            mvpView.setRouteVisible(isShow);
        }
    }

    /**
     * The delivery type string is stored as the latest RenderToolbarTitleCommand, so a view that
     * attaches afterwards gets it back without the presenter repeating the call.
     */
    @Override
    public void showDeliveryType(String deliveryType) {
        RenderToolbarTitleCommand command = new RenderToolbarTitleCommand(deliveryType);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (OrderDetailsView view : views) {
            view.showDeliveryType(deliveryType);
        }
        viewCommands.afterApply(command);
    }

    public class RenderToolbarTitleCommand extends ViewCommand<OrderDetailsView> {

        public final String deliveryType;

        RenderToolbarTitleCommand(String deliveryType) {
            super("renderToolbarTitle", AddToEndSingleStrategy.class);
            this.deliveryType = deliveryType;
        }

        @Override
        public void apply(OrderDetailsView mvpView) {
            mvpView.showDeliveryType(deliveryType);
        }
    }

    /**
     * clearOrderState carries no arguments, yet it is kept with AddToEndSingleStrategy. Once
     * called, every newly attached view has it replayed. Its position among the other kept
     * commands depends on when it was last called, because each new call moves its command to the
     * end.
     */
    @Override
    public void clearOrderState() {
        CancelOrderCommand command = new CancelOrderCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (OrderDetailsView view : views) {
            view.clearOrderState();
        }
        viewCommands.afterApply(command);
    }

    public class CancelOrderCommand extends ViewCommand<OrderDetailsView> {

        CancelOrderCommand() {
            super("cancelOrder", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderDetailsView mvpView) {
            mvpView.clearOrderState();
        }
    }

    /**
     * The SkipStrategy command is not kept, so an error raised while no view is attached is never
     * shown later.
     */
    @Override
    public void showError(Throwable e) {
        ShowThrowErrorCommand command = new ShowThrowErrorCommand(e);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (OrderDetailsView view : views) {
            view.showError(e);
        }
        viewCommands.afterApply(command);
    }

    public class ShowThrowErrorCommand extends ViewCommand<OrderDetailsView> {

        public final Throwable e;

        ShowThrowErrorCommand(Throwable e) {
            super("showThrowError", SkipStrategy.class);
            this.e = e;
        }

        @Override
        public void apply(OrderDetailsView mvpView) {
            mvpView.showError(e);
        }
    }

    /**
     * If no view is attached, the command waits in the queue and calls showRateDialog exactly once
     * on the next view to attach. After a live delivery, afterApply removes it, so a later attach
     * does not show it again.
     */
    @Override
    public void showRateDialog() {
        ShowPushNotificationEnabledCommand command = new ShowPushNotificationEnabledCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (OrderDetailsView view : views) {
            view.showRateDialog();
        }
        viewCommands.afterApply(command);
    }

    public class ShowPushNotificationEnabledCommand extends ViewCommand<OrderDetailsView> {

        ShowPushNotificationEnabledCommand() {
            super("showPushNotificationEnabled", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OrderDetailsView mvpView) {
            mvpView.showRateDialog();
        }
    }

    /**
     * type and point travel together in one command. Because replacement is by command class, a
     * later showPoint call replaces the kept one whatever its type.
     */
    @Override
    public void showPoint(CourierRoute.RoutingType type, Polyline2.Point2 point) {
        ShowCafeOnMapCommand command = new ShowCafeOnMapCommand(type, point);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (OrderDetailsView view : views) {
            view.showPoint(type, point);
        }
        viewCommands.afterApply(command);
    }

    public class ShowCafeOnMapCommand extends ViewCommand<OrderDetailsView> {

        public final CourierRoute.RoutingType type;
        public final Polyline2.Point2 point;

        ShowCafeOnMapCommand(CourierRoute.RoutingType type, Polyline2.Point2 point) {
            super("showCafeOnMap", AddToEndSingleStrategy.class);
            this.type = type;
            this.point = point;
        }

        @Override
        public void apply(OrderDetailsView mvpView) {
            mvpView.showPoint(type, point);
        }
    }

    /**
     * order, products and appRatePossible are replayed as one unit. Only the newest
     * RenderOrderCommand is kept, and the list is held by reference.
     */
    @Override
    public void showOrderProducts(Order order, List<MapItem> products, boolean appRatePossible) {
        RenderOrderCommand command = new RenderOrderCommand(order, products, appRatePossible);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (OrderDetailsView view : views) {
            view.showOrderProducts(order, products, appRatePossible);
        }
        viewCommands.afterApply(command);
    }

    public class RenderOrderCommand extends ViewCommand<OrderDetailsView> {

        public final Order order;
        public final List<MapItem> products;
        public final boolean appRatePossible;

        RenderOrderCommand(Order order, List<MapItem> products, boolean appRatePossible) {
            super("renderOrder", AddToEndSingleStrategy.class);
            this.order = order;
            this.products = products;
            this.appRatePossible = appRatePossible;
        }

        @Override
        public void apply(OrderDetailsView mvpView) {
            mvpView.showOrderProducts(order, products, appRatePossible);
        }
    }

    /**
     * Passes no data. The command is discarded by its SkipStrategy, so only views attached at the
     * time see the default error.
     */
    @Override
    public void showDefaultError() {
        ShowDefaultErrorCommand command = new ShowDefaultErrorCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (OrderDetailsView view : views) {
            view.showDefaultError();
        }
        viewCommands.afterApply(command);
    }

    public class ShowDefaultErrorCommand extends ViewCommand<OrderDetailsView> {

        ShowDefaultErrorCommand() {
            super("showDefaultError", SkipStrategy.class);
        }

        @Override
        public void apply(OrderDetailsView mvpView) {
            mvpView.showDefaultError();
        }
    }

    /**
     * Wraps the string in ShowErrorCommand with tag showError. Like the other message calls, it is
     * not kept for views that attach later.
     */
    @Override
    public void showMessage(String error) {
        ShowErrorCommand command = new ShowErrorCommand(error);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (OrderDetailsView view : views) {
            view.showMessage(error);
        }
        viewCommands.afterApply(command);
    }

    public class ShowErrorCommand extends ViewCommand<OrderDetailsView> {

        public final String error;

        ShowErrorCommand(String error) {
            super("showError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(OrderDetailsView mvpView) {
            mvpView.showMessage(error);
        }
    }

    /**
     * Only the newest flag is kept. For example, setCompleted(false) followed by
     * setCompleted(true) leaves one command with value true for replay.
     */
    @Override
    public void setCompleted(boolean value) {
        ShowLostPopUpCommand command = new ShowLostPopUpCommand(value);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (OrderDetailsView view : views) {
            view.setCompleted(value);
        }
        viewCommands.afterApply(command);
    }

    public class ShowLostPopUpCommand extends ViewCommand<OrderDetailsView> {

        public final boolean value;

        ShowLostPopUpCommand(boolean value) {
            super("showLostPopUp", AddToEndSingleStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(OrderDetailsView mvpView) {
            mvpView.setCompleted(value);
        }
    }

    /**
     * The ExitCommand runs hideRoute once. It is queued while no view is attached and removed by
     * afterApply after it runs on attached views.
     */
    @Override
    public void hideRoute() {
        ExitCommand command = new ExitCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (OrderDetailsView view : views) {
            view.hideRoute();
        }
        viewCommands.afterApply(command);
    }

    public class ExitCommand extends ViewCommand<OrderDetailsView> {

        ExitCommand() {
            super("exit", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OrderDetailsView mvpView) {
            mvpView.hideRoute();
        }
    }

    /**
     * The product list is delivered once. If no view is attached it waits in the queue; once
     * shown, afterApply removes it so views that attach later do not receive it again.
     */
    @Override
    public void showAdditionalProducts(List<AdditionalProduct> products) {
        RenderAdditionalProductCommand command = new RenderAdditionalProductCommand(products);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (OrderDetailsView view : views) {
            view.showAdditionalProducts(products);
        }
        viewCommands.afterApply(command);
    }

    public class RenderAdditionalProductCommand extends ViewCommand<OrderDetailsView> {

        public final List<AdditionalProduct> products;

        RenderAdditionalProductCommand(List<AdditionalProduct> products) {
            super("renderAdditionalProduct", OneExecutionStateStrategy.class);
            this.products = products;
        }

        @Override
        public void apply(OrderDetailsView mvpView) {
            mvpView.showAdditionalProducts(products);
        }
    }

    /**
     * All four arguments form one command. route, planRoute and orders are kept by reference, and
     * only the latest ShowRouteCommand remains for replay.
     */
    @Override
    public void showRoute(Polyline2 route, Polyline2 planRoute,
                          List<Polyline2.Point2> orders, CourierRoute.RoutingType type) {
        ShowRouteCommand command = new ShowRouteCommand(route, planRoute, orders, type);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (OrderDetailsView view : views) {
            view.showRoute(route, planRoute, orders, type);
        }
        viewCommands.afterApply(command);
    }

    public class ShowRouteCommand extends ViewCommand<OrderDetailsView> {

        public final Polyline2 route;
        public final Polyline2 planRoute;
        public final List<Polyline2.Point2> orders;
        public final CourierRoute.RoutingType type;

        ShowRouteCommand(Polyline2 route, Polyline2 planRoute,
                         List<Polyline2.Point2> orders, CourierRoute.RoutingType type) {
            super("showRoute", AddToEndSingleStrategy.class);
            this.route = route;
            this.planRoute = planRoute;
            this.orders = orders;
            this.type = type;
        }

        @Override
        public void apply(OrderDetailsView mvpView) {
            mvpView.showRoute(route, planRoute, orders, type);
        }
    }

    /**
     * statusTitle, statusId and statuses are stored together, so a replay shows one consistent
     * status. A newer call replaces the kept one.
     */
    @Override
    public void showOrderStatus(String statusTitle, int statusId, List<Order.OrderItem> statuses) {
        RenderStatusesCommand command = new RenderStatusesCommand(statusTitle, statusId, statuses);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (OrderDetailsView view : views) {
            view.showOrderStatus(statusTitle, statusId, statuses);
        }
        viewCommands.afterApply(command);
    }

    public class RenderStatusesCommand extends ViewCommand<OrderDetailsView> {

        public final String statusTitle;
        public final int statusId;
        public final List<Order.OrderItem> statuses;

        RenderStatusesCommand(String statusTitle, int statusId, List<Order.OrderItem> statuses) {
            super("renderStatuses", AddToEndSingleStrategy.class);
            this.statusTitle = statusTitle;
            this.statusId = statusId;
            this.statuses = statuses;
        }

        @Override
        public void apply(OrderDetailsView mvpView) {
            mvpView.showOrderStatus(statusTitle, statusId, statuses);
        }
    }

    /**
     * No arguments. Nothing in this class removes the kept command afterwards, so each later
     * attach replays showOrderLoading until another call of this method replaces it with an
     * identical one.
     */
    @Override
    public void showOrderLoading() {
        DisableSelfCarArrivedButtonCommand command = new DisableSelfCarArrivedButtonCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (OrderDetailsView view : views) {
            view.showOrderLoading();
        }
        viewCommands.afterApply(command);
    }

    public class DisableSelfCarArrivedButtonCommand extends ViewCommand<OrderDetailsView> {

        DisableSelfCarArrivedButtonCommand() {
            super("disableSelfCarArrivedButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderDetailsView mvpView) {
            mvpView.showOrderLoading();
        }
    }

    /**
     * If called while no view is attached, this replays hideOrderDetails once on the next view to
     * attach. Otherwise it runs now and afterApply removes it.
     */
    @Override
    public void hideOrderDetails() {
        ShowUpdateAppDialogCommand command = new ShowUpdateAppDialogCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (OrderDetailsView view : views) {
            view.hideOrderDetails();
        }
        viewCommands.afterApply(command);
    }

    public class ShowUpdateAppDialogCommand extends ViewCommand<OrderDetailsView> {

        ShowUpdateAppDialogCommand() {
            super("showUpdateAppDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OrderDetailsView mvpView) {
            mvpView.hideOrderDetails();
        }
    }

    /**
     * The stop list is shown once. The command keeps the list reference until it has been applied
     * to a view.
     */
    @Override
    public void showStopList(List<CartItem2> stopList) {
        ShowConfirmStopListDialogCommand command = new ShowConfirmStopListDialogCommand(stopList);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (OrderDetailsView view : views) {
            view.showStopList(stopList);
        }
        viewCommands.afterApply(command);
    }

    public class ShowConfirmStopListDialogCommand extends ViewCommand<OrderDetailsView> {

        public final List<CartItem2> stopList;

        ShowConfirmStopListDialogCommand(List<CartItem2> stopList) {
            super("showConfirmStopListDialog", OneExecutionStateStrategy.class);
            this.stopList = stopList;
        }

        @Override
        public void apply(OrderDetailsView mvpView) {
            mvpView.showStopList(stopList);
        }
    }

    /**
     * The Float arguments are stored and passed on as objects, never unboxed here, so null values
     * reach the views unchanged. The latest summary is kept for replay.
     */
    @Override
    public void showBonusSummary(Float allDiscount, Float bonusesGained, Order order) {
        UpdateAmountInfoCommand command = new UpdateAmountInfoCommand(allDiscount, bonusesGained, order);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (OrderDetailsView view : views) {
            view.showBonusSummary(allDiscount, bonusesGained, order);
        }
        viewCommands.afterApply(command);
    }

    public class UpdateAmountInfoCommand extends ViewCommand<OrderDetailsView> {

        public final Float allDiscount;
        public final Float bonusesGained;
        public final Order order;

        UpdateAmountInfoCommand(Float allDiscount, Float bonusesGained, Order order) {
            super("updateAmountInfo", AddToEndSingleStrategy.class);
            this.allDiscount = allDiscount;
            this.bonusesGained = bonusesGained;
            this.order = order;
        }

        @Override
        public void apply(OrderDetailsView mvpView) {
            mvpView.showBonusSummary(allDiscount, bonusesGained, order);
        }
    }

    /**
     * Only the latest loading flag is kept. A view attaching after setLoadingVisible(true) and
     * then setLoadingVisible(false) receives just false.
     */
    @Override
    public void setLoadingVisible(boolean value) {
        ShowLoadingCommand command = new ShowLoadingCommand(value);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (OrderDetailsView view : views) {
            view.setLoadingVisible(value);
        }
        viewCommands.afterApply(command);
    }

    public class ShowLoadingCommand extends ViewCommand<OrderDetailsView> {

        public final boolean value;

        ShowLoadingCommand(boolean value) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(OrderDetailsView mvpView) {
            mvpView.setLoadingVisible(value);
        }
    }

    /**
     * orderId and the payment types go to showOrderTypes on the attached views, or wait in the
     * queue until one attaches. The command is removed after one run.
     */
    @Override
    public void showOrderTypes(int orderId, List<PaymentTypeModel> types) {
        NavigateToPaymentCommand command = new NavigateToPaymentCommand(orderId, types);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (OrderDetailsView view : views) {
            view.showOrderTypes(orderId, types);
        }
        viewCommands.afterApply(command);
    }

    public class NavigateToPaymentCommand extends ViewCommand<OrderDetailsView> {

        public final int orderId;
        public final List<PaymentTypeModel> types;

        NavigateToPaymentCommand(int orderId, List<PaymentTypeModel> types) {
            super("navigateToPayment", OneExecutionStateStrategy.class);
            this.orderId = orderId;
            this.types = types;
        }

        @Override
        public void apply(OrderDetailsView mvpView) {
            mvpView.showOrderTypes(orderId, types);
        }
    }

    /**
     * Follows the same one-shot rule as showOrderTypes. orderId and info are delivered once, and
     * the command is queued if no view is attached.
     */
    @Override
    public void showOrderInfo(int orderId, Order.OrderInfo info) {
        NavigateToTipsCommand command = new NavigateToTipsCommand(orderId, info);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (OrderDetailsView view : views) {
            view.showOrderInfo(orderId, info);
        }
        viewCommands.afterApply(command);
    }

    public class NavigateToTipsCommand extends ViewCommand<OrderDetailsView> {

        public final int orderId;
        public final Order.OrderInfo info;

        NavigateToTipsCommand(int orderId, Order.OrderInfo info) {
            super("navigateToTips", OneExecutionStateStrategy.class);
            this.orderId = orderId;
            this.info = info;
        }

        @Override
        public void apply(OrderDetailsView mvpView) {
            mvpView.showOrderInfo(orderId, info);
        }
    }

    /**
     * The latest OrderState is kept as a ShowNotificationCommand and replayed to views that attach
     * later; each new call replaces the previous one.
     */
    @Override
    public void showOrderState(OrderState state) {
        ShowNotificationCommand command = new ShowNotificationCommand(state);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (OrderDetailsView view : views) {
            view.showOrderState(state);
        }
        viewCommands.afterApply(command);
    }

    public class ShowNotificationCommand extends ViewCommand<OrderDetailsView> {

        public final OrderState state;

        ShowNotificationCommand(OrderState state) {
            super("showNotification", AddToEndSingleStrategy.class);
            this.state = state;
        }

        @Override
        public void apply(OrderDetailsView mvpView) {
            mvpView.showOrderState(state);
        }
    }

    /**
     * formatArgs is the varargs array, empty when no format arguments are passed. It reaches each
     * view as the same array and is not kept for replay.
     */
    @Override
    public void showFormattedMessage(int resId, Object... formatArgs) {
        ShowFormattedMessageCommand command = new ShowFormattedMessageCommand(resId, formatArgs);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (OrderDetailsView view : views) {
            view.showFormattedMessage(resId, formatArgs);
        }
        viewCommands.afterApply(command);
    }

    public class ShowFormattedMessageCommand extends ViewCommand<OrderDetailsView> {
        public final int resId;
        /**
         * Holds the caller's array as given; nothing copies it.
         */
        public final Object[] formatArgs;

        ShowFormattedMessageCommand(int resId, Object[] formatArgs) {
            super("showFormattedMessage", SkipStrategy.class);
            this.resId = resId;
            this.formatArgs = formatArgs;
        }

        @Override
        public void apply(OrderDetailsView mvpView) {
            mvpView.showFormattedMessage(resId, formatArgs);
        }
    }

    /**
     * The int message is passed through unchanged. The SkipStrategy command means nothing is
     * replayed to views that attach later.
     */
    @Override
    public void showMessageRes(int message) {
        ShowMessageResCommand command = new ShowMessageResCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (OrderDetailsView view : views) {
            view.showMessageRes(message);
        }
        viewCommands.afterApply(command);
    }

    public class ShowMessageResCommand extends ViewCommand<OrderDetailsView> {
        public final int message;

        ShowMessageResCommand(int message) {
            super("showMessageRes", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(OrderDetailsView mvpView) {
            mvpView.showMessageRes(message);
        }
    }
}
