/*
 * A department as Gson reads it; its links, its location and that location's point are nested JSON
 * objects mapped to the nested classes below.
 */
package app.dto

import com.google.gson.annotations.SerializedName

/**
 * A restaurant as `cities/departments` sends it. The coordinates come as strings.
 */
data class Department(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("lat") val lat: String,
    @SerializedName("lng") val lng: String,
    @SerializedName("address") val address: String,
    @SerializedName("phone") val phone: String?,
    @SerializedName("links") val links: List<DepartmentLinkDto>,
    @SerializedName("description") val description: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("timeZone") val timeZone: String?,
    @SerializedName("location") val location: DepartmentLocationDto?,
    @SerializedName("contacts") val contacts: ContactsDto?,
    @SerializedName("isDefault") val isDefault: Boolean,
) {
    /**
     * One entry of links, a title paired with a url; both are declared non-null.
     */
    data class DepartmentLinkDto(
        @SerializedName("title") val title: String,
        @SerializedName("url") val url: String,
    )

    /**
     * The location object: a kind, an address and a point, any of which may be missing.
     */
    data class DepartmentLocationDto(
        @SerializedName("kind") val kind: String?,
        @SerializedName("address") val address: String?,
        @SerializedName("point") val point: PointDto?,
    )

    /**
     * Numeric coordinates read from the keys lat and lon, unlike the string lat and lng of the
     * department itself.
     */
    data class PointDto(
        @SerializedName("lat") val lat: Double,
        @SerializedName("lon") val lon: Double,
    )
}
