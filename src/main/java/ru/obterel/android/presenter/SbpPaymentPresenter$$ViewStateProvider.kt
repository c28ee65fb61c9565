/*
 * Supplies Moxy with a new PaymentListViewState each time the view state for SbpPaymentPresenter
 * is requested.
 */
package ru.obterel.android.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.view.PaymentListViewState

class `SbpPaymentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView?> {
        return PaymentListViewState()
    }
}
