/*
 * Gives Moxy an InfoViewState as the view state for AgreementPresenter.
 */
package ru.obterel.android.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import app.view.InfoViewState

@Suppress("unused")
class `AgreementPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return InfoViewState()
    }
}
