/*
 * Gives Moxy the view state for BonusProgramPresenter, creating a new BonusInfoViewState on each
 * call.
 */
package ru.obterel.android.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.view.BonusInfoViewState

class `BonusProgramPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return BonusInfoViewState()
    }
}
