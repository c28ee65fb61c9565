/*
 * Shows one group of combo modifiers and keeps at most one of them selected. setComboData must
 * store the list and title before the view first attaches, because attach shows exactly those.
 */
package ru.obterel.android.presenter

import moxy.InjectViewState
import app.catalog3.CatalogItemModel.ComboModifierModel
import app.view.ComboModifierView

@InjectViewState
class SelectorOfComboMenuItemsPresenter : BasePresenter<ComboModifierView>() {

    private var comboModels: List<ComboModifierModel> = listOf()
    private var groupTitle: String = ""

    /**
     * The tapped modifier is flipped in place and every other entry is copied with isSelected
     * false; the resulting list goes only to the view and is not stored back into comboModels.
     */
    private fun toggleComboModifier(modifier: ComboModifierModel) {
        modifier.isSelected = !modifier.isSelected
        val updated = comboModels.map {
            if (it.id != modifier.id) it.copy(isSelected = false) else modifier
        }
        viewState.showModifierGroup(updated, groupTitle)
    }

    fun setComboData(comboModels: List<ComboModifierModel>, groupTitle: String) {
        this.comboModels = comboModels
        this.groupTitle = groupTitle
    }

    fun selectComboModifier(modifier: ComboModifierModel) {
        toggleComboModifier(modifier)
        // The single-modifier view call follows only when the toggle left the modifier selected.
        if (modifier.isSelected) viewState.showComboModifier(modifier)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showModifierGroup(comboModels, groupTitle)
    }
}
