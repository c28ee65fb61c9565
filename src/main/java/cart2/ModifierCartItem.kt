/*
 * Cart line implementing CartItem that also carries a name, with equality and hashing over id,
 * groupId, quantity and name.
 */
package cart2

class ModifierCartItem(override val id: Int,
                       override val groupId: Int,
                       override val quantity: Int,
                       val name: String): CartItem {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ModifierCartItem) return false

        if (id != other.id) return false
        if (groupId != other.groupId) return false
        if (quantity != other.quantity) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        // The integer fields feed the hash directly; for example, id 1, groupId 2 and quantity 3
        // give 1*31+2 = 33, then 33*31+3 = 1026, and finally 1026*31 + name.hashCode().
        var result = id
        result = 31 * result + groupId
        result = 31 * result + quantity
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String {
        return "ModifiersToCart(id=$id, groupId=$groupId, quantity=$quantity, name=$name)"
    }
}
