/*
 * Declares a screen for a list of CartItem2, with variants that add an IngredientChange message or
 * show a dialog with a title and button texts. Each method keeps its latest call for replay.
 */
package app.view

import app.domain.model.CartItem2
import app.domain.model.IngredientChange
import app.view.base.LoadingView
import app.view.base.MessageView
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

interface ItemListView : MvpView, LoadingView, MessageView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showItemList(items: List<CartItem2>)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showItemsMessage(items: List<CartItem2>, mes: IngredientChange)
    /**
     * This flag is kept and replayed like the other calls, so a recreated screen gets the last
     * navigation flag again.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun navigateToMenu(isNavigateToMenu:Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showItemsDialog(items: List<CartItem2>, title: String, okText: String, cancelText: String)
}
