package app.domain.model

import app.catalog3.DeliveryAddress
import java.io.Serializable

/**
 * A delivery address: a saved one (with the server id), one found on the map or typed in. A
 * missing coordinate is NaN. name is the short line the server gives ("Ленина, 5"), description the
 * full one; building holds the flat, or "ч/д" for a private house. It travels in a Bundle inside DeliveryAddress and is kept as
 * JSON for the cart, so the other names below are getters only.
 */
data class Address(
    val id: Int? = null,
    val cityId: Int? = null,
    var street: String? = null,
    var house: String? = null,
    var building: String? = null,
    var latitude: Double = Double.NaN,
    var longitude: Double = Double.NaN,
    var entrance: String? = null,
    var floor: String? = null,
    val name: String? = null,
    var isPrivate: Boolean = false,
    var comment: String? = null,
    var intercom: String? = null,
    val deliveryInfo: DeliveryInfo? = null,
    var carNumber: String? = null,
    val description: String? = null,
) : Serializable {

    val addressId: Int? get() = id
    val remoteId: Int? get() = id

    var lat: Double
        get() = latitude
        set(value) {
            latitude = value
        }

    var lng: Double
        get() = longitude
        set(value) {
            longitude = value
        }

    var flat: String?
        get() = building
        set(value) {
            building = value
        }

    val apartment: String? get() = building

    var isPrivateHouse: Boolean
        get() = isPrivate
        set(value) {
            isPrivate = value
        }

    val privateHouse: Boolean get() = isPrivate

    /** The checkout reads the private-house mark under this name (an address with no flat passes only as a private house). */
    val isConfirmed: Boolean get() = isPrivate

    /**
     * Whether the point on the map is known (both coordinates set).
     */
    val hasCoordinates: Boolean get() = !latitude.isNaN() && !longitude.isNaN()

    fun setCoordinates(latitude: Double, longitude: Double) {
        this.latitude = latitude
        this.longitude = longitude
    }

    /**
     * The short line: the server's name, else street and house.
     */
    val title: String
        get() = name ?: listOfNotNull(street, house).filter { it.isNotEmpty() }.joinToString(", ")

    val shortAddress: String get() = title
    val addressName: String get() = title
    val fullAddress: String get() = description ?: title
    val subtitle: String? get() = description

    /**
     * True when the delivery entry was built from this saved address.
     */
    fun matches(deliveryAddress: DeliveryAddress?): Boolean =
        id != null && deliveryAddress?.addressId == id

    /**
     * True when the parts a courier needs (flat, entrance, floor, intercom, car number) are the
     * same.
     */
    fun isSameAs(other: Address): Boolean =
        building == other.building
                && entrance == other.entrance
                && floor == other.floor
                && intercom == other.intercom
                && carNumber == other.carNumber

    /**
     * The parts of the address sent with the order: what the courier needs. Only changed parts
     * are set; the rest stay null.
     */
    data class Params(
        val flat: String? = null,
        val entrance: String? = null,
        val floor: String? = null,
        val intercom: String? = null,
        val carNumber: String? = null,
        val street: String? = null,
        val house: String? = null,
        val comment: String? = null,
    ) : Serializable
}
