/*
 * Maps work-time entities to WorkTime by position (id, end, start, dayName); a null list gives an
 * empty mutable list.
 */
package app.mapper3

import app.domain.model.WorkTime
import app.dto.WorkTimeEntity

class WorkTimeMapper {
	fun mapWorkTimes(items: List<WorkTimeEntity>?): List<WorkTime> =
		items?.map { WorkTime(it.id, it.end, it.start, it.dayName) } ?: mutableListOf()
}
