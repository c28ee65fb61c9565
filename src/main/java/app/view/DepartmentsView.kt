/*
 * Declares a screen listing departments of a given DepartmentType, with loading, messages and
 * progress from the base views.
 */
package app.view

import app.catalog3.Department
import app.view.base.LoadingView
import app.view.base.MessageView
import app.view.base.ProgressView
import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.obterel.android.view.activity.DepartmentsInfoFlowFragment.DepartmentType

interface DepartmentsView : MvpView, LoadingView, MessageView, ProgressView {
    /**
     * One-shot: once this has run, a recreated screen is not handed the list again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDepartments(type: DepartmentType, departments: List<Department>)
}
