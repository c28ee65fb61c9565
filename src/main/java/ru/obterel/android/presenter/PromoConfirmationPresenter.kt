package ru.obterel.android.presenter

import callback.Callback
import app.cart.usecase.GetCartUseCase
import app.domain.model.Cart
import app.view.PromoView
import moxy.InjectViewState

@InjectViewState
class PromoConfirmationPresenter(private val getLastObtainedCartUseCase: GetCartUseCase) :
    BasePresenter<PromoView>() {
    private var inactivePromo = ""
    private var promoCode = ""

    fun showPromos() {
        viewState.showInactivePromos(inactivePromo, promoCode)
    }

    fun showPromoCode() {
        viewState.showActivePromo(promoCode)
    }

    fun applyPromo(promoCode: String?, inActivePromo: String?) {
        // Null inputs are stored as empty strings so showPromos and showPromoCode always pass
        // strings. The cart is fetched only when both codes are given.
        this.inactivePromo = inActivePromo ?: ""
        this.promoCode = promoCode ?: ""
        promoCode ?: return
        inActivePromo ?: return
        showPromoItems(promoCode, inActivePromo)
    }

    private fun showPromoItems(promoCode: String, inactivePromo: String) {
        getLastObtainedCartUseCase.execute(
            object : Callback<Cart>() {
                override fun onSuccess(cart: Cart) {
                    // Nothing is shown unless both codes match a promotion in the cart.
                    val deactivatedPromotion =
                        cart.promotions.firstOrNull { it.promocode == inactivePromo } ?: return
                    val activatedPromotion =
                        cart.promotions.firstOrNull { it.promocode == promoCode } ?: return
                    viewState.showPromoChange(deactivatedPromotion, activatedPromotion)
                }

                override fun onError(e: Throwable) = Unit
            },
            null
        )
    }
}
