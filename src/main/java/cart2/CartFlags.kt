/*
 * Bundles three cart booleans into a value object compared field by field; the flags are private,
 * so outside code can only compare, hash or print it.
 */
package cart2

class CartFlags(private val whatsapp: Boolean,
                private val enabledDiscount: Boolean,
                private val hotDishes: Boolean) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CartFlags) return false

        if (whatsapp != other.whatsapp) return false
        if (enabledDiscount != other.enabledDiscount) return false
        if (hotDishes != other.hotDishes) return false

        return true
    }

    override fun hashCode(): Int {
        // Each flag contributes 1 or 0; for example, all three true gives 1, then 31*1+1 = 32,
        // then 31*32+1 = 993.
        var result = if (whatsapp) 1 else 0
        result = 31 * result + (if (enabledDiscount) 1 else 0)
        result = 31 * result + (if (hotDishes) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "CartFlags(whatsapp=$whatsapp, enabledDiscount=$enabledDiscount, hotDishes=$hotDishes)"
    }
}
