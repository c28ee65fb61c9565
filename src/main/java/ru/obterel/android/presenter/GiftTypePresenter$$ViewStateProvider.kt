/*
 * Supplies the view state Moxy attaches to GiftTypePresenter: a new GiftsViewState on each call.
 */
package ru.obterel.android.presenter

import app.view.GiftsViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `GiftTypePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = GiftsViewState()
}
