package app.domain.model

/**
 * An info page to show: its title and its HTML content.
 */
data class InfoPageData(
    val content: String,
    val title: String,
)
