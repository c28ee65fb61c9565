/*
 * A product rating: score, optional parent and order ids, chosen complaint ids, feedback, comment
 * and detail ids.
 */
package app.domain.model

data class RatingProduct(
    val id: Int,
    val score: Int,
    val parentId: Int?,
    val productOrderId: Int?,
    val checkedComplaints: Set<Int>,
    val feedback: Boolean?,
    val comment: String?,
    val detail: List<Int>,
)
