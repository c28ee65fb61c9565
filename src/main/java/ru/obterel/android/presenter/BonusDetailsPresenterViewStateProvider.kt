/*
 * Gives Moxy the view state for BonusDetailsPresenter, creating a new BonusViewState on each call.
 */
package ru.obterel.android.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.view.BonusViewState

class `BonusDetailsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return BonusViewState()
    }
}
