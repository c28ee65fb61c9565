/*
 * Converts order products into MapItem trees, turning each product's entries and links into nested
 * items and its caption into a caption object.
 */
package app.mapper

import app.catalog3.MapItem
import app.domain.model.Order.OrderProduct

class EntityMapper {

    /**
     * A null photo becomes an empty string.
     */
    private fun toEntry(entity: OrderProduct.Entry) =
        MapItem.Entry(
            entity.productId,
            entity.title,
            entity.photo.orEmpty(),
            entity.quantity,
        )

    /**
     * A missing caption or missing text still gives a Caption with empty text, so MapItem always
     * receives one.
     */
    private fun toCaption(info: OrderProduct.Caption?) =
        MapItem.Caption(info?.text.orEmpty())

    private fun toLink(entity: OrderProduct.Link) =
        MapItem.Link(
            entity.title,
            entity.url,
            entity.type,
            entity.position,
        )

    private fun toEntity(entity: OrderProduct): MapItem {
        val items = entity.entries.map { toEntry(it) }
        val links = entity.links.map { toLink(it) }
        val caption = toCaption(entity.caption)
        // Arguments are positional, so their order must match MapItem's constructor; entries and
        // links keep their input order.
        return MapItem(
            entity.id,
            entity.title,
            entity.photo,
            entity.price,
            entity.weight,
            entity.isAvailable,
            entity.oldPrice,
            entity.quantity,
            items,
            entity.isCountable,
            links,
            entity.discount,
            caption,
        )
    }

    fun mapEntities(entities: List<OrderProduct>) =
        entities.map { toEntity(it) }
}
