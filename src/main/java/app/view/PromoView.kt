/*
 * Declares a promo screen. Active and inactive promo texts run once, while a change from a
 * cancelled to a new PromoEvent is replayed.
 */
package app.view

import app.domain.model.PromoEvent
import app.view.base.MessageView
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface PromoView : MvpView, MessageView {
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showActivePromo(activePromo: String)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showInactivePromos(inActivePromo: String, removePromo: String)
    /**
     * The cancelled and new events are passed together, and only the latest pair is kept.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showPromoChange(promoCancelled:PromoEvent, promoNew:PromoEvent)
}
