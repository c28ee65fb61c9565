package app.domain.model

import java.util.Date

/**
 * The last order the user can still rate, as the home screen offers it: number, date and the
 * photos of its products.
 */
data class ScoreOrderInfo(
    val orderId: Int,
    val number: String,
    val date: Date?,
    val address: String?,
    val photos: List<String>,
    val rating: Int?,
)
