package app.domain.geo

class LatLng2(
    val lat: Double,
    val lng: Double
) {

    fun isValid(): Boolean {
        // Returns false only when both coordinates are NaN, as built by empty().
        return !lat.isNaN() || !lng.isNaN()
    }

    override fun toString(): String {
        return "Latitude is: $lat \n Longitude is: $lng"
    }

    companion object {
        /**
         * NaN marks a position that is not known.
         */
        fun empty() = LatLng2(Double.NaN, Double.NaN)

        /**
         * What stands for the device's position when it can't be had: not known (see empty).
         */
        fun createDefault() = empty()

        fun defaultLocation() = empty()
    }

}
