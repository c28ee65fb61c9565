package payment

/**
 * The SBP bank last paid through, kept in the app cache as JSON: its name and its app's package
 * (empty when the bank has no app).
 */
data class PaymentModel(
    val name: String,
    val id: String
)
