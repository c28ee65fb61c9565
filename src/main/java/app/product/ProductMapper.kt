package app.product

import app.domain.model.CartEntry
import app.domain.model.CartItem
import model.AdditionalProductModel
import model.AdditionalProductsModel

/**
 *  Маппер для преобразования списка дополнительных продуктов из слоя domain.
 */
class ProductMapper {

    private fun mapItem(product: CartEntry): AdditionalProductModel = AdditionalProductModel(
        id = product.id,
        title = product.name,
        count = product.count,
        price = product.price,
        freeCount = product.freeCount,
        groupId = product.productGroupId.orEmpty()
    )

    /**
     * Entries are converted one by one, while the price and title are copied unchanged. An empty
     * group yields an empty list. The group's free allowance is the largest free count of its
     * entries.
     */
    fun mapList(products: CartItem): AdditionalProductsModel =
        AdditionalProductsModel(
            id = products.id,
            products = products.entries.map {
                mapItem(it)
            },
            freeCount = products.entries.maxOfOrNull { it.freeCount },
            price = products.price,
            title = products.title.orEmpty()
        )
}
