/*
 * Converts a bonus program response into the domain BonusProgram. Each level is mapped one to one
 * and keeps its order.
 */
package app.mapper3

import app.domain.model.BonusProgram
import app.domain.model.BonusProgram.BonusProgramLevel
import dto.BonusProgramResponse

class CategoryMapper {

    private fun mapChildren(entities: List<BonusProgramResponse.Level>): List<BonusProgramLevel> =
        entities.map(::mapChild)

    private fun mapChild(entity: BonusProgramResponse.Level): BonusProgramLevel =
        BonusProgramLevel(
            upperBound = entity.upperBound,
            id = entity.id,
            title = entity.title,
            points = entity.points,
            level = entity.level
        )

    /**
     * A missing bonus reads as 0. The levels list is mapped element by element, so an empty list
     * gives no levels.
     */
    fun mapCategory(entity: BonusProgramResponse): BonusProgram =
        BonusProgram(
            levels = mapChildren(entity.levels),
            description = entity.description,
            title = entity.title,
            enabled = entity.enabled,
            image = entity.image,
            bonus = entity.bonus ?: 0
        )

}
