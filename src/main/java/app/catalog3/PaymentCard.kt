package app.catalog3

import android.os.Parcel
import android.os.Parcelable

/**
 * A card as the payment screens pass it around: a saved card (id, mask and brand type) or one just
 * typed in (number, expiry date). It goes from the card form back to checkout in a Bundle.
 */
data class PaymentCard(
    val id: Int?,
    val mask: String? = null,
    val type: String? = null,
    val expiry: String? = null,
    val number: String? = null,
    val expiryDate: String? = null,
    val default: Boolean? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(id)
        dest.writeString(mask)
        dest.writeString(type)
        dest.writeString(expiry)
        dest.writeString(number)
        dest.writeString(expiryDate)
        dest.writeValue(default)
    }

    class PaymentCardCreator : Parcelable.Creator<PaymentCard> {
        // The order must match writeToParcel.
        override fun createFromParcel(parcel: Parcel): PaymentCard = PaymentCard(
            parcel.readValue(Int::class.java.classLoader) as Int?,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
        )

        override fun newArray(size: Int): Array<PaymentCard?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentCard> = PaymentCardCreator()
    }
}
