/*
 * Minimal contract for a cart line: identifier, group identifier and quantity.
 */
package cart2

interface CartItem {
    val id: Int
    val groupId: Int
    val quantity: Int
}
