package settings

/**
 * How bonuses may pay for an order: whether paying by bonuses is on, the share of the order they
 * may cover (percent) and an optional cap.
 */
data class BonusSettings(
    val enabled: Boolean,
    val percent: Int,
    val limit: Int?,
    val active: Boolean
) {
    val isEnabled: Boolean
        get() = enabled
}
