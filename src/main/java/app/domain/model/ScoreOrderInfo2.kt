package app.domain.model

/**
 * Whether an order waits for a rating, and which one (null when none does).
 */
data class ScoreOrderInfo2(
    val hasOrderToScore: Boolean,
    val scoreInfo: ScoreOrderInfo?,
)
