package app.domain.model

/**
 * The bonus programme: its levels and rules. bonus is the number of days bonuses live, and the
 * title is the name of the programme's agreement.
 */
data class BonusProgram(
    val id: Int = 0,
    val title: String,
    val description: String?,
    val image: String?,
    val enabled: Boolean,
    val bonus: Int,
    val levels: List<BonusProgramLevel>,
) {
    val name: String get() = title
    val titleRes: Int get() = id
    val rulesText: String? get() = description
    val bonusLifetimeDays: Int get() = bonus
    val ruleDays: Int get() = bonus

    /**
     * A level: from points (the lower bound of the sum spent) the level's percent is paid back.
     */
    data class BonusProgramLevel(
        val id: Int,
        val title: String?,
        val points: Float?,
        val level: Int,
        val upperBound: Float? = null,
    ) {
        val percent: Int get() = level
        val lowerBound: Float? get() = points
        val maxSum: Float? get() = upperBound
    }
}
