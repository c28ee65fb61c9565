package ru.obterel.android.presenter

import app.catalog3.PaymentTypeModel
import app.domain.model.PaymentCard
import app.domain.model.PaymentType
import app.support.GooglePayRequests
import app.usecase2.PayOrderUseCase
import app.view.PaymentTypesView
import callback.Callback
import moxy.InjectViewState
import payment.TipsResultEntity

/**
 * Tips for the courier of an order: the sum, the way to pay (the order's online payment types)
 * and the payment. Google Pay first asks the view for a token; a card payment may need a payment
 * page; when the tip is paid the receipt screen opens.
 */
@InjectViewState
class TipsPresenter(
    private val payOrderUseCase: PayOrderUseCase
) : BasePresenter<PaymentTypesView>() {

    private var orderId = 0
    private var types: List<PaymentType> = emptyList()
    private var currentType: PaymentType? = null
    private var tipAmount = 0
    private var isGooglePayAvailable = false

    /**
     * Call before the first attach with the order and the payment types it offers.
     */
    fun initialize(orderId: Int, types: List<PaymentTypeModel>?) {
        this.orderId = orderId
        this.types = types.orEmpty().map {
            PaymentType(
                type = PaymentType.DeliveryType.fromValue(it.type),
                code = it.type,
                title = it.title,
                merchant = it.merchant,
                gateway = it.gateway,
                disabled = it.disabled,
            )
        }
        currentType = this.types.firstOrNull { it.type != PaymentType.DeliveryType.GPAY }
            ?: this.types.firstOrNull()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showTypes(types, currentType)
    }

    fun setTipAmount(amount: Int) {
        tipAmount = amount
    }

    /**
     * The view shows Google Pay only once it is known to be available, so the types are shown
     * again.
     */
    fun setGooglePayAvailable(available: Boolean) {
        isGooglePayAvailable = available
        if (!available && currentType?.type == PaymentType.DeliveryType.GPAY) {
            currentType = types.firstOrNull { it.type != PaymentType.DeliveryType.GPAY }
        }
        viewState.showTypes(types, currentType)
    }

    /**
     * tag is the name of the type's DeliveryType, as the view tags its buttons.
     */
    fun selectPaymentType(tag: String) {
        types.firstOrNull { it.type.toString() == tag }?.let { currentType = it }
    }

    /**
     * With Google Pay chosen and no token yet, the view is asked to get one; otherwise the tip is
     * paid with the token or card given (a new card goes through the payment page).
     */
    fun pay(token: String?, card: PaymentCard?) {
        if (tipAmount <= 0) return
        val type = currentType
        if (type?.type == PaymentType.DeliveryType.GPAY && token == null) {
            val request = GooglePayRequests.buildPaymentDataRequest(
                tipAmount.toString(), type.gateway.orEmpty(), type.merchant.orEmpty()
            )
            if (request == null) {
                viewState.showDefaultError()
            } else {
                viewState.showRequest(request.toString())
            }
            return
        }
        viewState.setLoadingVisible(true)
        payOrderUseCase.execute(object : Callback<TipsResultEntity>() {
            override fun onSuccess(result: TipsResultEntity) {
                val paymentUrl = result.paymentUrl
                when {
                    !result.isSuccess -> {
                        viewState.setLoadingVisible(false)
                        if (result.error.isNullOrEmpty()) viewState.showDefaultError()
                        else viewState.showMessage(result.error)
                    }
                    // The card is charged on the payment page; its result comes to onPaymentSuccess.
                    !paymentUrl.isNullOrEmpty() -> viewState.openPaymentUrl(paymentUrl)
                    else -> onPaymentSuccess()
                }
            }

            override fun onError(e: Throwable) {
                viewState.setLoadingVisible(false)
                viewState.showError(e)
            }
        }, PayOrderUseCase.PayOrderParams(orderId, tipAmount, token, card))
    }

    fun onPaymentSuccess() {
        viewState.setLoadingVisible(false)
        viewState.openOrder(orderId)
    }

    override fun onDestroy() {
        payOrderUseCase.dispose()
        super.onDestroy()
    }
}
