/*
 * Supplies Moxy with a new CardListViewState each time the view state for SavedCardsPresenter is
 * requested.
 */
package ru.obterel.android.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.view.CardListViewState

class `SavedCardsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView?> {
        return CardListViewState()
    }
}
