package ru.obterel.android.presenter

import app.view.TagsViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `TagsDialogPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Supplies a new TagsViewState as the view state Moxy uses for TagsDialogPresenter.
     */
    override fun getViewState(): MvpViewState<out MvpView> = TagsViewState()
}
