package mapping

import app.mapper3.TagMapper
import com.google.gson.Gson
import model.CatalogResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import app.mapper.ProductMapper as CatalogItemModelMapper

/**
 * The menu rests on this: the `menu/catalog` reply (categories, a flat product list, tags) becomes
 * categories holding their products, and a product becomes the model the product card and the
 * lists show.
 */
class CatalogEntityMapperTest {

    private val json = """
        {
          "categories": [
            {"id": 1, "title": "Роллы", "subcategories": [{"id": 7, "title": "Острые"}]},
            {"id": 2, "title": "Пицца"}
          ],
          "products": [
            {"id": 10, "category_ids": [1], "title": "Филадельфия", "price": 450.0,
             "old_price": 520.0, "weight": "250 г", "tags": [8, 7]},
            {"id": 20, "category_ids": [2, 1], "title": "Пепперони", "price": 0.0,
             "is_parent_product": true,
             "modifier_groups": [{"id": 3, "title": "Размер", "min_count": 1, "max_count": 1}],
             "modifiers": [
               {"id": 31, "group_id": 3, "title": "30 см", "price": 690.0, "is_default": true},
               {"id": 32, "group_id": 3, "title": "25 см", "price": 540.0}
             ],
             "kitchen_comments": [{"id": 5, "name": "Без Лука"}]}
          ],
          "tags": [{"id": 7, "title": "Острое", "image_url": "hot.png"}, {"id": 8, "title": "Хит"}]
        }
    """

    @Test
    fun catalogReplyBecomesCategoriesWithTheirProductsAndTheCardModel() {
        val reply = Gson().fromJson(json, CatalogResponse::class.java)

        val catalog = CatalogEntityMapper(ProductMapper(TagMapper()))
            .mapCatalog(reply.categories, reply.products, reply.tags)

        assertEquals(listOf(1, 2), catalog.map { it.id })
        assertEquals(listOf("Острые"), catalog[0].subcategories.map { it.title })
        // A product is listed in each category it names, with that category as its own.
        assertEquals(listOf(10, 20), catalog[0].items.map { it.productId })
        assertEquals(listOf(1, 1), catalog[0].items.map { it.categoryId })
        assertEquals(listOf(20), catalog[1].items.map { it.productId })
        assertEquals(2, catalog[1].items[0].categoryId)

        val roll = catalog[0].items[0]
        assertEquals(520f, roll.oldPrice)
        // Tags follow the catalog's tag order; only a tag with an image is an icon.
        assertEquals(listOf(7, 8), roll.tags.map { it.id })
        assertEquals(listOf(true, false), roll.tags.map { it.isIcon })
        assertTrue(roll.isAvailable)

        val pizza = CatalogItemModelMapper().mapProduct(catalog[1].items[0], null)
        // A parent product costs as much as its cheapest size.
        assertEquals(540.0, pizza.minPrice, 0.0)
        assertTrue(pizza.hasModifiers())
        val sizes = pizza.modifiers.single()
        assertEquals(listOf(31, 32), sizes.modifiers.map { it.id })
        assertEquals(listOf(31), pizza.activeModifierIds)
        assertEquals("без лука", pizza.comments.single().text)
        assertFalse(pizza.comments.single().isSelected)

        // Choosing the other size of a single-choice group replaces the first one.
        sizes.selectModifier(32)
        assertEquals(listOf(32), pizza.activeModifierIds)
        assertEquals("", pizza.selectedLabel)
    }
}
