package ru.obterel.android.presenter

import app.view.ReceiptViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `TipsReceiptPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Supplies a new ReceiptViewState as the view state Moxy uses for TipsReceiptPresenter.
     */
    override fun getViewState(): MvpViewState<out MvpView> = ReceiptViewState()
}
