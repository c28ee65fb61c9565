/*
 * Converts a banner section response into BannersResult, mapping its promo banners to pages and
 * its tags to cart comments. A null list stays null here instead of becoming empty.
 */
package app.mapper3

import app.domain.model.BannersResult
import app.domain.model.BannersResult.PromoPage
import app.domain.model.CartComment
import model.Banner.PromoBanner
import dto.CommentDto
import model.Banner as BannerDto

class SectionMapper {

    /**
     * Copies field by field; image becomes imageUrl, and every other field keeps its name.
     */
    private fun mapSubsection(entity: PromoBanner): PromoPage =
        PromoPage(
            imageUrl = entity.image,
            title = entity.title,
            id = entity.id,
            link = entity.link,
            subtitle = entity.subtitle,
            background = entity.background,
            description = entity.description,
            buttonText = entity.buttonText,
            textColor = entity.textColor,
            sort = entity.sort,
            bannerType = entity.bannerType,
            destinationType = entity.destinationType,
            destinationId = entity.destinationId,
            productIdOrCategoryId = entity.productIdOrCategoryId
        )

    /**
     * Null banners give null, and an empty list stays empty.
     */
    fun mapSubsections(entities: List<PromoBanner>?): List<PromoPage>? =
        entities?.map(::mapSubsection)

    /**
     * A tag with no text gets an empty name, and the result is a mutable list.
     */
    private fun mapTags(entity: List<CommentDto>?): MutableList<CartComment>? {
        if (entity == null) return null
        return entity.map { CartComment(id = it.id, name = it.text.orEmpty()) }.toMutableList()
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
