package app.domain.model

/**
 * Where a pickup order is collected.
 */
data class PaymentInfo(
    val title: String?,
    val address: String?
)
