package app.mapper

import app.catalog3.AdditionalProduct
import app.domain.model.CartItem as AdditionalCartItem
import app.domain.model.CartEntry as AdditionalCartProduct

class AdditionalsMapper {

    /**
     * Summary row: only groupFreeCount carries data (the free count); the other fields are
     * placeholders.
     */
    private fun freeCountItem(freeCount: Int) = AdditionalProduct(
        type = AdditionalProduct.Type.FREE_COUNT,
        id = 0,
        title = "",
        groupId = "",
        groupTitle = "",
        groupFreeCount = freeCount,
        groupAddPrice = 0f,
        selectedCount = 0,
    )

    /**
     * Summary row: selectedCount holds the paid count and groupAddPrice the price per paid item; the
     * other fields are placeholders.
     */
    private fun paidCountItem(addPrice: Float, paidCount: Int) = AdditionalProduct(
        type = AdditionalProduct.Type.PAID_COUNT,
        id = 0,
        title = "",
        groupId = "",
        groupTitle = "",
        groupFreeCount = 0,
        groupAddPrice = addPrice,
        selectedCount = paidCount,
    )

    private fun titleItem(group: AdditionalCartItem): AdditionalProduct {
        return AdditionalProduct(
            type = AdditionalProduct.Type.TITLE,
            id = 0,
            title = "",
            groupId = group.id,
            groupTitle = group.name,
            groupFreeCount = 0,
            groupAddPrice = 0f,
            selectedCount = 0,
        )
    }

    /**
     * Group fields are copied from the header row, and titleItem sets groupFreeCount and
     * groupAddPrice to zero, so product rows always carry zero for both.
     */
    private fun productItem(
        product: AdditionalCartProduct,
        group: AdditionalProduct,
    ): AdditionalProduct {
        val title = product.name.orEmpty()
        val productId = product.id
        return AdditionalProduct(
            type = AdditionalProduct.Type.PRODUCT,
            id = productId,
            title = title,
            groupId = group.groupId,
            groupTitle = group.groupTitle,
            groupFreeCount = group.groupFreeCount,
            groupAddPrice = group.groupAddPrice,
            selectedCount = product.quantity,
        )
    }

    /**
     * Output order: each group's title row then its products, then one free-count row, then a
     * paid-count row only when paid > 0. Empty input gives an empty list with no summary rows.
     */
    fun mapAdditionals(additionals: List<AdditionalCartItem>): List<AdditionalProduct> {
        if (additionals.isEmpty()) return emptyList()

        var totalFreeCount = 0
        var totalSelected = 0
        var totalAddPrice = 0f

        val productList = mutableListOf<AdditionalProduct>()

        // Add price is reassigned for each group, so the summary rows use the last group's value.
        // Free count and selected quantity are summed over all groups.
        additionals.forEach { additional ->
            totalFreeCount += additional.entries.maxOfOrNull { it.freeCount } ?: 0
            totalAddPrice = additional.price

            val header = titleItem(additional)
            productList.add(header)

            val productItems = additional
                .entries
                .map {
                    // map is eager, so the sum is complete before paidCount is computed. Example:
                    // quantities 2 and 3 with a total freeCount of 2 give paidCount 3.
                    totalSelected += it.quantity
                    productItem(it, header)
                }

            productList.addAll(productItems)
        }

        productList.add(freeCountItem(freeCount = totalFreeCount))

        val paidCount = totalSelected - totalFreeCount
        if (paidCount > 0) {
            productList.add(paidCountItem(
                addPrice = totalAddPrice,
                paidCount = paidCount
            ))
        }

        return productList
    }
}
