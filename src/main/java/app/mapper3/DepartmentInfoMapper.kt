/*
 * Converts department DTOs into City2 models. Contacts are delegated to the injected
 * ContactsMapper, and links and location are handled by private helpers. Coordinates stored as
 * strings are parsed to doubles. The nested location keeps its own nullable coordinates.
 */
package app.mapper3

import app.domain.model.City2
import app.dto.Department
import app.dto.Department.DepartmentLinkDto
import app.dto.Department.DepartmentLocationDto

class DepartmentInfoMapper(
	private val contactsMapper: ContactsMapper
) {

	private fun parseValue(value: String) =
		if (value.isEmpty())
			0.0
		else
			value.toDouble()

	private fun mapDepartmentInfo(
		entity: Department
	): City2 = City2(
		name = entity.name,
		id = entity.id,
		latitude = parseValue(entity.lat),
		longitude = parseValue(entity.lng),
		address = entity.address,
		phone = entity.phone,
		links = mapLinks(entity.links),
		description = entity.description,
		status = entity.status,
		timeZone = entity.timeZone,
		departmentLocation = mapLocation(entity.location),
		contacts = contactsMapper.mapContacts(entity.contacts),
		isDefault = entity.isDefault
	)

	/**
	 * A null location gives null. A missing point gives null latitude and longitude.
	 */
	private fun mapLocation(entity: DepartmentLocationDto?) =
		if (entity == null)
			null
		else
			City2.DepartmentLocation(
				kind = entity.kind,
				address = entity.address,
				latitude = entity.point?.lat,
				longitude = entity.point?.lon
			)

	private fun mapLink(entity: DepartmentLinkDto): City2.DepartmentLink =
		City2.DepartmentLink(
			title = entity.title,
			url = entity.url
		)

	/**
	 * The list must be non-null; order is kept one-to-one.
	 */
	private fun mapLinks(items: List<DepartmentLinkDto>): List<City2.DepartmentLink> =
		items.map { item -> mapLink(item) }

	fun mapDepartmentInfos(items: List<Department>): List<City2> =
		items.map { item -> mapDepartmentInfo(item) }
}
