/*
 * Moxy view contract that shows compensations together with a list of Int values, or hides them.
 * Only the latest show call is replayed to a re-attached view.
 */
package app.view

import app.domain.model.Compensation
import app.view.base.LoadingView
import app.view.base.MessageView
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface CompensationsView : MvpView, LoadingView, MessageView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showCompensations(compensations: List<Compensation>, currents: List<Int>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideCompensations()
}
