/*
 * Supplies Moxy with a new ModifiersViewState each time this presenter's view state is requested.
 */
package ru.obterel.android.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.view.ModifiersViewState

class `SelectorOfComboMenuItemsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ModifiersViewState()
}
