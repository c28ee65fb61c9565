/*
 * Represents one delivery or pickup choice in a city, tied to a saved address, a department or a
 * map point. The hand-written equals and hashCode decide identity, not every constructor field.
 */
package app.domain.model

import java.io.Serializable

data class DeliveryAddress(
    val orderType: Delivery.DeliveryType,
    val type: DeliveryType,
    val cityId: Int,
    val addressId: Int?,
    val departmentId: Int?,
    val title: String,
    var lat: Double,
    var lng: Double,
    var address: Address?,
    var deliveryInfo: DeliveryInfo?,
    var departmentWorkTime: List<WorkTime>?
) : Serializable {
    /**
     * These flags sit outside the constructor, so they are left out of copy, toString and
     * component functions, and copy resets them to their defaults.
     */
    var checked = false
    var enabled = true
    var visible = true

    /**
     * Builds a home-delivery entry of type ADDRESS, taking its id, title and coordinates from the
     * given Address, with no department, delivery info or work time.
     */
    constructor(cityId: Int, address: Address) :
            this(
                Delivery.DeliveryType.DELIVERY,
                DeliveryType.ADDRESS,
                cityId,
                address.id,
                null,
                address.title,
                address.lat,
                address.lng,
                address,
                null,
                null
            )

    enum class DeliveryType {
        ADDRESS,
        MAP,
        DEPARTMENT,
        HANDS;
    }

    /**
     * Compares only the identifying fields and ignores coordinates, delivery info, work time and
     * the flags, so moving lat or lng keeps the entry equal.
     */
    override fun equals(other: Any?) =
        other is DeliveryAddress
                && orderType == other.orderType
                && type == other.type
                && cityId == other.cityId
                && addressId == other.addressId
                && departmentId == other.departmentId
                && title == other.title
                && address == other.address

    /**
     * Leaves out orderType but uses only fields that equals also checks, so equal objects still
     * get equal hashes.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + cityId
        result = 31 * result + (addressId ?: 0)
        result = 31 * result + (departmentId ?: 0)
        result = 31 * result + title.hashCode()
        result = 31 * result + (address?.hashCode() ?: 0)
        return result
    }

    companion object
}
