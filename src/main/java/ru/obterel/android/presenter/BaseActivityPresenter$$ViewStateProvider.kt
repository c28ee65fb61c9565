/*
 * Gives Moxy a ThrowErrorViewState as the view state for BaseActivityPresenter.
 */
package ru.obterel.android.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import app.view.ThrowErrorViewState

@Suppress("unused")
class `BaseActivityPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return ThrowErrorViewState()
    }
}
