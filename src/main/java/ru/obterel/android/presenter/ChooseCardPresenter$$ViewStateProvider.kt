package ru.obterel.android.presenter

import app.view.CardViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ChooseCardPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Supplies a new CardViewState as the view state Moxy uses for ChooseCardPresenter.
     */
    override fun getViewState(): MvpViewState<out MvpView> = CardViewState()
}
