package mapping

import app.domain.model.CartItem3
import entity.CategoryEntity

class ProductLinkMapper {
    /**
     * A missing title becomes "" and missing items count as 0.
     */
    fun toLink(entity: CategoryEntity): CartItem3 {
        return CartItem3(
            id = entity.id,
            title = entity.title ?: "",
            count = entity.items?.size ?: 0
        )
    }
}
