/*
 * Holds one banner's display data and where a tap on it leads, and lets it move between Android
 * components as a Parcelable. writeToParcel flattens the fields in a fixed order, and the nested
 * creator, exposed as the static CREATOR field, reads them back in that same order to rebuild an
 * equal object. Equality, hashing and toString cover all ten constructor values, including the
 * private title and text.
 */
package banner

import android.os.Parcel
import android.os.Parcelable

class BannerModel(
    val id: Int,
    val imageUrl: String?,
    private val title: String?,
    private val text: String?,
    val color: String?,
    val bannerType: String?,
    val destinationType: DestinationType,
    val categoryId: Int,
    val productId: Int,
    val url: String?
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BannerModel) return false
        if (id != other.id) return false
        if (imageUrl != other.imageUrl) return false
        if (title != other.title) return false
        if (text != other.text) return false
        if (color != other.color) return false
        if (bannerType != other.bannerType) return false
        if (destinationType != other.destinationType) return false
        if (categoryId != other.categoryId) return false
        if (productId != other.productId) return false
        if (url != other.url) return false
        return true
    }

    /**
     * Uses the 31-multiplier scheme over the same fields that equals compares, with 0 for a null
     * string, so equal banners always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (color?.hashCode() ?: 0)
        result = 31 * result + (bannerType?.hashCode() ?: 0)
        result = 31 * result + destinationType.hashCode()
        result = 31 * result + categoryId
        result = 31 * result + productId
        result = 31 * result + (url?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BannerModel(id=$id, imageUrl=$imageUrl, title=$title, text=$text, color=$color, bannerType=$bannerType, destinationType=$destinationType, categoryId=$categoryId, productId=$productId, url=$url)"
    }

    /**
     * The field order here is the parcel layout: createFromParcel reads the same ten values in the
     * same order, so adding, removing or reordering a field has to be done in both places. The
     * enum is written by its name, not its ordinal.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(this.id)
        out.writeString(this.imageUrl)
        out.writeString(this.title)
        out.writeString(this.text)
        out.writeString(this.color)
        out.writeString(this.bannerType)
        out.writeString(this.destinationType.name)
        out.writeInt(this.categoryId)
        out.writeInt(this.productId)
        out.writeString(this.url)
    }

    override fun describeContents(): Int {
        return 0
    }

    class BannerModelCreator : Parcelable.Creator<BannerModel> {
        override fun createFromParcel(parcel: Parcel): BannerModel {
            // destinationType is rebuilt from the stored name with enumValueOf. A null string
            // fails the !! check, and a name not in DestinationType throws, so renaming an enum
            // constant stops older parcels from being read.
            return BannerModel(
                id = parcel.readInt(),
                imageUrl = parcel.readString(),
                title = parcel.readString(),
                text = parcel.readString(),
                color = parcel.readString(),
                bannerType = parcel.readString(),
                destinationType = enumValueOf(parcel.readString()!!),
                categoryId = parcel.readInt(),
                productId = parcel.readInt(),
                url = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BannerModel?> {
            return arrayOfNulls(size)
        }
    }

    enum class DestinationType {
        PAGE,
        CATEGORY,
        PRODUCT,
        BONUS_CARD,
        UNDEFINED
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BannerModel> = BannerModelCreator()
    }
}
