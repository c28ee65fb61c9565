package app.catalog3

import android.os.Parcel
import android.os.Parcelable

/**
 * A modifier chosen on a cart line, handed to the product card (in its arguments) so it opens
 * with that choice.
 */
data class SelectionModel(
    val id: Int,
    val quantity: Int,
    val price: Double,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(quantity)
        dest.writeDouble(price)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectionModel> = object : Parcelable.Creator<SelectionModel> {
            override fun createFromParcel(parcel: Parcel): SelectionModel =
                SelectionModel(parcel.readInt(), parcel.readInt(), parcel.readDouble())

            override fun newArray(size: Int): Array<SelectionModel?> = arrayOfNulls(size)
        }
    }
}
