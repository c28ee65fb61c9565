package app.mapper3

import app.domain.model.BannersResult
import app.domain.model.BannersResult.PromoPage
import app.domain.model.CartComment
import dto.Banner.PromoBanner
import dto.CommentDto
import dto.Banner as BannerDto

class SectionMapper {

    private fun mapSubsection(entity: PromoBanner): PromoPage =
        PromoPage(
            image = entity.image,
            title = entity.title,
            id = entity.id,
            link = entity.link,
            subtitle = entity.subtitle,
            background = entity.background,
            description = entity.description,
            buttonText = entity.buttonText,
            textColor = entity.textColor,
            sort = entity.sort
        )

    /**
     * A null banner list stays null, so callers can tell a missing list from an empty one.
     */
    fun mapSubsections(entities: List<PromoBanner>?): List<PromoPage>? =
        entities?.map(::mapSubsection)

    /**
     * A null comment list stays null. Otherwise the result is a mutable list in the same order.
     */
    private fun mapTags(entity: List<CommentDto>?): MutableList<CartComment>? {
        if (entity == null) return null
        return entity.map { CartComment(id = it.id, text = it.text, author = it.author) }.toMutableList()
    }

    fun mapSection(entity: BannerDto): BannersResult =
        BannersResult(
            id = entity.id,
            title = entity.title,
            type = entity.type,
            subsection = mapSubsections(entity.banners),
            tags = mapTags(entity.tags)
        )
}
