package ui.adapter

import app.catalog3.CatalogItemModel

/**
 * Stores the type of action and the corresponding model.
 */
class ChatAction(val model: CatalogItemModel, val action: ActionType) {
    /**
     * Type of action.
     */
    enum class ActionType {
        /**
         * Every value is paired with a non-null model, including SHOW_CARD.
         */
        ADD, REMOVE, SHOW_CARD
    }

}
