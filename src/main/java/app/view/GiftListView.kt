/*
 * Moxy view contract for the gift list: the latest gift list is kept and replayed on reattach,
 * while hideLoading runs once and is dropped.
 */
package app.view

import app.checkout.ProductAdapterEntity
import app.view.base.MessageView
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface GiftListView : MvpView, MessageView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showGifts(gifts: List<ProductAdapterEntity>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideLoading()
}
