/*
 * Holds one payment method, with its merchant and gateway keys, an optional saved card and
 * optional extra info, and passes it between Android components as a Parcelable. equals, hashCode
 * and toString are written out by hand over the same eight constructor properties, including the
 * private mutable ones. writeToParcel and createFromParcel must stay in step field by field. Each
 * nullable nested value is preceded by an int flag: 1 means present, 0 means null.
 */
package app.catalog3

import android.os.Parcel
import android.os.Parcelable
import order.AdditionalInfo

class PaymentTypeModel(
    val type: String,
    var title: String,
    val merchant: String?,
    val gateway: String?,
    val disabled: Boolean,
    private var isSelected: Boolean,
    private var paymentCard: PaymentCard?,
    val additionalInfo: AdditionalInfo?,
) : Parcelable {

    /** The saved card chosen with this type, if any. */
    val card: PaymentCard? get() = paymentCard

    /** The gateway's key (online payment); the card is encrypted with the merchant's (the terminal's) key. */
    val gatewayKey: String? get() = gateway

    override fun describeContents(): Int = 0

    /**
     * Compares all eight constructor properties, so two models that differ only in isSelected or
     * paymentCard are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentTypeModel) return false
        if (type != other.type) return false
        if (title != other.title) return false
        if (merchant != other.merchant) return false
        if (gateway != other.gateway) return false
        if (disabled != other.disabled) return false
        if (isSelected != other.isSelected) return false
        if (paymentCard != other.paymentCard) return false
        return additionalInfo == other.additionalInfo
    }

    /**
     * Uses the same properties as equals, combined with the factor 31. Booleans count as 1 or 0,
     * and nulls count as 0.
     */
    override fun hashCode(): Int {
        var hashCode = type.hashCode()
        hashCode = 31 * hashCode + title.hashCode()
        hashCode = 31 * hashCode + (merchant?.hashCode() ?: 0)
        hashCode = 31 * hashCode + (gateway?.hashCode() ?: 0)
        hashCode = 31 * hashCode + (if (disabled) 1 else 0)
        hashCode = 31 * hashCode + (if (isSelected) 1 else 0)
        hashCode = 31 * hashCode + (paymentCard?.hashCode() ?: 0)
        hashCode = 31 * hashCode + (additionalInfo?.hashCode() ?: 0)
        return hashCode
    }

    override fun toString(): String {
        return "PaymentTypeModel(type=$type, title=$title, merchant=$merchant, gateway=$gateway, disabled=$disabled, isSelected=$isSelected, paymentCard=$paymentCard, additionalInfo=$additionalInfo)"
    }

    /**
     * The write order here must match the read order in createFromParcel exactly, or every later
     * field is read from the wrong position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(type)
            writeString(title)
            writeString(merchant)
            writeString(gateway)
            writeInt(if (disabled) 1 else 0)
            writeInt(if (isSelected) 1 else 0)

            // Writes a flag of 1 followed by the card's own parcel layout, or only a 0 when there
            // is no card.
            paymentCard
                ?.let {
                    writeInt(1)
                    it.writeToParcel(dest, flags)
                }
                ?: writeInt(0)

            additionalInfo
                ?.let {
                    writeInt(1)
                    // additionalInfo is stored by its constant name, and valueOf on read throws if
                    // that name no longer exists.
                    writeString(it.name)
                }
                ?: writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<PaymentTypeModel> {

        override fun createFromParcel(parcel: Parcel): PaymentTypeModel {
            return PaymentTypeModel(
                type = parcel.readString()!!,
                title = parcel.readString()!!,
                merchant = parcel.readString(),
                gateway = parcel.readString(),
                disabled = parcel.readInt() != 0,
                isSelected = parcel.readInt() != 0,
                paymentCard = if (parcel.readInt() != 0) {
                    // The card is read from the current parcel position, straight after its
                    // presence flag.
                    PaymentCard.CREATOR.createFromParcel(parcel)
                } else {
                    null
                },
                additionalInfo = if (parcel.readInt() != 0) {
                    AdditionalInfo.valueOf(parcel.readString()!!)
                } else {
                    null
                }
            )
        }

        override fun newArray(size: Int): Array<PaymentTypeModel?> {
            return arrayOfNulls(size)
        }
    }
}
