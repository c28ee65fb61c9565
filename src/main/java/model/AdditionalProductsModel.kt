/*
 * Groups product entries under one id and title, with a nullable freeCount.
 */
package model

data class AdditionalProductsModel(
    val id: String,
    val products: List<AdditionalProductModel>,
    val freeCount: Int?,
    val price: Float,
    val title: String
)
