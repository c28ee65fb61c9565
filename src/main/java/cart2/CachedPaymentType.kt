/*
 * Holds a chosen delivery payment setup (type, gateway, card and change) as a value object whose
 * equality, hash and text form all cover the same four fields, so two instances are equal exactly
 * when every field matches.
 */
package cart2

import app.domain.model.PaymentCard
import app.domain.model.PaymentType

class CachedPaymentType(val type: PaymentType.DeliveryType,
                        val gateway: String?,
                        val paymentCard: PaymentCard?,
                        val change: Int?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CachedPaymentType) return false

        if (type != other.type) return false
        if (gateway != other.gateway) return false
        if (paymentCard != other.paymentCard) return false
        if (change != other.change) return false

        return true
    }

    /**
     * Fields are folded in declaration order with the multiplier 31 and each null counts as 0, so
     * a field added to equals must be added here too to keep equal objects hashing alike.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + (gateway?.hashCode() ?: 0)
        result = 31 * result + (paymentCard?.hashCode() ?: 0)
        result = 31 * result + (change?.hashCode() ?: 0)
        return result
    }

    override fun toString() =
        "CachePaymentType(type=$type, gateway=$gateway, paymentCard=$paymentCard, change=$change)"
}
