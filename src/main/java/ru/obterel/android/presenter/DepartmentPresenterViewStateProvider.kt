/*
 * Supplies DepartmentsViewState as the view state for DepartmentPresenter whenever Moxy requests
 * one.
 */
package ru.obterel.android.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.view.DepartmentsViewState

class `DepartmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return DepartmentsViewState()
    }
}
