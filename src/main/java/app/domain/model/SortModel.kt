package app.domain.model

/**
 * One catalog sort option: what the items are ordered by and in which direction.
 */
data class SortModel(
    val type: SortType,
    val direction: SortDirection,
) {
    enum class SortType {
        DEFAULT, PRICE, TOP, RATING, NEWS, PREFERENCE
    }

    enum class SortDirection {
        ASK, DESC
    }
}
