package app.domain.model

/**
 * A promo event the server switched off for this cart.
 */
data class CancelledPromoEvent(
    val id: Int,
    val title: String?,
    val description: String?,
)
