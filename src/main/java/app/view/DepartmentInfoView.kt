/*
 * Declares a department info screen: one nullable department, a list with an optional selected id,
 * and a map zoom. Each method keeps only its latest call for replay.
 */
package app.view

import app.catalog3.Department
import app.view.base.LoadingView
import app.view.base.MessageView
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

interface DepartmentInfoView : MvpView, LoadingView, MessageView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showDepartmentInfo(departmentInfo: Department?)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showDepartmentsList(departmentsInfo: List<Department>, selectedId: Int?)
    /**
     * lat and lon are nullable, while zoom must always be supplied.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showMapZoom(lat: Double?, lon: Double?, zoom: Float)
}
