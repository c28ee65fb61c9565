/*
 * Data holder whose price and freeCount are private to it.
 */
package model

data class AdditionalProductModel(
    val id: Int,
    val title: String?,
    var count: Int,
    private val price: Float,
    private var freeCount: Int,
    var groupId: String
)
