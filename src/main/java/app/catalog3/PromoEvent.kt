/*
 * Carries a promo event with its optional reward and gift block between screens as a hand-written
 * Parcelable. Each nested type writes its fields in a fixed order, and its CREATOR reads them back
 * in exactly that order. Booleans are stored as ints and the status as its enum name, and reward
 * and gift may be null. Lists of dishes go through CartItem.CREATOR as typed lists, so every level
 * of the object rebuilds without reflection.
 */
package app.catalog3

import android.os.Parcel
import android.os.Parcelable

/**
 * A promo event as the cart screen and the promo dialogs show it. It travels in the dialogs'
 * arguments, so it and its parts are Parcelable.
 */
data class PromoEvent(
    val id: Int,
    val title: String,
    val promocode: String,
    val isStackable: Boolean,
    val isUsed: Boolean,
    val canUse: Boolean,
    val description: String,
    val isScheduled: Boolean,
    val status: PromoStatus,
    val reward: RewardDto?,
    val gift: GiftDto?,
    val error: String,
) : Parcelable {

    /**
     * A product a promo gives or discounts.
     */
    data class CartItem(
        val id: Int,
        val title: String?,
        val price: Int,
        val quantity: Int,
        val imageUrl: String?,
        val description: String?,
        val maxQuantity: Int = 1,
    ) : Parcelable {

        override fun describeContents(): Int = 0

        /**
         * The creator below reads the fields in this same order: id, title, price, quantity,
         * imageUrl, description, maxQuantity. Adding a field means adding it at the same position
         * on both sides.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(id)
            dest.writeString(title)
            dest.writeInt(price)
            dest.writeInt(quantity)
            dest.writeString(imageUrl)
            dest.writeString(description)
            dest.writeInt(maxQuantity)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CartItem> = object : Parcelable.Creator<CartItem> {
                override fun createFromParcel(parcel: Parcel): CartItem = CartItem(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                )

                override fun newArray(size: Int): Array<CartItem?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * The gifts to choose from; the chosen quantities must add up to totalCount.
     */
    data class GiftDto(
        val id: Int,
        val items: List<CartItem>,
        val totalCount: Int = 1,
    ) : Parcelable {

        override fun describeContents(): Int = 0

        /**
         * writeTypedList writes the item count and then each CartItem without its class name. That
         * is why the creator needs CartItem.CREATOR to rebuild the list with createTypedArrayList.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(id)
            dest.writeTypedList(items)
            dest.writeInt(totalCount)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<GiftDto> = object : Parcelable.Creator<GiftDto> {
                // The !! holds because writeTypedList was given a non-null list. A null list would
                // be written with a -1 count, and createTypedArrayList would then return null.
                override fun createFromParcel(parcel: Parcel): GiftDto = GiftDto(
                    parcel.readInt(),
                    parcel.createTypedArrayList(CartItem.CREATOR)!!,
                    parcel.readInt(),
                )

                override fun newArray(size: Int): Array<GiftDto?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * What the promo gives: type is the visual type ("gift", "discount", "dish"), text its
     * description and items the discounted dishes.
     */
    data class RewardDto(
        val type: String,
        val text: String,
        val items: List<CartItem>,
    ) : Parcelable {

        override fun describeContents(): Int = 0

        /**
         * type and text are written with writeString and read back with !!. A parcel written from
         * this class always has them, because the properties are non-null.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(type)
            dest.writeString(text)
            dest.writeTypedList(items)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<RewardDto> = object : Parcelable.Creator<RewardDto> {
                override fun createFromParcel(parcel: Parcel): RewardDto = RewardDto(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.createTypedArrayList(CartItem.CREATOR)!!,
                )

                override fun newArray(size: Int): Array<RewardDto?> = arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    /**
     * The four booleans go in as 1 or 0, and the creator turns them back with == 1. Any other int
     * would read as false.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(title)
        dest.writeString(promocode)
        dest.writeInt(if (isStackable) 1 else 0)
        dest.writeInt(if (isUsed) 1 else 0)
        dest.writeInt(if (canUse) 1 else 0)
        dest.writeString(description)
        dest.writeInt(if (isScheduled) 1 else 0)
        // The status travels as its enum name, so renaming a PromoStatus constant breaks reading a
        // parcel that was written before the rename.
        dest.writeString(status.name)
        // writeParcelable writes a null reward or gift as a marker, so both may be absent. It also
        // writes the class name, which readParcelable resolves with the given class loader.
        dest.writeParcelable(reward, flags)
        dest.writeParcelable(gift, flags)
        dest.writeString(error)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromoEvent> = object : Parcelable.Creator<PromoEvent> {
            // PromoStatus.valueOf throws IllegalArgumentException for a name that is not one of
            // Active, Inactive or Error. Every readString()!! here matches a non-null property
            // that writeToParcel wrote.
            override fun createFromParcel(parcel: Parcel): PromoEvent = PromoEvent(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() == 1,
                parcel.readInt() == 1,
                parcel.readInt() == 1,
                parcel.readString()!!,
                parcel.readInt() == 1,
                PromoStatus.valueOf(parcel.readString()!!),
                parcel.readParcelable(RewardDto::class.java.classLoader),
                parcel.readParcelable(GiftDto::class.java.classLoader),
                parcel.readString()!!,
            )

            override fun newArray(size: Int): Array<PromoEvent?> = arrayOfNulls(size)
        }
    }
}
