/*
 * Carries what an online payment needs: a delivery type, a token and optional card details. It can
 * be built from raw values, from a type and token alone, or from a PaymentCard, and it is compared
 * field by field.
 */
package cart2

import app.domain.model.PaymentCard
import app.domain.model.PaymentType

class OnlinePaymentInfo(val type: PaymentType.DeliveryType, val token: String?,
                        val cardHolder: String?, val saveCard: Boolean?, val cardId: Int?) {

    /**
     * The token-only form leaves cardHolder, saveCard and cardId null, so it equals a full-form
     * instance only when those fields are null there as well.
     */
    constructor(type: PaymentType.DeliveryType, token: String?) : this(type, token, null, null, null)
    /**
     * A null card makes all four card fields null through safe calls; a literal null argument
     * needs a cast to pick between this constructor and the token one.
     */
    constructor(type: PaymentType.DeliveryType, card: PaymentCard?) : this(type, card?.token,
        card?.cardHolder, card?.saveCard, card?.cardId)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnlinePaymentInfo) return false

        if (type != other.type) return false
        if (token != other.token) return false
        if (cardHolder != other.cardHolder) return false
        if (saveCard != other.saveCard) return false
        if (cardId != other.cardId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + (token?.hashCode() ?: 0)
        result = 31 * result + (cardHolder?.hashCode() ?: 0)
        result = 31 * result + (saveCard?.hashCode() ?: 0)
        result = 31 * result + (cardId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OnlinePaymentInfo(type=$type, token=$token, cardHolder=$cardHolder, saveCard=$saveCard, cardId=$cardId)"
    }
}
