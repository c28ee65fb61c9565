/*
 * Maps tag DTOs to CartComment with lowercased names; a null list stays null.
 */
package app.mapper3

import app.domain.model.CartComment
import app.dto.TagDto

class TagMapper {

	private fun mapTag(entity: TagDto): CartComment =
		CartComment(
			id = entity.id,
			name = entity.name.lowercase()
		)

	fun mapTags(entities: List<TagDto>?): List<CartComment>? =
		entities?.map { mapTag(it) }
}
