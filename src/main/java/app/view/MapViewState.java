/*
 * Queues and forwards RouteView calls using the Moxy MvpViewState pattern: build a command, let
 * its strategy update viewCommands, call every attached view, then run afterApply. The route
 * drawing, point, completion flag, route visibility, delivery-type text and loading flag are each
 * kept as a single latest entry and replayed to views that attach later. hideRoute and
 * showStopList are delivered only once. Errors and messages use SkipStrategy and are lost when no
 * view is attached.
 */
package app.view;

import moxy.viewstate.strategy.SkipStrategy;
import app.domain.model.CartItem2;
import java.util.List;

import app.domain.model.CourierRoute.RoutingType;
import app.domain.model.Polyline2;
import app.domain.model.Polyline2.Point2;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Inherits the views set and the viewCommands queue from MvpViewState and acts as a RouteView for
 * its caller.
 */
public class MapViewState
        extends MvpViewState<RouteView>
        implements RouteView {

    @Override
    public void setRouteVisible(boolean isShow) {
        // Only the newest visibility flag is kept for a later view.
        ShowMapCommand command = new ShowMapCommand(isShow);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (RouteView view : this.views) {
            view.setRouteVisible(isShow);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showDeliveryType(String deliveryType) {
        // Latest delivery type wins; it is replayed to each view that attaches.
        RenderToolbarTitleCommand command = new RenderToolbarTitleCommand(deliveryType);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (RouteView view : this.views) {
            view.showDeliveryType(deliveryType);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showPoint(RoutingType type, Point2 point) {
        // The point and its routing type are kept together as a single entry, so a new call
        // replaces both.
        ShowCafeOnMapCommand command = new ShowCafeOnMapCommand(type, point);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (RouteView view : this.views) {
            view.showPoint(type, point);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void setCompleted(boolean value) {
        // setCompleted is stored as ShowLostPopUpCommand, and the flag travels in its visible
        // field.
        ShowLostPopUpCommand command = new ShowLostPopUpCommand(value);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (RouteView view : this.views) {
            view.setCompleted(value);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void hideRoute() {
        // One-shot: after the views receive hideRoute, the command leaves the queue, while kept
        // commands such as showRoute remain and are replayed on the next attach.
        ExitCommand command = new ExitCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (RouteView view : this.views) {
            view.hideRoute();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showRoute(Polyline2 route, Polyline2 planRoute, List<Point2> orders, RoutingType type) {
        // Re-queuing moves the command to the end, so replay order follows the latest calls.
        // Example: showRoute, then showPoint, then showRoute again while detached leaves the queue
        // as showPoint then showRoute, and the view draws the point first.
        ShowRouteCommand command = new ShowRouteCommand(route, planRoute, orders, type);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (RouteView view : this.views) {
            view.showRoute(route, planRoute, orders, type);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void setLoadingVisible(boolean value) {
        // Loading flag, only the last value kept.
        ShowLoadingCommand command = new ShowLoadingCommand(value);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (RouteView view : this.views) {
            view.setLoadingVisible(value);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Holds both polylines, the order points and the routing type; the type is stored as routeMode
     * and passed back fourth.
     */
    public class ShowRouteCommand extends ViewCommand<RouteView> {

        public final Polyline2 route;
        public final Polyline2 planRoute;
        public final List<Point2> orders;
        public final RoutingType routeMode;

        ShowRouteCommand(Polyline2 route, Polyline2 planRoute,
                         List<Point2> orders, RoutingType type) {
            super("showRoute", AddToEndSingleStrategy.class);
            this.route = route;
            this.planRoute = planRoute;
            this.orders = orders;
            this.routeMode = type;
        }

        @Override
        public void apply(RouteView mvpView) {
            mvpView.showRoute(route, planRoute, orders, routeMode);
        }

    }

    /**
     * Replays showPoint with the stored routeMode and point.
     */
    public class ShowCafeOnMapCommand extends ViewCommand<RouteView> {

        public final RoutingType routeMode;
        public final Point2 point;

        ShowCafeOnMapCommand(RoutingType type, Point2 point) {
            super("showCafeOnMap", AddToEndSingleStrategy.class);
            this.routeMode = type;
            this.point = point;
        }

        @Override
        public void apply(RouteView mvpView) {
            mvpView.showPoint(routeMode, point);
        }

    }

    /**
     * visible carries the setCompleted argument and is fed back to setCompleted.
     */
    public class ShowLostPopUpCommand extends ViewCommand<RouteView> {

        public final boolean visible;

        ShowLostPopUpCommand(boolean value) {
            super("showLostPopUp", AddToEndSingleStrategy.class);
            this.visible = value;
        }

        @Override
        public void apply(RouteView mvpView) {
            mvpView.setCompleted(visible);
        }

    }

    /**
     * Replays setRouteVisible with the stored flag.
     */
    public class ShowMapCommand extends ViewCommand<RouteView> {

        public final boolean visible;

        ShowMapCommand(boolean isShow) {
            super("showMap", AddToEndSingleStrategy.class);
            this.visible = isShow;
        }

        @Override
        public void apply(RouteView mvpView) {
            mvpView.setRouteVisible(visible);
        }

    }

    /**
     * Carries no data; apply calls hideRoute.
     */
    public class ExitCommand extends ViewCommand<RouteView> {

        ExitCommand() {
            super("exit", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RouteView mvpView) {
            mvpView.hideRoute();
        }

    }

    /**
     * Holds the delivery type string passed to showDeliveryType.
     */
    public class RenderToolbarTitleCommand extends ViewCommand<RouteView> {

        public final String deliveryType;

        RenderToolbarTitleCommand(String deliveryType) {
            super("renderToolbarTitle", AddToEndSingleStrategy.class);
            this.deliveryType = deliveryType;
        }

        @Override
        public void apply(RouteView mvpView) {
            mvpView.showDeliveryType(deliveryType);
        }

    }

    /**
     * Replays setLoadingVisible with the stored flag.
     */
    public class ShowLoadingCommand extends ViewCommand<RouteView> {

        public final boolean visible;

        ShowLoadingCommand(boolean value) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.visible = value;
        }

        @Override
        public void apply(RouteView mvpView) {
            mvpView.setLoadingVisible(visible);
        }

    }

    @Override
    public void showDefaultError() {
        // The default error reaches only views attached right now.
        ShowDefaultErrorCommand command = new ShowDefaultErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (RouteView view : views) {
            view.showDefaultError();
        }
        viewCommands.afterApply(command);
    }

    public class ShowDefaultErrorCommand extends ViewCommand<RouteView> {
        ShowDefaultErrorCommand() {
            super("showDefaultError", SkipStrategy.class);
        }

        @Override
        public void apply(RouteView mvpView) {
            mvpView.showDefaultError();
        }
    }

    @Override
    public void showError(Throwable error) {
        // The throwable is passed to the current views and is not kept afterwards.
        ShowErrorCommand command = new ShowErrorCommand(error);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (RouteView view : views) {
            view.showError(error);
        }
        viewCommands.afterApply(command);
    }

    public class ShowErrorCommand extends ViewCommand<RouteView> {
        public final Throwable error;

        ShowErrorCommand(Throwable error) {
            super("showError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(RouteView mvpView) {
            mvpView.showError(error);
        }
    }

    @Override
    public void showFormattedMessage(int resId, Object... formatArgs) {
        // The varargs array is handed unchanged to each attached view.
        ShowFormattedMessageCommand command = new ShowFormattedMessageCommand(resId, formatArgs);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (RouteView view : views) {
            view.showFormattedMessage(resId, formatArgs);
        }
        viewCommands.afterApply(command);
    }

    public class ShowFormattedMessageCommand extends ViewCommand<RouteView> {
        public final int resId;
        public final Object[] formatArgs;

        ShowFormattedMessageCommand(int resId, Object[] formatArgs) {
            super("showFormattedMessage", SkipStrategy.class);
            this.resId = resId;
            this.formatArgs = formatArgs;
        }

        @Override
        public void apply(RouteView mvpView) {
            mvpView.showFormattedMessage(resId, formatArgs);
        }
    }

    @Override
    public void showMessage(String error) {
        // Plain text message, dropped when detached.
        ShowMessageCommand command = new ShowMessageCommand(error);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (RouteView view : views) {
            view.showMessage(error);
        }
        viewCommands.afterApply(command);
    }

    public class ShowMessageCommand extends ViewCommand<RouteView> {
        public final String error;

        ShowMessageCommand(String error) {
            super("showMessage", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(RouteView mvpView) {
            mvpView.showMessage(error);
        }
    }

    @Override
    public void showMessageRes(int message) {
        // Resource message, dropped when detached.
        ShowMessageResCommand command = new ShowMessageResCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (RouteView view : views) {
            view.showMessageRes(message);
        }
        viewCommands.afterApply(command);
    }

    public class ShowMessageResCommand extends ViewCommand<RouteView> {
        public final int message;

        ShowMessageResCommand(int message) {
            super("showMessageRes", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(RouteView mvpView) {
            mvpView.showMessageRes(message);
        }
    }

    @Override
    public void showStopList(List<CartItem2> stopList) {
        // The stop list is delivered once: it is held while detached and removed after delivery,
        // so a later attach does not show it again.
        ShowStopListCommand command = new ShowStopListCommand(stopList);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (RouteView view : views) {
            view.showStopList(stopList);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Holds the caller's list reference, so the view sees the list as it stands when apply runs.
     */
    public class ShowStopListCommand extends ViewCommand<RouteView> {
        public final List<CartItem2> stopList;

        ShowStopListCommand(List<CartItem2> stopList) {
            super("showStopList", OneExecutionStateStrategy.class);
            this.stopList = stopList;
        }

        @Override
        public void apply(RouteView mvpView) {
            mvpView.showStopList(stopList);
        }
    }
}
