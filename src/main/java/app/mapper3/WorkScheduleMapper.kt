/*
 * Maps department entities to domain Department, delegating work times to WorkTimeMapper. A null
 * list gives an empty list.
 */
package app.mapper3

import app.domain.model.Department
import app.dto.ModelEntity

class WorkScheduleMapper(
	private val workTimeMapper: WorkTimeMapper
) {

	fun mapWorkSchedules(entities: List<ModelEntity>?): List<Department> {
		if (entities == null) return emptyList()
		return entities.map { mapWorkSchedule(it) }
	}

	/**
	 * logo fills uniqueId16 and comment fills info. Null tags become empty, and null isOpen or
	 * isPickup become false.
	 */
	fun mapWorkSchedule(entity: ModelEntity): Department = Department(
		id = entity.id,
		name = entity.name,
		address = entity.address,
		phone = entity.phone,
		info = entity.comment,
		email = entity.email,
		website = entity.website,
		uniqueId16 = entity.logo,
		picUrl = entity.photo,
		title = entity.title,
		descriptionText = entity.description,
		tags = entity.tags ?: emptyList<String>(),
		workTimes = workTimeMapper.mapWorkTimes(entity.workTimes),
		isOpen = entity.isOpen ?: false,
		isPickup = entity.isPickup ?: false,
		latitude = entity.lat,
		longitude = entity.lng,
	)
}
