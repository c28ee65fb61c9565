package mapping

import app.domain.model.CartItem3
import entity.CartDeliveryZone

class ProductLinkMapper {
    /**
     * A null count becomes 0. The other fields pass through as they are.
     */
    fun toLink(entity: CartDeliveryZone): CartItem3 {
        return CartItem3(
            id = entity.b(),
            count = entity.c() ?: 0,
            distance = entity.f(),
            status = entity.d(),
            catalogNomenclatureId = entity.a(),
            nomenclatureGroupId = entity.g()
        )
    }
}
