package app.domain.model

/**
 * How to reach a restaurant or the staff of an order. All parts may be missing.
 */
data class Contacts(
    val phone: String?,
    val email: String?,
    val title: String? = null,
)
