package app.domain.model

/**
 * From catalog/searchHistory: the suggested queries and the user's own past queries (items, shown
 * as the search history).
 */
data class SearchHistory(
    val suggestions: List<String>,
    val items: List<String>
)
