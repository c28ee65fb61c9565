/*
 * Carries one cart line, with its price and list of modifiers, across Android Parcels.
 * writeToParcel writes the fields, then a count, then each Modifier's own fields. CartItemCreator
 * reads them back in the same order and hands each modifier block to Modifier.CREATOR. A field
 * that is added or moved must change the writer and the reader together, or every later read
 * shifts.
 */
package app.catalog3

import android.os.Parcel
import android.os.Parcelable

data class CartItem(
    val id: Int,
    val photo: String?,
    val name: String?,
    val price: Double,
    val modifiers: List<Modifier>
) : Parcelable {
    data class Modifier(
        override val id: Int,
        override val groupId: Int,
        override val quantity: Int,
        val name: String
    ) : Parcelable, cart2.CartItem {
        class ModifierCreator : Parcelable.Creator<Modifier> {
            override fun createFromParcel(parcel: Parcel): Modifier {
                // Reads id, group id, quantity, then name, matching writeToParcel; the !! holds
                // because name is non-null and so is always written as a real string.
                return Modifier(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Modifier?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(id)
            dest.writeInt(groupId)
            dest.writeInt(quantity)
            dest.writeString(name)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Modifier> = ModifierCreator()
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(photo)
        dest.writeString(name)
        dest.writeDouble(price)
        // The count tells the creator how many modifier blocks follow; with 2 modifiers the parcel
        // holds 2, then two runs of three ints and a string.
        dest.writeInt(modifiers.size)
        modifiers.forEach { it.writeToParcel(dest, flags) }
    }

    override fun toString(): String {
        return "CartItemModel(id=$id, photo=$photo, name=$name, price=$price, modifiers=$modifiers)"
    }

    class CartItemCreator : Parcelable.Creator<CartItem> {
        override fun createFromParcel(parcel: Parcel): CartItem {
            val id = parcel.readInt()
            val photo = parcel.readString()
            val name = parcel.readString()
            val price = parcel.readDouble()
            val size = parcel.readInt()
            // Sized from the stored count; a count of 0 gives an empty list and skips the loop.
            val modifiers = ArrayList<Modifier>(size)
            for (i in 0 until size) {
                modifiers.add(Modifier.CREATOR.createFromParcel(parcel))
            }

            return CartItem(id, photo, name, price, modifiers)
        }

        override fun newArray(size: Int): Array<CartItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CartItem> = CartItemCreator()
    }
}
