/*
 * Holds the departments passed to setDepartments and pushes them to the view once, when the first
 * view attaches; an empty list is shown if none were set.
 */
package ru.obterel.android.presenter

import app.catalog3.Department
import moxy.InjectViewState
import app.view.DataListView

@InjectViewState
class DepartmentPresenter : BasePresenter<DataListView>() {
    private var departments: List<Department> = listOf()

    fun setDepartments(departmentInfo: List<Department>) {
        departments = departmentInfo
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showData(departments)
    }
}
