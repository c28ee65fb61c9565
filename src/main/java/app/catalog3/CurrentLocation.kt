/*
 * Holds a latitude and longitude pair and makes it Parcelable by hand, with writeToParcel and the
 * creator agreeing on one fixed order of two doubles.
 */
package app.catalog3

import android.os.Parcel
import android.os.Parcelable

/**
 * Where the user is, handed to the address search dialog in its arguments.
 */
data class CurrentLocation(
    val lat: Double,
    val lng: Double,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(lat)
        dest.writeDouble(lng)
    }

    /**
     * The reads must follow the write order, lat first and then lng; reading them the other way
     * round would swap the coordinates without any error.
     */
    class CurrentLocationCreator : Parcelable.Creator<CurrentLocation> {
        override fun createFromParcel(parcel: Parcel): CurrentLocation =
            CurrentLocation(parcel.readDouble(), parcel.readDouble())

        override fun newArray(size: Int): Array<CurrentLocation?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CurrentLocation> = CurrentLocationCreator()
    }
}
