/*
 * Shows an amount with a list of banknotes and stores the amount the user picks. On the first
 * attach it loads the last cart, then, only after that succeeds, the localization settings. It
 * passes the cart's clean total and the configured banknotes to the view. applyChange writes the
 * picked amount into the shared AppCache and tells the view to show banknotes after a delay.
 */
package ru.obterel.android.presenter

import callback.Callback
import app.cart.usecase.GetCartUseCase
import app.domain.settings.Localization as LocalizationSettings
import app.domain.model.Cart
import io.reactivex.Observable
import moxy.InjectViewState
import ru.obterel.android.data.cache.AppCache
import app.usecase4.SettingsUseCase
import app.view.CleanAmountView
import java.util.concurrent.TimeUnit
import io.reactivex.android.schedulers.AndroidSchedulers

@InjectViewState
class CartChangePresenter(
    private val appCache: AppCache,
    private val getLastObtainedCartUseCase: GetCartUseCase,
    private val getLocalizationSettingsUseCase: SettingsUseCase
) : BasePresenter<CleanAmountView>() {

    /**
     * If the settings fail to load, the amount is still shown, with an empty banknote list.
     */
    private fun loadSettingsForChange(change: Float) {
        getLocalizationSettingsUseCase.execute(object : Callback<LocalizationSettings>() {
            override fun onSuccess(settings: LocalizationSettings) {
                viewState.showCleanAmount(change, settings.banknotes)
            }

            override fun onError(e: Throwable) {
                viewState.showCleanAmount(change, emptyList())
            }
        }, null)
    }

    private fun loadLastCart() {
        getLastObtainedCartUseCase.execute(object : Callback<Cart>() {
            override fun onSuccess(cart: Cart) {
                loadSettingsForChange(cart.totalAmountClean)
            }

            // If the cart cannot be loaded, the settings are never requested, and only a default
            // error is shown.
            override fun onError(e: Throwable) {
                viewState.showDefaultError()
            }
        }, null)
    }

    fun applyChange(change: String) {
        // Text that is not a whole number, such as "12.5", makes toInt throw before anything is
        // stored or scheduled.
        appCache.cartPayChange = change.toInt()
        // The view is told to show banknotes 1500 ms later, on the Android main thread. The timer
        // is kept with the presenter's other disposables.
        addDisposable(
            Observable
                .timer(1500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    viewState.showBanknotes()
                }
        )
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadLastCart()
    }
}
