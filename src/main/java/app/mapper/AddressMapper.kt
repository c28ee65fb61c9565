/*
 * Builds DeliveryAddress values of three kinds from domain data: a department, a point picked on
 * the map, and a plain address. Each builder copies the coordinates and chooses its own type,
 * title and subtitle.
 */
package app.mapper

import app.catalog3.DeliveryAddress
import app.catalog3.DeliveryAddress.AddressType
import app.domain.model.Address
import app.domain.model.Department

class AddressMapper {

    /**
     * Department addresses carry a city name but no city id and no geoAddress; a null subTitle
     * becomes an empty string.
     */
    fun toDepartment(
        dep: Department,
        subTitle: String?,
    ) =
        DeliveryAddress(
            addressId = dep.id,
            cityId = null,
            cityName = dep.cityName,
            type = AddressType.DEPARTMENT,
            title = dep.name,
            subTitle = subTitle ?: "",
            latitude = dep.latitude,
            longitude = dep.longitude,
            geoAddress = null,
        )

    /**
     * A null id falls back to 1, and a null description gives an empty subtitle.
     */
    fun toMapAddress(geoAddress: Address) =
        DeliveryAddress(
            addressId = geoAddress.id ?: 1,
            cityId = geoAddress.cityId,
            cityName = null,
            type = AddressType.MAP,
            title = geoAddress.shortAddress,
            subTitle = geoAddress.description ?: "",
            latitude = geoAddress.latitude,
            longitude = geoAddress.longitude,
            geoAddress = geoAddress,
        )

    /**
     * Differs from toMapAddress only in the type and in taking the subtitle from fullAddress.
     */
    fun toAddress(geoAddress: Address) =
        DeliveryAddress(
            addressId = geoAddress.id ?: 1,
            cityId = geoAddress.cityId,
            cityName = null,
            type = AddressType.ADDRESS,
            title = geoAddress.shortAddress,
            subTitle = geoAddress.fullAddress,
            latitude = geoAddress.latitude,
            longitude = geoAddress.longitude,
            geoAddress = geoAddress,
        )
}
