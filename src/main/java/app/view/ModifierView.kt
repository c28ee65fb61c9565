/*
 * Moxy view contract for product and modifier details. Sticky AddToEndSingleStrategy calls restore
 * the displayed item, comments and loading flag on reattach; group additions, removals and the
 * choice prompt run once.
 */
package app.view

import app.catalog3.CatalogItemModel
import app.catalog3.Comment
import app.view.base.LoadingView
import app.view.base.MessageView
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface ModifierView :
    MvpView,
    LoadingView,
    MessageView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showComments(comments: List<Comment>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showModifier(modifier: CatalogItemModel.Modifier, consist: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showCatalogItem(catalogItemModel: CatalogItemModel)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showItemDetails(model: CatalogItemModel)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showProductModel(model: CatalogItemModel)

    /**
     * Keeps only the last value, so a reattached view gets the latest loading state.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setLoadingVisible2(value: Boolean)

    /**
     * One-shot, so groups added this way are not replayed to a reattached view, nor are the
     * removals below.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showModifierGroups(models: List<CatalogItemModel.ComboModifierModel>, groupTitle: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun removeModifierGroup(modifierGroupId: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun removeModifier(id: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showModifierChoice(model: CatalogItemModel.SetProduct)

    /**
     * Sticky, so only the latest modifier group passed here is restored.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showModifierItem(model: CatalogItemModel.ModifierGroup)

}
