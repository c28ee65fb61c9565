package app.domain.model

/**
 * A card to pay with: a saved one is known by its id, a new one by number and expiry (or by the
 * token a payment sheet gave). A new card's number (the card form's cryptogram) is the token sent
 * unless one is given, and its default flag asks to save it. The mask and type are what the tips
 * request sends along.
 */
data class PaymentCard(
    val id: Int? = null,
    val mask: String? = null,
    val type: String? = null,
    val expiry: String? = null,
    val number: String? = null,
    val default: Boolean? = null,
    val token: String? = number,
    val cardHolder: String? = null,
    val saveCard: Boolean? = default,
) {
    val cardId: Int? get() = id
}
