/*
 * Describes a restaurant with its contacts, links and map location, and carries it across screens
 * as a Parcelable built on Java serialization. writeToParcel puts the whole object into the parcel
 * as one Serializable and then adds the selection flag. The creator reads both back in that order.
 * The coordinate getters turn a missing location into zeros.
 */
package app.catalog3

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * A restaurant as the restaurant list and map show it. It goes to those screens in a Bundle; the
 * whole object is written as one Serializable. isSelected is a UI flag outside equals.
 */
data class Department(
    val address: String,
    val id: Int,
    val title: String,
    val email: String?,
    val time: String,
    val tariff_amount: Float?,
    val links: List<Link>,
    val comment: String?,
    val cancelable: Boolean,
    val can_calculate: Boolean,
    val location: Location?,
    val contacts: Contacts,
    val show_shops_map_info: Boolean,
    val imageUrl: String = "",
    val isMini: Boolean = false,
    val isFullDay: Boolean = false,
    val workTimes: List<String> = emptyList(),
) : Parcelable, Serializable {

    var isSelected = false

    val contact: Contacts get() = contacts
    /**
     * No location, or a null lat or lon inside it, gives 0.0. A caller has to check location
     * itself to tell that case apart from real coordinates at 0,0.
     */
    val lat: Double get() = location?.lat ?: 0.0
    val lng: Double get() = location?.lon ?: 0.0
    val latitude: Double get() = lat
    val longitude: Double get() = lng

    /**
     * Contacts, Link and Location are Serializable because writeSerializable(this) also writes
     * these nested fields. A nested type that is not Serializable would make writing the parcel
     * throw NotSerializableException.
     */
    data class Contacts(
        val title: String?,
        val phone: String?,
    ) : Serializable

    data class Link(
        val href: String,
        val type: String,
    ) : Serializable

    data class Location(
        val workingHours: String?,
        val lat: Double?,
        val lon: Double?,
        val title: String?,
    ) : Serializable

    override fun describeContents(): Int = 0

    /**
     * The Serializable comes first and the flag as an int second, so createFromParcel must read
     * them in that order. It then sets the flag on the copy it has just restored.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(this)
        dest.writeInt(if (isSelected) 1 else 0)
    }

    class DepartmentCreator : Parcelable.Creator<Department> {
        override fun createFromParcel(parcel: Parcel): Department {
            val department = parcel.readSerializable() as Department
            department.isSelected = parcel.readInt() != 0
            return department
        }

        override fun newArray(size: Int): Array<Department?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Department> = DepartmentCreator()
    }
}
