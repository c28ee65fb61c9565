/*
 * Supplies Moxy with a new DialogViewState each time the view state for SearchFeedbackPresenter is
 * requested.
 */
package ru.obterel.android.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.view.DialogViewState

class `SearchFeedbackPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView?> {
        return DialogViewState()
    }
}
