package ru.obterel.android.presenter

import app.view.ChatViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `MessagesPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Supplies a new ChatViewState as the view state Moxy uses for MessagesPresenter.
     */
    override fun getViewState(): MvpViewState<out MvpView> = ChatViewState()
}
