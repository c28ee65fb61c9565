/*
 * Maps compensation DTOs to domain Compensation objects field by field; a null list gives an empty
 * mutable list.
 */
package app.mapper3

import app.domain.model.Compensation
import app.dto.CompensationDto

class CompensationMapper {

	private fun mapCompensation(entity: CompensationDto): Compensation =
		Compensation(
			id = entity.id,
			amount = entity.amount,
			code = entity.code
		)

	fun mapCompensations(entities: List<CompensationDto>?): List<Compensation> =
		entities?.map { mapCompensation(it) } ?: mutableListOf()
}
