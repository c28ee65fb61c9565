/*
 * Copies a domain cart item into a catalog CartItem, converting its selected modifiers.
 */
package app.util.ui

import app.catalog3.CartItem
import app.catalog3.toModifiers
import app.domain.model.CartItem2

fun CartItem2.toModel(): CartItem {
    return CartItem(
        this.id,
        this.photo,
        this.name,
        this.price,
        selectedModifiers.toModifiers()
    )
}
