/*
 * Declares the checkout screen contract that a presenter drives through an order: address and
 * cart, compensation and bonus settings, payment type and summary, date picking, gateway or
 * bank-invoice payment, and the result. The interface-level AddToEndSingle annotation applies to
 * methods without their own. As a result, showEmailError, showCart, showPaymentType,
 * showPaymentSummary, showCartType and showCartEmpty keep only their latest call and are replayed
 * on reattach. OneExecution methods such as showOrderNumber or showPaymentResult fire once.
 */
package app.view

import app.catalog3.CartItem
import app.catalog3.PaymentCard
import app.catalog3.PaymentTypeModel
import app.domain.model.Address
import app.domain.model.Cart
import app.domain.model.Compensation
import app.domain.model.Delivery
import app.domain.model.User
import app.view.base.MessageView
import app.view.base.LoadingView
import java.util.Date
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType
import settings.BonusSettings

// Интерфейс для View
@StateStrategyType(AddToEndSingleStrategy::class)
interface CheckoutView : MvpView, LoadingView, MessageView {
    /**
     * Delivered only to an attached screen; a skip issued while the screen is detached is dropped.
     */
    @StateStrategyType(SkipStrategy::class)
    fun skipCheckout()
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showCheckout()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showAddress(address: Address)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showCompensation(canUseCompensation: Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showCompensationList(compensation: List<Compensation>)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showSettingsBonus(settings: BonusSettings?, isVisibleBonusInfo: Boolean)
    /**
     * This method has no annotation of its own, so the interface-level AddToEndSingle strategy
     * applies and only the latest emptyEmail flag is kept for replay.
     */
    fun showEmailError(emptyEmail:Boolean)

    fun showCart(cart: Cart)

    fun showPaymentType(isEnabled: Boolean, type: Delivery.DeliveryType?, paymentTypeModel: PaymentTypeModel)

    fun showPaymentSummary(currentPaymentType: PaymentTypeModel, cart: Cart, cards: List<User.Card2>, userEmail: String)

    fun showCartType(cart: Cart, type: Delivery.DeliveryType?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCheckoutLoading()
    fun showCartEmpty()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showAddressTitle(title: String, city: String, subtitle: String?, isPrivateHouse: Boolean?, isSelfOrderType:Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPaymentLoading()
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showOrderNumber(orderNumber: Int?)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showStops(stopList: List<CartItem>, isCartEmpty: Boolean)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showGateway(key: String, gateway: String)
    /**
     * url is required, while qrUrl, bankInvoiceId and bankCachedPackage may be null. Being
     * one-shot, the call is not replayed to a recreated screen after it has run.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPaymentUrls(url: String, qrUrl: String?, bankInvoiceId: String?, bankCachedPackage: String?)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideCheckout()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPaymentVisibility(show: Boolean)

    /**
     * SkipStrategy: if no screen is attached, the picker request is lost rather than queued.
     * minDate is required, while currentCartDate may be null.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showDatePicker(minDate: Date, currentCartDate: Date?, isDelivery: Boolean, isRestaurant: Boolean)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPaymentResult(message: String?, type: Delivery.DeliveryType?, date: Date?, gtoken: String?, paymentCard: PaymentCard?)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPaymentSuccess()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showBankInvoice(bankInvoiceId: String, url: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showBonusCount(countBonus: String, isVisibleBonusProgram: Boolean)

}
