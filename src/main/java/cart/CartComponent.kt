package cart

import android.os.Parcel
import android.os.Parcelable

/**
 * A dish of a finished order, or a component of a set, as the user rates it. rating changes while
 * the user rates; children are the components of a set.
 */
data class CartComponent(
    val id: Int,
    val title: String?,
    val imageUrl: String?,
    val price: Double?,
    var rating: Float,
    val children: List<CartComponent>
) : Parcelable {

    /**
     * A component made of parts can be rated part by part.
     */
    val isExpandable: Boolean get() = children.isNotEmpty()

    override fun describeContents(): Int = 0

    /**
     * Field order must match CartComponentCreator.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(title)
        dest.writeString(imageUrl)
        dest.writeValue(price)
        dest.writeFloat(rating)
        dest.writeTypedList(children)
    }

    class CartComponentCreator : Parcelable.Creator<CartComponent> {
        override fun createFromParcel(parcel: Parcel): CartComponent {
            val id = parcel.readInt()
            val title = parcel.readString()
            val imageUrl = parcel.readString()
            val price = parcel.readValue(Double::class.java.classLoader) as Double?
            val rating = parcel.readFloat()
            val children = ArrayList<CartComponent>()
            parcel.readTypedList(children, CREATOR)
            return CartComponent(id, title, imageUrl, price, rating, children)
        }

        override fun newArray(size: Int): Array<CartComponent?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CartComponent> = CartComponentCreator()
    }
}
