/*
 * Describes one selectable place in a city, pointing at either a saved address id or a department
 * id, with titles, coordinates and an optional Address. Three secondary constructors fill the
 * primary one in different ways. Mutable body properties hold hours, delivery info, selection and
 * range, and callers set them after construction. Parcel support writes the primary properties in
 * a fixed order, with nullable ids flagged, and DeliveryAddressCreator reads them back in that
 * same order.
 */
package app.catalog3

import android.os.Parcel
import android.os.Parcelable
import app.domain.model.Address
import app.domain.model.Delivery
import app.domain.model.DeliveryInfo
import app.domain.model.WorkTime

data class DeliveryAddress(
    val cityId: Int,
    val addressId: Int?,
    val departmentId: Int?,
    val addressType: AddressType,
    val addressTitle: String,
    val addressSubtitle: String,
    val lat: Double,
    val lng: Double,
    val address: Address?
) : Parcelable {
    /**
     * Set by the constructor that takes delivery info and hours, otherwise null until a caller
     * assigns it.
     */
    var workTimes: List<WorkTime>? = null
    var zone: DeliveryInfo? = null

    var isSelected = false
    /**
     * Starts at -1; nothing in this class changes it.
     */
    var range = -1

    // Whether the checkout still has to ask for the entrance and the flat.
    var hasEntrance = false
    var hasFlat = false

    /**
     * title and id are read-only aliases of addressTitle and addressId; for a department entry id
     * is null, because its number sits in departmentId.
     */
    val title: String get() = addressTitle
    val id: Int? get() = addressId

    /**
     * An entry built from a saved address of the city.
     */
    constructor(cityId: Int, address: Address) : this(
        cityId,
        address.id,
        null as Int?,
        AddressType.ADDRESS,
        address.title,
        address.fullAddress,
        address.lat,
        address.lng,
        address
    )

    /**
     * An entry with its delivery info and hours already known. The kind of order is not kept.
     */
    constructor(
        orderType: Delivery.DeliveryType?,
        type: AddressType,
        cityId: Int,
        addressId: Int?,
        departmentId: Int?,
        title: String,
        lat: Double,
        lng: Double,
        address: Address?,
        deliveryInfo: DeliveryInfo?,
        workTimes: List<WorkTime>?,
    ) : this(cityId, addressId, departmentId, type, title, "", lat, lng, address) {
        this.zone = deliveryInfo
        this.workTimes = workTimes
    }

    /**
     * An entry built from a restaurant or from an address. For a restaurant the given id is its
     * department id; a missing city id becomes 0.
     */
    constructor(
        addressId: Int,
        cityId: Int?,
        cityName: String?,
        type: AddressType,
        title: String,
        subTitle: String,
        latitude: Double,
        longitude: Double,
        geoAddress: Address?,
    ) : this(
        cityId ?: 0,
        if (type == AddressType.DEPARTMENT) null else addressId,
        if (type == AddressType.DEPARTMENT) addressId else null,
        type,
        title,
        subTitle,
        latitude,
        longitude,
        geoAddress
    )

    enum class AddressType {
        ADDRESS, MAP, DEPARTMENT
    }

    /**
     * True when either coordinate is NaN, so it is always the opposite of hasLocation.
     */
    fun isLocationMissing() = lat.isNaN() || lng.isNaN()

    /**
     * True when both coordinates are numbers.
     */
    fun hasLocation() = !lat.isNaN() && !lng.isNaN()

    class DeliveryAddressCreator : Parcelable.Creator<DeliveryAddress> {
        override fun createFromParcel(parcel: Parcel): DeliveryAddress {
            // Kotlin evaluates arguments left to right, so each flag int is read just before its
            // value, mirroring writeToParcel; valueOf throws if the stored name is not an
            // AddressType constant.
            return DeliveryAddress(
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                AddressType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readSerializable() as Address?
            )
        }

        override fun newArray(size: Int): Array<DeliveryAddress?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "DeliveryAddressModel(cityId=$cityId, addressId=$addressId, departmentId=$departmentId, " +
                "addressType=$addressType, addressTitle=$addressTitle, addressSubtitle=$addressSubtitle, " +
                "lat=$lat, lng=$lng, address=$address)"
    }

    /**
     * Writes only the primary-constructor properties; workTimes, zone, isSelected, range,
     * hasEntrance and hasFlat are not parceled, so a copy rebuilt by the creator has them at their
     * defaults.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(cityId)

        // A nullable id goes out as a flag and then the value: null writes 0 alone, while 7 writes
        // 1 and then 7, which the creator reads back as 7.
        if (addressId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(addressId)
        }

        if (departmentId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(departmentId)
        }

        dest.writeString(addressType.name)
        dest.writeString(addressTitle)
        dest.writeString(addressSubtitle)
        dest.writeDouble(lat)
        dest.writeDouble(lng)
        // A null address is written, and read back, as null.
        dest.writeSerializable(address)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryAddress> = DeliveryAddressCreator()
    }
}
