/*
 * Declares a combo modifier screen. showComboModifier passes one nullable model once, and
 * showModifierGroup sends a titled group of models.
 */
package app.view

import app.catalog3.CatalogItemModel
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface ComboModifierView : MvpView {
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showComboModifier(comboModifier: CatalogItemModel.ComboModifierModel?)

    /**
     * AddToEndStrategy keeps every call in the queue, so all groups shown so far are replayed in
     * order on reattach.
     */
    @StateStrategyType(AddToEndStrategy::class)
    fun showModifierGroup(models: List<CatalogItemModel.ComboModifierModel>, groupTitle: String)
}
