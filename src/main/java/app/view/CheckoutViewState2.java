/*
 * Records and forwards each CheckoutView call so that a view attached later still gets the
 * checkout screen's lasting state. Each override wraps its arguments in a nested ViewCommand and
 * hands it to viewCommands.beforeApply, where the command's Moxy strategy decides whether to queue
 * it. The override then calls the same method on each view in views and finally calls afterApply.
 * When no view is attached, the method returns before afterApply, so any queued command waits for
 * Moxy to replay it through apply on the next attach. Each command's strategy controls replay:
 * SkipStrategy never stores, AddToEndSingleStrategy keeps only the newest command of its class,
 * and OneExecutionStateStrategy drops a command after one delivery.
 */
package app.view;

import java.util.Date;
import java.util.List;

import settings.BonusSettings;
import app.catalog3.CartItem;
import app.catalog3.PaymentCard;
import app.catalog3.PaymentTypeModel;
import app.domain.model.Address;
import app.domain.model.Cart;
import app.domain.model.Compensation;
import app.domain.model.Delivery;
import app.domain.model.User;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class CheckoutViewState2 extends MvpViewState<CheckoutView> implements CheckoutView {


//===============================================================================================================================
    @Override
    public void skipCheckout() {
        // skipCheckout travels in ShowCreationErrorCommand, which uses SkipStrategy and is never
        // stored. The call reaches only the views attached right now, and it is lost if none is
        // attached.
        ShowCreationErrorCommand viewCommand = new ShowCreationErrorCommand();
        // beforeApply must run before the hasNotView check in every override, because that is
        // where the strategy queues the command. Moving it below the early return would stop
        // commands sent while detached from ever reaching a view.
        viewCommands.beforeApply(viewCommand);

        // Returning here skips afterApply. For OneExecutionStateStrategy commands this leaves the
        // command queued, so the next attached view gets it once; for SkipStrategy commands the
        // call is simply dropped.
        if (hasNotView()) {
            return;
        }

        // views holds the attached views inherited from MvpViewState. Each one receives the direct
        // interface call; the command's apply is used only when a stored command is replayed.
        for (CheckoutView view : views) {
            view.skipCheckout();
        }

        // afterApply runs only after every attached view has received the call. Here
        // OneExecutionStateStrategy removes its command, while AddToEndSingleStrategy leaves its
        // command queued for later attaches.
        viewCommands.afterApply(viewCommand);
    }

    //===============================================================================================================================
    public class ShowCreationErrorCommand extends ViewCommand<CheckoutView> {

        /**
         * The first super argument is the command tag and the second is the strategy class Moxy
         * uses for the queue. The tag reads showCreationError, while apply replays skipCheckout.
         */
        ShowCreationErrorCommand() {
            super("showCreationError", SkipStrategy.class);
        }

        /**
         * Replays skipCheckout on one view. SkipStrategy never puts this command in the queue, so
         * the queue never replays it.
         */
        @Override
        public void apply(CheckoutView mvpView) {
            mvpView.skipCheckout();
        }
    }

//===============================================================================================================================
    @Override
    public void showCheckout() {
        // showCheckout uses AddToEndSingleStrategy, so a new ShowPaymentErrorCommand replaces any
        // queued one of its class and stays queued after delivery. Trace: showCheckout and then
        // hideCheckout with a view attached leaves ShowPaymentErrorCommand queued and removes
        // NavigateToMenuCommand, so a view attached afterwards gets showCheckout again.
        ShowPaymentErrorCommand viewCommand = new ShowPaymentErrorCommand();
        viewCommands.beforeApply(viewCommand);

        if (hasNotView()) {
            return;
        }

        for (CheckoutView view : views) {
            view.showCheckout();
        }

        viewCommands.afterApply(viewCommand);
    }

    //===============================================================================================================================
    public class ShowPaymentErrorCommand extends ViewCommand<CheckoutView> {

        ShowPaymentErrorCommand() {
            // Tag showPaymentError. Because the strategy keeps this command after delivery, every
            // later attach replays showCheckout until a newer call of the same class replaces it.
            super("showPaymentError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CheckoutView mvpView) {
            mvpView.showCheckout();
        }
    }

//===============================================================================================================================

    @Override
    public void showSettingsBonus(BonusSettings bonusSettings, boolean isBonusOn) {
        // AddToEndSingleStrategy keeps only the newest UpdateBonusSettingsInfoCommand. For
        // example, showSettingsBonus(a, true) followed by showSettingsBonus(b, false) leaves one
        // queued command, and a view attached later receives only (b, false).
        UpdateBonusSettingsInfoCommand viewCommand = new UpdateBonusSettingsInfoCommand(bonusSettings, isBonusOn);
        viewCommands.beforeApply(viewCommand);

        if (hasNotView()) {
            return;
        }

        for (CheckoutView view : views) {
            view.showSettingsBonus(bonusSettings, isBonusOn);
        }

        viewCommands.afterApply(viewCommand);
    }
    //===============================================================================================================================
    public class UpdateBonusSettingsInfoCommand extends ViewCommand<CheckoutView> {

        /**
         * Holds the same BonusSettings reference the caller passed. A replay therefore shows that
         * object's state at replay time, not at the time of the call.
         */
        public final BonusSettings bonusSettings;
        public final boolean isBonusOn;

        UpdateBonusSettingsInfoCommand(BonusSettings bonusSettings, boolean isBonusOn) {
            super("updateBonusSettingsInfo", AddToEndSingleStrategy.class);
            this.bonusSettings = bonusSettings;
            this.isBonusOn = isBonusOn;
        }

        @Override
        public void apply(CheckoutView mvpView) {
            mvpView.showSettingsBonus(bonusSettings, isBonusOn);
        }
    }

//===============================================================================================================================

    @Override
    public void showPaymentType( boolean hasPaymentType, Delivery.DeliveryType deliveryType, PaymentTypeModel paymentType) {
        // showPaymentType queues EnablePayButtonCommand under AddToEndSingleStrategy, so all three
        // arguments are replaced together. A call with false and a null model followed by one with
        // true and a model leaves only the second triple for later attaches.
        EnablePayButtonCommand viewCommand = new EnablePayButtonCommand(hasPaymentType, deliveryType, paymentType);
        viewCommands.beforeApply(viewCommand);

        if (hasNotView()) {
            return;
        }

        for (CheckoutView view : views) {
            view.showPaymentType(hasPaymentType, deliveryType, paymentType);
        }

        viewCommands.afterApply(viewCommand);
    }
    //===============================================================================================================================
    public class EnablePayButtonCommand extends ViewCommand<CheckoutView> {

        public final boolean hasPaymentType;
        public final Delivery.DeliveryType deliveryType;
        public final PaymentTypeModel paymentType;

        EnablePayButtonCommand( boolean hasPaymentType, Delivery.DeliveryType deliveryType, PaymentTypeModel paymentType) {
            // Tag enabledPayButton. hasPaymentType, deliveryType and paymentType are replayed
            // exactly as received, including any null deliveryType or paymentType.
            super("enabledPayButton", AddToEndSingleStrategy.class);
            this.hasPaymentType = hasPaymentType;
            this.deliveryType = deliveryType;
            this.paymentType = paymentType;
        }

        @Override
        public void apply(CheckoutView mvpView) {
            mvpView.showPaymentType(hasPaymentType, deliveryType, paymentType);
        }
    }

//===============================================================================================================================

    @Override
    public void showCompensation(boolean hasCompensation) {
        // Only the latest compensation flag survives in the queue. If showCompensation(true) is
        // followed by showCompensation(false), a newly attached view sees false alone.
        ShowCompensationLayoutCommand viewCommand = new ShowCompensationLayoutCommand(hasCompensation);
        viewCommands.beforeApply(viewCommand);

        if (hasNotView()) {
            return;
        }

        for (CheckoutView view : views) {
            view.showCompensation(hasCompensation);
        }

        viewCommands.afterApply(viewCommand);
    }
    //===============================================================================================================================
    public class ShowCompensationLayoutCommand extends ViewCommand<CheckoutView> {

        public final boolean hasCompensation;

        ShowCompensationLayoutCommand(boolean hasCompensation) {
            super("showCompensationLayout", AddToEndSingleStrategy.class);
            this.hasCompensation = hasCompensation;
        }

        @Override
        public void apply(CheckoutView mvpView) {
            mvpView.showCompensation(hasCompensation);
        }
    }

//===============================================================================================================================

    @Override
    public void showError(Throwable error) {
        // showError uses ShowThrowErrorCommand with SkipStrategy. A view attached after this call
        // never receives the error, and with no view attached the error is dropped without being
        // shown.
        ShowThrowErrorCommand viewCommand = new ShowThrowErrorCommand(error);
        viewCommands.beforeApply(viewCommand);

        if (hasNotView()) {
            return;
        }

        for (CheckoutView view : views) {
            view.showError(error);
        }

        viewCommands.afterApply(viewCommand);
    }
    //===============================================================================================================================
    public class ShowThrowErrorCommand extends ViewCommand<CheckoutView> {

        /**
         * The Throwable lives only as long as this command object, which the queue never keeps.
         */
        public final Throwable error;

        ShowThrowErrorCommand(Throwable error) {
            super("showThrowError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(CheckoutView mvpView) {
            mvpView.showError(error);
        }
    }

//===============================================================================================================================

    @Override
    public void showAddress(Address address) {
        // The newest Address, null included, replaces any queued ShowAddressConfirmationCommand.
        // Every later attach receives it through showAddress.
        ShowAddressConfirmationCommand viewCommand = new ShowAddressConfirmationCommand(address);
        viewCommands.beforeApply(viewCommand);

        if (hasNotView()) {
            return;
        }

        for (CheckoutView view : views) {
            view.showAddress(address);
        }

        viewCommands.afterApply(viewCommand);
    }
    //===============================================================================================================================
    public class ShowAddressConfirmationCommand extends ViewCommand<CheckoutView> {

        public final Address address;

        ShowAddressConfirmationCommand(Address address) {
            super("showAddressConfirmation", AddToEndSingleStrategy.class);
            this.address = address;
        }

        @Override
        public void apply(CheckoutView mvpView) {
            mvpView.showAddress(address);
        }
    }

//===============================================================================================================================

    @Override
    public void showCartEmpty() {
        // showCartEmpty queues ShowAddressErrorCommand, a different class from
        // UpdateCartInfoCommand, so showCart does not remove it. Trace: showCart(c) then
        // showCartEmpty() leaves the queue as [UpdateCartInfoCommand, ShowAddressErrorCommand],
        // and a reattached view gets showCart(c) and then showCartEmpty().
        ShowAddressErrorCommand viewCommand = new ShowAddressErrorCommand();
        viewCommands.beforeApply(viewCommand);

        if (hasNotView()) {
            return;
        }

        for (CheckoutView view : views) {
            view.showCartEmpty();
        }

        viewCommands.afterApply(viewCommand);
    }
    //===============================================================================================================================
    public class ShowAddressErrorCommand extends ViewCommand<CheckoutView> {

        ShowAddressErrorCommand() {
            super("showAddressError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CheckoutView mvpView) {
            mvpView.showCartEmpty();
        }
    }

//===============================================================================================================================

    @Override
    public void showAddressTitle(String city, String address, String structureTitle, Boolean isPrivate, boolean forceShowBottomSheet) {
        // All five values are kept together under AddToEndSingleStrategy. If forceShowBottomSheet
        // was true in the newest call, each view attached later is also handed true until another
        // showAddressTitle replaces the command.
        UpdateAddressInfoCommand viewCommand = new UpdateAddressInfoCommand(city, address, structureTitle, isPrivate, forceShowBottomSheet);
        viewCommands.beforeApply(viewCommand);

        if (hasNotView()) {
            return;
        }

        for (CheckoutView view : views) {
            view.showAddressTitle(city, address, structureTitle, isPrivate, forceShowBottomSheet);
        }

        viewCommands.afterApply(viewCommand);
    }
    //===============================================================================================================================
    public class UpdateAddressInfoCommand extends ViewCommand<CheckoutView> {

        public final String city;
        public final String address;
        public final String structureTitle;
        /**
         * Boxed Boolean, so null can be stored and replayed, unlike the primitive
         * forceShowBottomSheet below.
         */
        public final Boolean isPrivate;
        public final boolean forceShowBottomSheet;

        UpdateAddressInfoCommand(String city, String address, String structureTitle, Boolean isPrivate, boolean forceShowBottomSheet) {
            super("updateAddressInfo", AddToEndSingleStrategy.class);
            this.city = city;
            this.address = address;
            this.structureTitle = structureTitle;
            this.isPrivate = isPrivate;
            this.forceShowBottomSheet = forceShowBottomSheet;
        }

        @Override
        public void apply(CheckoutView mvpView) {
            mvpView.showAddressTitle(city, address, structureTitle, isPrivate,forceShowBottomSheet);
        }
    }

//===============================================================================================================================

    @Override
    public void showCartType(Cart cart, Delivery.DeliveryType deliveryType) {
        // showCartType keeps the newest Cart and DeliveryType pair in the queue. Calls to showCart
        // use a separate command class and do not replace this one.
        UpdateDeliveryInfoPanelCommand viewCommand = new UpdateDeliveryInfoPanelCommand(cart, deliveryType);
        viewCommands.beforeApply(viewCommand);

        if (hasNotView()) {
            return;
        }

        for (CheckoutView view : views) {
            view.showCartType(cart, deliveryType);
        }

        viewCommands.afterApply(viewCommand);
    }
    //===============================================================================================================================
    public class UpdateDeliveryInfoPanelCommand extends ViewCommand<CheckoutView> {

        public final Cart cart;
        public final Delivery.DeliveryType deliveryType;

        UpdateDeliveryInfoPanelCommand(Cart cart, Delivery.DeliveryType deliveryType) {
            super("updateDeliveryInfoPanel", AddToEndSingleStrategy.class);
            this.cart = cart;
            this.deliveryType = deliveryType;
        }

        @Override
        public void apply(CheckoutView mvpView) {
            mvpView.showCartType(cart, deliveryType);
        }
    }

//===============================================================================================================================

    @Override
    public void showPaymentSummary(PaymentTypeModel cardData, Cart cart, List<User.Card2> cards, String email) {
        // Keeps the newest payment summary for replay. The cart, card list and email from the
        // latest call are reapplied to each view attached later.
        UpdatePaymentTypePanelCommand viewCommand = new UpdatePaymentTypePanelCommand(cardData, cart, cards, email);
        viewCommands.beforeApply(viewCommand);

        if (hasNotView()) {
            return;
        }

        for (CheckoutView view : views) {
            view.showPaymentSummary(cardData, cart, cards, email);
        }

        viewCommands.afterApply(viewCommand);
    }
    //===============================================================================================================================
    public class UpdatePaymentTypePanelCommand extends ViewCommand<CheckoutView> {

        public final PaymentTypeModel cardData;
        public final Cart cart;
        /**
         * The list reference is stored as passed, not copied. Elements added or removed by the
         * caller after this call appear in a later replay.
         */
        public final List<User.Card2> cards;
        public final String email;

        UpdatePaymentTypePanelCommand(PaymentTypeModel cardData, Cart cart, List<User.Card2> cards, String email) {
            super("updatePaymentTypePanel", AddToEndSingleStrategy.class);
            this.cardData = cardData;
            this.cart = cart;
            this.cards = cards;
            this.email = email;
        }

        @Override
        public void apply(CheckoutView mvpView) {
            mvpView.showPaymentSummary(cardData, cart, cards, email);
        }
    }

//===============================================================================================================================

    @Override
    public void showCheckoutLoading() {
        // showCheckoutLoading uses OneExecutionStateStrategy. The command is queued in beforeApply
        // and removed in afterApply once the attached views have it. Two calls made while detached
        // both stay queued, so the next attach receives showCheckoutLoading twice.
        SuccessChangeTimeCommand viewCommand = new SuccessChangeTimeCommand();
        viewCommands.beforeApply(viewCommand);

        if (hasNotView()) {
            return;
        }

        for (CheckoutView view : views) {
            view.showCheckoutLoading();
        }

        viewCommands.afterApply(viewCommand);
    }
    //===============================================================================================================================
    public class SuccessChangeTimeCommand extends ViewCommand<CheckoutView> {

        SuccessChangeTimeCommand() {
            // Tag successChangeTime, while apply replays showCheckoutLoading. After its single
            // delivery the command leaves the queue, so a later attach does not repeat it.
            super("successChangeTime", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CheckoutView mvpView) {
            mvpView.showCheckoutLoading();
        }
    }

//===============================================================================================================================

    @Override
    public void showMessageRes(int error) {
        // showMessageRes uses SkipStrategy, so the resource message appears only on views attached
        // at call time. Its tag showError is shared with ShowErrorCommand, but SkipStrategy stores
        // neither command, so the shared tag does not affect the queue.
        ShowErrorResourceCommand viewCommand = new ShowErrorResourceCommand(error);
        viewCommands.beforeApply(viewCommand);

        if (hasNotView()) {
            return;
        }

        for (CheckoutView view : views) {
            view.showMessageRes(error);
        }

        viewCommands.afterApply(viewCommand);
    }
    //===============================================================================================================================
    public class ShowErrorResourceCommand extends ViewCommand<CheckoutView> {

        /**
         * The int is forwarded unchanged; zero or any other value reaches showMessageRes without
         * checks here.
         */
        public final int error;

        ShowErrorResourceCommand(int error) {
            super("showError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(CheckoutView mvpView) {
            mvpView.showMessageRes(error);
        }
    }

//===============================================================================================================================

    @Override
    public void showMessage(String error) {
        // showMessage forwards the string as is, null included, and SkipStrategy keeps no copy for
        // views attached later.
        ShowErrorCommand viewCommand = new ShowErrorCommand(error);
        viewCommands.beforeApply(viewCommand);

        if (hasNotView()) {
            return;
        }

        for (CheckoutView view : views) {
            view.showMessage(error);
        }

        viewCommands.afterApply(viewCommand);
    }
    //===============================================================================================================================
    public class ShowErrorCommand extends ViewCommand<CheckoutView> {

        public final String error;

        ShowErrorCommand(String error) {
            super("showError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(CheckoutView mvpView) {
            mvpView.showMessage(error);
        }
    }

//===============================================================================================================================

    @Override
    public void showPaymentLoading() {
        // showPaymentLoading is delivered once. If no view is attached, it waits in the queue and
        // reaches the next attached view, then afterApply removes it.
        ShowSelfDeliveryCommand viewCommand = new ShowSelfDeliveryCommand();
        viewCommands.beforeApply(viewCommand);

        if (hasNotView()) {
            return;
        }

        for (CheckoutView view : views) {
            view.showPaymentLoading();
        }

        viewCommands.afterApply(viewCommand);
    }
    //===============================================================================================================================
    public class ShowSelfDeliveryCommand extends ViewCommand<CheckoutView> {

        ShowSelfDeliveryCommand() {
            super("showSelfDelivery", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CheckoutView mvpView) {
            mvpView.showPaymentLoading();
        }
    }

//===============================================================================================================================

    @Override
    public void showBonusCount(String bonusCount, boolean showBonusCount ) {
        // The bonus count and its visibility flag are delivered once under
        // OneExecutionStateStrategy. A view attached after that delivery does not get them again,
        // unlike the bonus settings from showSettingsBonus, which stay queued.
        ShowBonusSwitcherCommand viewCommand = new ShowBonusSwitcherCommand(bonusCount, showBonusCount);
        viewCommands.beforeApply(viewCommand);

        if (hasNotView()) {
            return;
        }

        for (CheckoutView view : views) {
            view.showBonusCount(bonusCount, showBonusCount);
        }

        viewCommands.afterApply(viewCommand);
    }
    //===============================================================================================================================
    public class ShowBonusSwitcherCommand extends ViewCommand<CheckoutView> {

        public final String bonusCount;
        public final boolean showBonusCount;

        ShowBonusSwitcherCommand(String bonusCount, boolean showBonusCount ) {
            super("showBonusSwitcher", OneExecutionStateStrategy.class);
            this.bonusCount = bonusCount;
            this.showBonusCount = showBonusCount;
        }

        @Override
        public void apply(CheckoutView mvpView) {
            mvpView.showBonusCount(bonusCount, showBonusCount);
        }
    }

//===============================================================================================================================

    @Override
    public void showPaymentVisibility(boolean isVisible) {
        // Every call while detached is queued separately, not merged. Trace:
        // showPaymentVisibility(false) and then (true) with no view leaves both commands, and the
        // next attach applies false and then true in that order.
        ShowShimmerCommand viewCommand = new ShowShimmerCommand(isVisible);
        viewCommands.beforeApply(viewCommand);

        if (hasNotView()) {
            return;
        }

        for (CheckoutView view : views) {
            view.showPaymentVisibility(isVisible);
        }

        viewCommands.afterApply(viewCommand);
    }
    //===============================================================================================================================
    public class ShowShimmerCommand extends ViewCommand<CheckoutView> {

        public final boolean isVisible;

        ShowShimmerCommand(boolean isVisible) {
            super("showShimmer", OneExecutionStateStrategy.class);
            this.isVisible = isVisible;
        }

        @Override
        public void apply(CheckoutView mvpView) {
            mvpView.showPaymentVisibility(isVisible);
        }
    }

//===============================================================================================================================
    @Override
    public void showCompensationList(List<Compensation> list ) {
        // The newest compensation list replaces any queued ShowCompensationAmountCommand and is
        // replayed on each later attach.
        ShowCompensationAmountCommand viewCommand = new ShowCompensationAmountCommand(list);
        viewCommands.beforeApply(viewCommand);

        if (hasNotView()) {
            return;
        }

        for (CheckoutView view : views) {
            view.showCompensationList(list);
        }

        viewCommands.afterApply(viewCommand);
    }
    //===============================================================================================================================
    public class ShowCompensationAmountCommand extends ViewCommand<CheckoutView> {

        /**
         * Stored by reference, so changes the caller makes to the list after this call are visible
         * when the command is replayed.
         */
        public final List<Compensation> list;

        ShowCompensationAmountCommand(List<Compensation> list ) {
            super("showCompensationAmount", AddToEndSingleStrategy.class);
            this.list = list;
        }

        @Override
        public void apply(CheckoutView mvpView) {
            mvpView.showCompensationList(list);
        }
    }


//===============================================================================================================================

    @Override
    public void showOrderNumber(Integer number) {
        // The boxed Integer may be null and is forwarded as is. The command is delivered once, or
        // held until the next attach if no view is present.
        ShowCurrentOrderCommand viewCommand = new ShowCurrentOrderCommand(number);
        viewCommands.beforeApply(viewCommand);

        if (hasNotView()) {
            return;
        }

        for (CheckoutView view : views) {
            view.showOrderNumber(number);
        }

        viewCommands.afterApply(viewCommand);
    }
    //===============================================================================================================================
    public class ShowCurrentOrderCommand extends ViewCommand<CheckoutView> {

        public final Integer number;

        ShowCurrentOrderCommand(Integer number) {
            super("showCurrentOrder", OneExecutionStateStrategy.class);
            this.number = number;
        }

        @Override
        public void apply(CheckoutView mvpView) {
            mvpView.showOrderNumber(number);
        }
    }

//===============================================================================================================================

    @Override
    public void showStops(List<CartItem> cartItems, boolean clearCart) {
        // The stop list and the clearCart flag travel together and are delivered once. A view
        // attached after that delivery does not see the dialog request again.
        ShowStopListDialogCommand viewCommand = new ShowStopListDialogCommand(cartItems, clearCart);
        viewCommands.beforeApply(viewCommand);

        if (hasNotView()) {
            return;
        }

        for (CheckoutView view : views) {
            view.showStops(cartItems, clearCart);
        }

        viewCommands.afterApply(viewCommand);
    }
    //===============================================================================================================================
    public class ShowStopListDialogCommand extends ViewCommand<CheckoutView> {

        public final List<CartItem> cartItems;
        public final boolean clearCart;

        ShowStopListDialogCommand(List<CartItem> cartItems, boolean clearCart) {
            super("showStopListDialog", OneExecutionStateStrategy.class);
            this.cartItems = cartItems;
            this.clearCart = clearCart;
        }

        @Override
        public void apply(CheckoutView mvpView) {
            mvpView.showStops(cartItems, clearCart);
        }
    }

//===============================================================================================================================

    @Override
    public void showGateway(String transactionID, String gateway) {
        // showGateway is delivered once under OneExecutionStateStrategy. After afterApply removes
        // the command, a reattached view does not receive transactionID and gateway again.
        NavigateToCloudPaymentCommand viewCommand = new NavigateToCloudPaymentCommand(transactionID, gateway);
        viewCommands.beforeApply(viewCommand);

        if (hasNotView()) {
            return;
        }

        for (CheckoutView view : views) {
            view.showGateway(transactionID, gateway);
        }

        viewCommands.afterApply(viewCommand);
    }
    //===============================================================================================================================
    public class NavigateToCloudPaymentCommand extends ViewCommand<CheckoutView> {

        public final String transactionID;
        public final String gateway;

        NavigateToCloudPaymentCommand(String transactionID, String gateway) {
            super("navigateToCloudPayment", OneExecutionStateStrategy.class);
            this.transactionID = transactionID;
            this.gateway = gateway;
        }

        @Override
        public void apply(CheckoutView mvpView) {
            mvpView.showGateway(transactionID, gateway);
        }
    }

//===============================================================================================================================

    @Override
    public void showPaymentUrls(String paymentUrl, String customerKey, String bankOrderId, String packageBank) {
        // The four payment strings go out once, together. If the call arrives while detached, the
        // next attached view receives them and the command is then removed.
        NavigateToPaymentCommand viewCommand = new NavigateToPaymentCommand(paymentUrl, customerKey, bankOrderId, packageBank);
        viewCommands.beforeApply(viewCommand);

        if (hasNotView()) {
            return;
        }

        for (CheckoutView view : views) {
            view.showPaymentUrls(paymentUrl, customerKey, bankOrderId, packageBank);
        }

        viewCommands.afterApply(viewCommand);
    }
    //===============================================================================================================================
    public class NavigateToPaymentCommand extends ViewCommand<CheckoutView> {

        public final String paymentUrl;
        public final String customerKey;
        public final String bankOrderId;
        public final String packageBank;

        NavigateToPaymentCommand(String paymentUrl, String customerKey, String bankOrderId, String packageBank) {
            super("navigateToPayment", OneExecutionStateStrategy.class);
            this.paymentUrl = paymentUrl;
            this.customerKey = customerKey;
            this.bankOrderId = bankOrderId;
            this.packageBank = packageBank;
        }

        @Override
        public void apply(CheckoutView mvpView) {
            mvpView.showPaymentUrls(paymentUrl, customerKey, bankOrderId, packageBank);
        }
    }

//===============================================================================================================================

    @Override
    public void hideCheckout() {
        // hideCheckout is delivered once and then leaves the queue. Any queued
        // ShowPaymentErrorCommand from showCheckout remains, because the strategies clear only
        // commands of their own class or the command itself.
        NavigateToMenuCommand viewCommand = new NavigateToMenuCommand();
        viewCommands.beforeApply(viewCommand);

        if (hasNotView()) {
            return;
        }

        for (CheckoutView view : views) {
            view.hideCheckout();
        }

        viewCommands.afterApply(viewCommand);
    }
    //===============================================================================================================================
    public class NavigateToMenuCommand extends ViewCommand<CheckoutView> {

        NavigateToMenuCommand() {
            super("navigateToMenu", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CheckoutView mvpView) {
            mvpView.hideCheckout();
        }
    }

//===============================================================================================================================

    @Override
    public void showPaymentResult(String orderId, Delivery.DeliveryType deliveryType, Date time, String idPayment, PaymentCard paymentCard) {
        // Five values are delivered once under OneExecutionStateStrategy, or kept until the next
        // attach if no view is present.
        ShowConfirmTimeDialogCommand viewCommand = new ShowConfirmTimeDialogCommand(orderId, deliveryType, time, idPayment, paymentCard);
        viewCommands.beforeApply(viewCommand);

        if (hasNotView()) {
            return;
        }

        for (CheckoutView view : views) {
            view.showPaymentResult(orderId, deliveryType, time, idPayment, paymentCard);
        }

        viewCommands.afterApply(viewCommand);
    }
    //===============================================================================================================================
    public class ShowConfirmTimeDialogCommand extends ViewCommand<CheckoutView> {

        public final String orderId;
        public final Delivery.DeliveryType deliveryType;
        /**
         * java.util.Date is mutable and stored by reference, so a change made to the same object
         * before a replay is what the view receives.
         */
        public final Date time;
        public final String idPayment;
        public final PaymentCard paymentCard;

        ShowConfirmTimeDialogCommand(String orderId, Delivery.DeliveryType deliveryType, Date time, String idPayment, PaymentCard paymentCard) {
            super("showConfirmTimeDialog", OneExecutionStateStrategy.class);
            this.orderId = orderId;
            this.deliveryType = deliveryType;
            this.time = time;
            this.idPayment = idPayment;
            this.paymentCard = paymentCard;
        }

        @Override
        public void apply(CheckoutView mvpView) {
            mvpView.showPaymentResult(orderId, deliveryType, time, idPayment, paymentCard);
        }
    }

//===============================================================================================================================

    @Override
    public void showDatePicker(Date minDate, Date maxTime, boolean previousWasRestaurantSelfOrder, boolean currentIsRestaurantSelfOrder) {
        // showDatePicker uses SkipStrategy, so the picker reaches only views attached now. Both
        // restaurant flags and the two Date bounds are forwarded unchanged and are not kept for
        // later views.
        ShowTimeChangingDialogCommand viewCommand = new ShowTimeChangingDialogCommand(minDate, maxTime, previousWasRestaurantSelfOrder, currentIsRestaurantSelfOrder);
        viewCommands.beforeApply(viewCommand);

        if (hasNotView()) {
            return;
        }

        for (CheckoutView view : views) {
            view.showDatePicker(minDate, maxTime, previousWasRestaurantSelfOrder, currentIsRestaurantSelfOrder);
        }

        viewCommands.afterApply(viewCommand);
    }
    //===============================================================================================================================
    public class ShowTimeChangingDialogCommand extends ViewCommand<CheckoutView> {

        public final Date minDate;
        public final Date maxTime;
        public final boolean previousWasRestaurantSelfOrder;
        public final boolean currentIsRestaurantSelfOrder;

        ShowTimeChangingDialogCommand(Date minDate, Date maxTime, boolean previousWasRestaurantSelfOrder, boolean currentIsRestaurantSelfOrder) {
            super("showTimeChangingDialog", SkipStrategy.class);
            this.minDate = minDate;
            this.maxTime = maxTime;
            this.previousWasRestaurantSelfOrder = previousWasRestaurantSelfOrder;
            this.currentIsRestaurantSelfOrder = currentIsRestaurantSelfOrder;
        }

        @Override
        public void apply(CheckoutView mvpView) {
            mvpView.showDatePicker(minDate, maxTime, previousWasRestaurantSelfOrder, currentIsRestaurantSelfOrder);
        }
    }


//===============================================================================================================================

    @Override
    public void showPaymentSuccess() {
        // showPaymentSuccess is delivered once. If it arrives while detached, it waits and is
        // applied to the next attached view, then removed.
        ShowConfirmIngredientChangeDialogCommand viewCommand = new ShowConfirmIngredientChangeDialogCommand();
        viewCommands.beforeApply(viewCommand);

        if (hasNotView()) {
            return;
        }

        for (CheckoutView view : views) {
            view.showPaymentSuccess();
        }

        viewCommands.afterApply(viewCommand);
    }
    //===============================================================================================================================
    public class ShowConfirmIngredientChangeDialogCommand extends ViewCommand<CheckoutView> {

        ShowConfirmIngredientChangeDialogCommand() {
            super("showConfirmIngredientChangeDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CheckoutView mvpView) {
            mvpView.showPaymentSuccess();
        }
    }

//===============================================================================================================================

    @Override
    public void setLoadingVisible(boolean visible) {
        // Only the newest ShowLoadingCommand stays queued. setLoadingVisible(true) followed by
        // setLoadingVisible(false) replays false alone. If the last call was true, each later
        // attach shows loading again until a false call replaces it.
        ShowLoadingCommand viewCommand = new ShowLoadingCommand(visible);
        viewCommands.beforeApply(viewCommand);

        if (hasNotView()) {
            return;
        }

        for (CheckoutView view : views) {
            view.setLoadingVisible(visible);
        }

        viewCommands.afterApply(viewCommand);
    }
    //===============================================================================================================================
    public class ShowLoadingCommand extends ViewCommand<CheckoutView> {

        public final boolean visible;

        ShowLoadingCommand(boolean visible) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(CheckoutView mvpView) {
            mvpView.setLoadingVisible(visible);
        }
    }

//===============================================================================================================================

    @Override
    public void showCart(Cart cart) {
        // showCart keeps the newest Cart for every later attach. It does not clear
        // ShowAddressErrorCommand, so the replay order follows the order in which the two commands
        // were last queued.
        UpdateCartInfoCommand viewCommand = new UpdateCartInfoCommand(cart);
        viewCommands.beforeApply(viewCommand);

        if (hasNotView()) {
            return;
        }

        for (CheckoutView view : views) {
            view.showCart(cart);
        }

        viewCommands.afterApply(viewCommand);
    }
    //===============================================================================================================================
    public class UpdateCartInfoCommand extends ViewCommand<CheckoutView> {

        public final Cart cart;

        UpdateCartInfoCommand(Cart cart) {
            super("updateCartInfo", AddToEndSingleStrategy.class);
            this.cart = cart;
        }

        @Override
        public void apply(CheckoutView mvpView) {
            mvpView.showCart(cart);
        }
    }

//===============================================================================================================================

    @Override
    public void showBankInvoice(String bankInvoiceId, String externalOrderId) {
        // The invoice and external order ids are delivered once. A view attached after that
        // delivery does not receive them again.
        NavigateToSberPayCommand viewCommand = new NavigateToSberPayCommand(bankInvoiceId, externalOrderId);
        viewCommands.beforeApply(viewCommand);

        if (hasNotView()) {
            return;
        }

        for (CheckoutView view : views) {
            view.showBankInvoice(bankInvoiceId, externalOrderId);
        }

        viewCommands.afterApply(viewCommand);
    }
    //===============================================================================================================================
    public class NavigateToSberPayCommand extends ViewCommand<CheckoutView> {

        public final String bankInvoiceId;
        public final String externalOrderId;

        NavigateToSberPayCommand(String bankInvoiceId, String externalOrderId) {
            super("navigateToSberPay", OneExecutionStateStrategy.class);
            this.bankInvoiceId = bankInvoiceId;
            this.externalOrderId = externalOrderId;
        }

        @Override
        public void apply(CheckoutView mvpView) {
            mvpView.showBankInvoice(bankInvoiceId, externalOrderId);
        }
    }

//===============================================================================================================================

    @Override
    public void showEmailError(boolean isVisible) {
        // The latest email error visibility survives in the queue. A true flag keeps being
        // replayed to new views until showEmailError(false) replaces it.
        ShowEmailErrorCommand viewCommand = new ShowEmailErrorCommand(isVisible);
        viewCommands.beforeApply(viewCommand);

        if (hasNotView()) {
            return;
        }

        for (CheckoutView view : views) {
            view.showEmailError(isVisible);
        }

        viewCommands.afterApply(viewCommand);
    }
    //===============================================================================================================================
    public class ShowEmailErrorCommand extends ViewCommand<CheckoutView> {

        public final boolean isVisible;

        ShowEmailErrorCommand(boolean isVisible) {
            super("showEmailError", AddToEndSingleStrategy.class);
            this.isVisible = isVisible;
        }

        @Override
        public void apply(CheckoutView mvpView) {
            mvpView.showEmailError(isVisible);
        }
    }

//===============================================================================================================================

    @Override
    public void showDefaultError() {
        // Same sequence as the longer overrides: beforeApply, an early return when no view is
        // attached, the forward to each view, then afterApply. SkipStrategy means a call made
        // while detached is lost.
        ShowDefaultErrorCommand command = new ShowDefaultErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (CheckoutView view : views) {
            view.showDefaultError();
        }
        viewCommands.afterApply(command);
    }

    /**
     * Carries no arguments; apply replays showDefaultError on one view, but SkipStrategy keeps it
     * out of the queue.
     */
    public class ShowDefaultErrorCommand extends ViewCommand<CheckoutView> {
        ShowDefaultErrorCommand() {
            super("showDefaultError", SkipStrategy.class);
        }

        @Override
        public void apply(CheckoutView mvpView) {
            mvpView.showDefaultError();
        }
    }

    /**
     * formatArgs arrives as an array. A call with no extra arguments yields an empty array, and
     * the same array instance is passed to each view and stored in the command.
     */
    @Override
    public void showFormattedMessage(int resId, Object... formatArgs) {
        ShowFormattedMessageCommand command = new ShowFormattedMessageCommand(resId, formatArgs);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (CheckoutView view : views) {
            view.showFormattedMessage(resId, formatArgs);
        }
        viewCommands.afterApply(command);
    }

    public class ShowFormattedMessageCommand extends ViewCommand<CheckoutView> {
        public final int resId;
        /**
         * The varargs array is kept by reference, not copied, so every view in views sees the same
         * elements.
         */
        public final Object[] formatArgs;

        ShowFormattedMessageCommand(int resId, Object[] formatArgs) {
            // SkipStrategy: the formatted message is shown only to views attached at call time and
            // is never replayed.
            super("showFormattedMessage", SkipStrategy.class);
            this.resId = resId;
            this.formatArgs = formatArgs;
        }

        @Override
        public void apply(CheckoutView mvpView) {
            mvpView.showFormattedMessage(resId, formatArgs);
        }
    }
}
