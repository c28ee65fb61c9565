/*
 * Holds a promo event's code, status, error text, stacking flag and optional reward and gifts.
 */
package app.domain.model

data class PromoEvent(
    val id: Int,
    val title: String?,
    val promocode: String?,
    val isStackable: Boolean,
    val description: String?,
    val status: String,
    val reward: Reward?,
    val gifts: Gift?,
    val error: String,
)
