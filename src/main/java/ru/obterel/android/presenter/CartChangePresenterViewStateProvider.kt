/*
 * Gives Moxy the view state for CartChangePresenter, creating a new ChangeViewState on each call.
 */
package ru.obterel.android.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.view.ChangeViewState

class `CartChangePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return ChangeViewState()
    }
}
