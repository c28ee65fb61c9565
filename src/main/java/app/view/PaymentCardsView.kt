/*
 * Moxy view contract for saved cards. clearCards and showCards are stored under separate tags, so
 * a re-attached view replays both in the order of their latest calls. A clear that came after a
 * show therefore wipes the replayed cards.
 */
package app.view

import app.domain.model.User
import app.view.base.LoadingView
import app.view.base.MessageView
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

interface PaymentCardsView : MvpView, MessageView, LoadingView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun clearCards()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showCards(cards: List<User.Card2>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setActive(isActive: Boolean)
}
