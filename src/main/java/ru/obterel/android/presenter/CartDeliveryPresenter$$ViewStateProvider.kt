/*
 * Hands Moxy a new CartViewState on each getViewState call, so each presenter instance gets its
 * own command state.
 */
package ru.obterel.android.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.view.CartViewState

open class `CartDeliveryPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = CartViewState()

}
