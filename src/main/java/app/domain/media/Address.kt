package app.domain.media

/**
 * Where a picture of the gallery lives: its url.
 */
data class Address(
    val path: String,
)
