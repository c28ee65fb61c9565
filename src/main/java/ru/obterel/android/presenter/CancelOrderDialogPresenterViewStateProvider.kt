/*
 * Gives Moxy the view state for CancelOrderDialogPresenter, creating a new FinalViewState on each
 * call.
 */
package ru.obterel.android.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.view.FinalViewState

class `CancelOrderDialogPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return FinalViewState()
    }
}
