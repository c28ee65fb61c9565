/*
 * Lists info page kinds, each with a string value and a numeric id, and maps ids back to
 * constants.
 */
package account

enum class InfoPageType(val value: String, val id: Int) {
    BONUS_CARD("bonus_card_rules", 1),
    PRIVATE_POLICY("private_policy", 2),
    PUBLIC_OFFER("public_offer", 3),
    GIFT_RULES("gift_certificate_rules", 4);

    companion object {
        fun findById(id: Int): InfoPageType {
            // Only ids 1 to 4 resolve; any other id throws IllegalStateException through error()
            // instead of returning null.
            return when (id) {
                1 -> BONUS_CARD
                2 -> PRIVATE_POLICY
                3 -> PUBLIC_OFFER
                4 -> GIFT_RULES
                else -> error("InfoPageType not found by Id")
            }
        }
    }
}
