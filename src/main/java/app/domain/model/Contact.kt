package app.domain.model

/**
 * A place near a city (a "subcity") with its contact.
 */
data class Contact(
    val name: String,
    val phone: String?,
    val email: String?,
)
