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
        name = product.name,
        count = product.count,
        price = product.price,
        freeCount = product.freeCount,
        productGroupId = product.productGroupId
    )

    /**
     * Entries are converted one by one, while counts, prices and text are copied unchanged. An
     * empty productList yields an empty list and the totals are kept.
     */
    fun mapList(products: CartItem): AdditionalProductsModel =
        AdditionalProductsModel(
            id = products.id,
            productList = products.productList.map {
                mapItem(it)
            },
            countProductList = products.countProductList,
            priceProductList = products.priceProductList,
            productText = products.productText
        )
}
