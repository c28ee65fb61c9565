/*
 * Converts domain City2 records into catalog Department objects. toItem first builds the nested
 * links, location and contacts with the small helpers, then copies the remaining fields.
 */
package app.mapper

import app.catalog3.Department
import app.domain.model.City2
import app.domain.model.City2.DepartmentLink
import app.domain.model.City2.DepartmentLocation
import app.domain.model.Contacts

class ItemMapper {

    /**
     * Only title and phone are carried over.
     */
    private fun toTag(entity: Contacts) = Department.Contacts(
        title = entity.title,
        phone = entity.phone,
    )

    private fun toItem(entity: City2): Department {
        val options = toOptions(entity.links)
        val location = toInfo(entity.location)
        val contacts = toTag(entity.contacts)
        // A null time becomes an empty string; the other fields are copied as they are.
        return Department(
            address = entity.address,
            id = entity.id,
            title = entity.title,
            email = entity.email,
            time = entity.time.orEmpty(),
            tariff_amount = entity.tariffAmount,
            links = options,
            comment = entity.comment,
            cancelable = entity.cancelable,
            can_calculate = entity.canCalculate,
            location = location,
            contacts = contacts,
            show_shops_map_info = entity.showShopsMapInfo,
        )
    }

    /**
     * Returns null when no location is given; the location's address becomes the title.
     */
    private fun toInfo(
        entity: DepartmentLocation?
    ) = entity?.let {
        Department.Location(
            workingHours = it.workingHours,
            lat = it.lat,
            lon = it.lon,
            title = it.address,
        )
    }

    private fun toOption(entity: DepartmentLink) =
        Department.Link(
            href = entity.href,
            type = entity.type,
        )

    private fun toOptions(items: List<DepartmentLink>) =
        items.map { toOption(it) }

    /**
     * Produces one Department per input record, in the same order.
     */
    fun mapItems(items: List<City2>) =
        items.map { toItem(it) }
}
