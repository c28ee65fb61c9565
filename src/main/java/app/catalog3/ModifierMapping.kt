/*
 * Maps cart2 modifier items to CartItem.Modifier, one for one, in order.
 */
package app.catalog3

import cart2.ModifierCartItem

fun List<ModifierCartItem>.toModifiers(): List<CartItem.Modifier> {
    return map { CartItem.Modifier(it.id, it.groupId, it.quantity, it.name) }
}
