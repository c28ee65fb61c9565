/*
 * Chooses the first screen at launch from the settings and then the cart. An empty referral shows
 * the empty-referral screen. Otherwise the cached catalog-layout flag is synced with the settings.
 * If the tutorial has been shown, loadCart runs; if not, the view gets the referral and bonus
 * flags. A settings error also falls through to loadCart. loadCart saves the cart's city when none
 * is cached, and shows or hides the referral intro based on departmentKey.
 */
package ru.obterel.android.presenter

import app.cart.usecase.RefreshCartUseCase
import app.domain.model.Cart
import app.usecase.base.GetSettings
import app.view.ReferralView
import callback.Callback
import moxy.InjectViewState
import ru.obterel.android.data.cache.AppCache
import settings.Settings3

@InjectViewState
class LaunchPresenter(
        private val cache: AppCache,
        private val settingsUseCase: GetSettings,
        private val cartUseCase: RefreshCartUseCase
) : BasePresenter<ReferralView>() {

    fun loadSettings() {
        settingsUseCase.execute(object : Callback<Settings3>() {
            override fun onSuccess(settings: Settings3) {
                if (settings.isReferralEmpty) {
                    viewState.showEmptyReferral()
                } else {
                    if (cache.isHorizontalCatalog != settings.isHorizontalCatalog) {
                        cache.isHorizontalCatalog = settings.isHorizontalCatalog
                    }
                    if (cache.isTutorialShown) {
                        loadCart()
                    } else {
                        viewState.setProgramFlags(
                                settings.isReferralEnabled,
                                settings.bonusSettings?.isEnabled ?: false
                        )
                    }
                }
            }

            override fun onError(t: Throwable) = loadCart()

        }, null)
    }

    private fun loadCart() {
        cartUseCase.execute(object : Callback<Cart>() {
            override fun onSuccess(cart: Cart) {
                // -1 means no city is cached. A cart without cityId leaves the value at -1, so a
                // later load tries again.
                if (cache.city == -1) cache.city = cart.cityId ?: -1
                // A department key of "0" shows the intro, and so does a failed cart load.
                if (cart.departmentKey == "0") {
                    viewState.showReferralIntro()
                } else {
                    viewState.hideReferralIntro()
                }
            }

            override fun onError(throwable: Throwable) {
                viewState.showReferralIntro()
            }

        }, RefreshCartUseCase.Params(true))
    }

}
