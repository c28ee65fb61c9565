/*
 * Records every AddressView2 call for the address and map screen as a Moxy view command and then
 * forwards it to each attached view, so a view attaching later can be restored. Each method builds
 * its command, calls viewCommands.beforeApply, returns when no view is attached, calls the same
 * method on every view, and then calls afterApply. The strategies fall into three groups. The
 * address list, title, delivery types, map location, address details, loading and progress states
 * keep their latest value for replay. The banner, city, stop-list and delivery-type dialog calls
 * are replayed once and then removed. All error and message calls are delivered only to views
 * attached at that moment.
 */
package app.view;

import java.util.List;

import app.catalog3.CurrentLocation;
import app.catalog3.CartItem;
import app.catalog3.DeliveryAddress;
import app.domain.model.Delivery;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class AddressMapViewState extends MvpViewState<AddressView2> implements AddressView2 {
    @Override
    public void showAddressList(List<DeliveryAddress> addresses) {
        // The address list reference is kept as is. With AddToEndSingleStrategy only the latest
        // list waits for replay, so two calls made while detached restore just the second list.
        ShowDepartmentAddressesOnMapCommand command = new ShowDepartmentAddressesOnMapCommand(addresses);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AddressView2 view : views) {
            view.showAddressList(addresses);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showTitle(String cityName) {
        // The latest city name is kept queued and replayed to each view that attaches.
        ShowCurrentCityNameCommand command = new ShowCurrentCityNameCommand(cityName);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AddressView2 view : views) {
            view.showTitle(cityName);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showBanners(boolean showBanners) {
        // OneExecutionStateStrategy applies here. showBanners(true) made while detached is applied
        // to the next view that attaches and then removed, so later reattaches do not repeat it.
        ExitCommand command = new ExitCommand(showBanners);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AddressView2 view : views) {
            view.showBanners(showBanners);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showError(Throwable throwable) {
        // SkipStrategy means a throwable reported with no view attached is dropped rather than
        // replayed.
        ShowThrowErrorCommand command = new ShowThrowErrorCommand(throwable);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AddressView2 view : views) {
            view.showError(throwable);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showTypes(List<? extends Delivery.DeliveryType> deliveryTypes, Delivery.DeliveryType currentType) {
        // The wildcard list and the current type are stored together, so a replay always pairs the
        // types with the selection that came with them.
        ShowDeliveryTypesCommand command = new ShowDeliveryTypesCommand(deliveryTypes, currentType);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AddressView2 view : views) {
            view.showTypes(deliveryTypes, currentType);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showMessage(boolean show, int message) {
        // This is the boolean-and-id overload of showMessage. Its command is queued with
        // AddToEndSingleStrategy and replays showMessage(show, message), so a view attaching later
        // sees the last show/hide state.
        ShowAddressErrorCommand command = new ShowAddressErrorCommand(show, message);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AddressView2 view : views) {
            view.showMessage(show, message);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showMessage(String error) {
        // This is the String overload. Unlike the boolean one it uses SkipStrategy, so the text
        // reaches only views attached now.
        ShowErrorCommand command = new ShowErrorCommand(error);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AddressView2 view : views) {
            view.showMessage(error);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showCity(java.lang.Integer city) {
        // city is a boxed Integer and is passed through as is, including null. The call is
        // replayed once to the next view that attaches and then removed.
        ShowSelectCityFragmentCommand command = new ShowSelectCityFragmentCommand(city);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AddressView2 view : views) {
            view.showCity(city);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showLoadingState(boolean active, boolean cityLoad) {
        // Both flags travel in one command. Example: showLoadingState(true, true) then
        // showLoadingState(false, true) while detached replays only (false, true).
        ShowAddressLoadingCommand command = new ShowAddressLoadingCommand(active, cityLoad);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AddressView2 view : views) {
            view.showLoadingState(active, cityLoad);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setProgressVisible(boolean visible) {
        // The visibility flag is queued with AddToEndSingleStrategy and replayed through
        // setProgressVisible, so the last value wins.
        ShowConnectionErrorCommand command = new ShowConnectionErrorCommand(visible);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AddressView2 view : views) {
            view.setProgressVisible(visible);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showStops(List<CartItem> stops) {
        // The stop list is shown once. If no view is attached it waits, is applied to the first
        // view that attaches, and then is dropped from the queue.
        ShowStopListDialogCommand command = new ShowStopListDialogCommand(stops);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AddressView2 view : views) {
            view.showStops(stops);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showAddressDetails(DeliveryAddress address, String cityTimeZone) {
        // The address and its time-zone string are kept together, so replay shows the details with
        // the zone they were sent with.
        ShowAddressCommand command = new ShowAddressCommand(address, cityTimeZone);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AddressView2 view : views) {
            view.showAddressDetails(address, cityTimeZone);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showAddressError(boolean show, String message) {
        // The show flag and String message are queued together. The latest pair is replayed, so
        // showAddressError(false, null) after an earlier true call restores the hidden state.
        ShowAddressErrorMessageCommand command = new ShowAddressErrorMessageCommand(show, message);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AddressView2 view : views) {
            view.showAddressError(show, message);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showMapLocation(double lat, double lon, Float zoom) {
        // lat and lon are primitives, while zoom is a boxed Float passed on as is, including null.
        // Example: calls with (1.0, 2.0, null) and then (3.0, 4.0, 15f) while detached replay only
        // the second.
        ShowLocationCommand command = new ShowLocationCommand(lat, lon, zoom);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AddressView2 view : views) {
            view.showMapLocation(lat, lon, zoom);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        // This is the latest loading visibility, replayed to views that attach later.
        ShowLoadingCommand command = new ShowLoadingCommand(visible);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AddressView2 view : views) {
            view.setLoadingVisible(visible);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showMessageRes(int message) {
        // The int id goes to showMessageRes unresolved, and with no view attached the call is
        // dropped.
        ShowErrorCodeCommand command = new ShowErrorCodeCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AddressView2 view : views) {
            view.showMessageRes(message);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showDeliveryType(int deliveryType, int cityId, CurrentLocation location) {
        // The three arguments are captured together and the call is replayed at most once.
        // showDeliveryType(1, 5, loc) made while detached reaches the next attaching view and is
        // then removed.
        ShowSearchDialogCommand command = new ShowSearchDialogCommand(deliveryType, cityId, location);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AddressView2 view : views) {
            view.showDeliveryType(deliveryType, cityId, location);
        }

        viewCommands.afterApply(command);
    }

    /**
     * apply replays showTypes with the stored list and current type. The list is the caller's
     * reference, not a copy.
     */
    public class ShowDeliveryTypesCommand extends ViewCommand<AddressView2> {
        public final List<? extends Delivery.DeliveryType> deliveryTypes;
        public final Delivery.DeliveryType currentType;

        ShowDeliveryTypesCommand(List<? extends Delivery.DeliveryType> deliveryTypes, Delivery.DeliveryType currentType) {
            super("showDeliveryTypes", AddToEndSingleStrategy.class);
            this.deliveryTypes = deliveryTypes;
            this.currentType = currentType;
        }

        @Override
        public void apply(AddressView2 mvpView) {
            mvpView.showTypes(deliveryTypes, currentType);
        }
    }

    public class ShowCurrentCityNameCommand extends ViewCommand<AddressView2> {
        public final java.lang.String cityName;

        ShowCurrentCityNameCommand(java.lang.String cityName) {
            super("showCurrentCityName", AddToEndSingleStrategy.class);
            this.cityName = cityName;
        }

        @Override
        public void apply(AddressView2 mvpView) {
            mvpView.showTitle(cityName);
        }
    }

    /**
     * apply replays showAddressList with the stored address list.
     */
    public class ShowDepartmentAddressesOnMapCommand extends ViewCommand<AddressView2> {
        public final java.util.List<app.catalog3.DeliveryAddress> addresses;

        ShowDepartmentAddressesOnMapCommand(java.util.List<app.catalog3.DeliveryAddress> addresses) {
            super("showDepartmentAddressesOnMap", AddToEndSingleStrategy.class);
            this.addresses = addresses;
        }

        @Override
        public void apply(AddressView2 mvpView) {
            mvpView.showAddressList(addresses);
        }
    }

    /**
     * The one-execution strategy set in this constructor is what keeps this call from being
     * replayed on later reattaches.
     */
    public class ShowSearchDialogCommand extends ViewCommand<AddressView2> {
        public final int deliveryType;
        public final int cityId;
        public final app.catalog3.CurrentLocation location;

        ShowSearchDialogCommand(int deliveryType, int cityId, app.catalog3.CurrentLocation location) {
            super("showSearchDialog", OneExecutionStateStrategy.class);
            this.deliveryType = deliveryType;
            this.cityId = cityId;
            this.location = location;
        }

        @Override
        public void apply(AddressView2 mvpView) {
            mvpView.showDeliveryType(deliveryType, cityId, location);
        }
    }

    public class ShowSelectCityFragmentCommand extends ViewCommand<AddressView2> {
        /**
         * This is the boxed city id exactly as received, and it may be null.
         */
        public final java.lang.Integer cityId;

        ShowSelectCityFragmentCommand(java.lang.Integer cityId) {
            super("showSelectCityFragment", OneExecutionStateStrategy.class);
            this.cityId = cityId;
        }

        @Override
        public void apply(AddressView2 mvpView) {
            mvpView.showCity(cityId);
        }
    }

    /**
     * The field lng holds the value passed as lon to showMapLocation and is given back in the same
     * position on replay.
     */
    public class ShowLocationCommand extends ViewCommand<AddressView2> {
        public final double lat;
        /**
         * This holds the second coordinate argument of showMapLocation.
         */
        public final double lng;
        public final java.lang.Float zoom;

        ShowLocationCommand(double lat, double lng, java.lang.Float zoom) {
            super("showLocation", AddToEndSingleStrategy.class);
            this.lat = lat;
            this.lng = lng;
            this.zoom = zoom;
        }

        @Override
        public void apply(AddressView2 mvpView) {
            mvpView.showMapLocation(lat, lng, zoom);
        }
    }

    /**
     * apply replays showBanners with the stored flag, once, under OneExecutionStateStrategy.
     */
    public class ExitCommand extends ViewCommand<AddressView2> {
        public final boolean showBanners;

        ExitCommand(boolean showBanners) {
            super("exit", OneExecutionStateStrategy.class);
            this.showBanners = showBanners;
        }

        @Override
        public void apply(AddressView2 mvpView) {
            mvpView.showBanners(showBanners);
        }
    }

    public class ShowAddressCommand extends ViewCommand<AddressView2> {
        public final app.catalog3.DeliveryAddress address;
        public final java.lang.String timeZone;

        /**
         * Both values are copied into the fields address and timeZone, which apply hands to
         * showAddressDetails.
         */
        ShowAddressCommand(app.catalog3.DeliveryAddress addressModel, java.lang.String cityTimeZone) {
            super("showAddress", AddToEndSingleStrategy.class);
            address = addressModel;
            timeZone = cityTimeZone;
        }

        @Override
        public void apply(AddressView2 mvpView) {
            mvpView.showAddressDetails(address, timeZone);
        }
    }

    public class ShowAddressErrorMessageCommand extends ViewCommand<AddressView2> {
        public final boolean show;
        public final java.lang.String message;

        ShowAddressErrorMessageCommand(boolean show, java.lang.String message) {
            super("showAddressError", AddToEndSingleStrategy.class);
            this.show = show;
            this.message = message;
        }

        @Override
        public void apply(AddressView2 mvpView) {
            mvpView.showAddressError(show, message);
        }
    }

    /**
     * This shares the tag string showAddressError with ShowAddressErrorMessageCommand, but it
     * stores an int id and replays the boolean-and-id overload of showMessage.
     */
    public class ShowAddressErrorCommand extends ViewCommand<AddressView2> {
        public final boolean show;
        public final int messageId;

        ShowAddressErrorCommand(boolean show, int message) {
            super("showAddressError", AddToEndSingleStrategy.class);
            this.show = show;
            this.messageId = message;
        }

        @Override
        public void apply(AddressView2 mvpView) {
            mvpView.showMessage(show, messageId);
        }
    }

    /**
     * apply replays showLoadingState with both stored flags in the original order.
     */
    public class ShowAddressLoadingCommand extends ViewCommand<AddressView2> {
        public final boolean active;
        public final boolean cityLoad;

        ShowAddressLoadingCommand(boolean active, boolean cityLoad) {
            super("showAddressLoading", AddToEndSingleStrategy.class);
            this.active = active;
            this.cityLoad = cityLoad;
        }

        @Override
        public void apply(AddressView2 mvpView) {
            mvpView.showLoadingState(active, cityLoad);
        }
    }

    public class ShowStopListDialogCommand extends ViewCommand<AddressView2> {
        public final java.util.List<CartItem> stops;

        ShowStopListDialogCommand(java.util.List<CartItem> stops) {
            super("showStopListDialog", OneExecutionStateStrategy.class);
            this.stops = stops;
        }

        @Override
        public void apply(AddressView2 mvpView) {
            mvpView.showStops(stops);
        }
    }

    /**
     * apply hands the stored show flag to setLoadingVisible.
     */
    public class ShowLoadingCommand extends ViewCommand<AddressView2> {
        public final boolean show;

        ShowLoadingCommand(boolean show) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(AddressView2 mvpView) {
            mvpView.setLoadingVisible(show);
        }
    }

    /**
     * This shares the tag showError with ShowErrorCodeCommand; this one replays the String
     * overload of showMessage.
     */
    public class ShowErrorCommand extends ViewCommand<AddressView2> {
        public final java.lang.String error;

        ShowErrorCommand(java.lang.String error) {
            super("showError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(AddressView2 mvpView) {
            mvpView.showMessage(error);
        }
    }

    /**
     * The stored int is handed to showMessageRes.
     */
    public class ShowErrorCodeCommand extends ViewCommand<AddressView2> {
        public final int messageId;

        ShowErrorCodeCommand(int message) {
            super("showError", SkipStrategy.class);
            this.messageId = message;
        }

        @Override
        public void apply(AddressView2 mvpView) {
            mvpView.showMessageRes(messageId);
        }
    }

    /**
     * The stored throwable is handed to showError. Because of SkipStrategy, apply runs only if the
     * command is applied directly.
     */
    public class ShowThrowErrorCommand extends ViewCommand<AddressView2> {
        public final java.lang.Throwable throwable;

        ShowThrowErrorCommand(java.lang.Throwable throwable) {
            super("showThrowError", SkipStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(AddressView2 mvpView) {
            mvpView.showError(throwable);
        }
    }

    /**
     * The stored flag is handed to setProgressVisible.
     */
    public class ShowConnectionErrorCommand extends ViewCommand<AddressView2> {
        public final boolean show;

        ShowConnectionErrorCommand(boolean show) {
            super("showConnectionError", AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(AddressView2 mvpView) {
            mvpView.setProgressVisible(show);
        }
    }

    @Override
    public void showDefaultError() {
        // SkipStrategy applies here, so only views attached right now receive the default error.
        ShowDefaultErrorCommand command = new ShowDefaultErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (AddressView2 view : views) {
            view.showDefaultError();
        }
        viewCommands.afterApply(command);
    }

    public class ShowDefaultErrorCommand extends ViewCommand<AddressView2> {
        ShowDefaultErrorCommand() {
            super("showDefaultError", SkipStrategy.class);
        }

        @Override
        public void apply(AddressView2 mvpView) {
            mvpView.showDefaultError();
        }
    }

    @Override
    public void showFormattedMessage(int resId, Object... formatArgs) {
        // The varargs array is stored by reference and given unchanged to each view's
        // showFormattedMessage; with no view attached the call is dropped.
        ShowFormattedMessageCommand command = new ShowFormattedMessageCommand(resId, formatArgs);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (AddressView2 view : views) {
            view.showFormattedMessage(resId, formatArgs);
        }
        viewCommands.afterApply(command);
    }

    /**
     * This keeps resId and the formatArgs array so apply can call showFormattedMessage with the
     * same arguments.
     */
    public class ShowFormattedMessageCommand extends ViewCommand<AddressView2> {
        public final int resId;
        public final Object[] formatArgs;

        ShowFormattedMessageCommand(int resId, Object[] formatArgs) {
            super("showFormattedMessage", SkipStrategy.class);
            this.resId = resId;
            this.formatArgs = formatArgs;
        }

        @Override
        public void apply(AddressView2 mvpView) {
            mvpView.showFormattedMessage(resId, formatArgs);
        }
    }
}
