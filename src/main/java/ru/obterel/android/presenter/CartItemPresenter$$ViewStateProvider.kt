/*
 * Supplies Moxy with this presenter's view state, returning a new CatalogViewState on every call.
 */
package ru.obterel.android.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.view.CatalogViewState

open class `CartItemPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return CatalogViewState()
    }
}
