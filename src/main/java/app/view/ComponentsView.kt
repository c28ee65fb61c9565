/*
 * Declares a screen for a list of CartComponent. The loading signal runs once, while the latest
 * component list is kept and replayed on reattach.
 */
package app.view

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import cart.CartComponent

// Интерфейс для View
interface ComponentsView : MvpView {
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showComponentsLoading()
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showComponents(components: List<CartComponent>)
}
