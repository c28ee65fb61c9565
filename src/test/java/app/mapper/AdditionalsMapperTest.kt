/*
 * Feeds CartItem groups built from CartEntry lines to AdditionalsMapper and checks the flat row
 * list it returns. The checks cover the order of row types, the group fields copied onto rows, and
 * the counts in the summary rows.
 */
package app.mapper

import app.catalog3.AdditionalProduct
import app.domain.model.CartEntry
import app.domain.model.CartItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The rows an order's extras (sauces, sticks) are shown in: a title row and product rows for each
 * group, then the free and the paid summary rows.
 */
class AdditionalsMapperTest {

    /**
     * The price is 0 because only the counts and the group's price are checked.
     */
    private fun entry(id: Int, name: String, quantity: Int, freeCount: Int, groupId: String) =
        CartEntry(id = id, name = name, price = 0f, quantity = quantity, freeCount = freeCount, groupId = groupId)

    @Test
    fun groupsBecomeTitleProductAndSummaryRows() {
        val sauces = CartItem(
            groupId = "sauces",
            items = listOf(entry(1, "Соевый", 2, 2, "sauces"), entry(2, "Имбирь", 3, 2, "sauces")),
            title = "Соусы",
            price = 30f,
            comment = ""
        )

        // One group of two entries gives five rows: a title, two products, then the free and paid
        // summaries.
        val rows = AdditionalsMapper().mapAdditionals(listOf(sauces))

        assertEquals(
            listOf(
                AdditionalProduct.Type.TITLE,
                AdditionalProduct.Type.PRODUCT,
                AdditionalProduct.Type.PRODUCT,
                AdditionalProduct.Type.FREE_COUNT,
                AdditionalProduct.Type.PAID_COUNT
            ),
            rows.map { it.type }
        )
        // The title row carries the group's id and title.
        assertEquals("sauces", rows[0].groupId)
        assertEquals("Соусы", rows[0].groupTitle)
        assertEquals(1, rows[1].id)
        assertEquals("Соевый", rows[1].title)
        assertEquals(2, rows[1].selectedCount)
        // Product rows repeat the group title, not only the title row.
        assertEquals("Соусы", rows[2].groupTitle)
        assertEquals(3, rows[2].selectedCount)
        // 5 taken, 2 of them free: the free row shows 2, the paid row 3 at the group's price.
        assertEquals(2, rows[3].groupFreeCount)
        assertEquals(3, rows[4].selectedCount)
        assertEquals(30f, rows[4].groupAddPrice)
    }

    @Test
    fun noPaidRowWithinTheFreeAllowance() {
        val sticks = CartItem(
            groupId = "sticks",
            items = listOf(entry(7, "Палочки", 1, 2, "sticks")),
            title = "Приборы",
            price = 10f,
            comment = ""
        )

        val rows = AdditionalsMapper().mapAdditionals(listOf(sticks))

        assertEquals(AdditionalProduct.Type.FREE_COUNT, rows.last().type)
        assertEquals(2, rows.last().groupFreeCount)
    }

    @Test
    fun emptyInputGivesNoRows() {
        // An empty group list gives no title rows and no summary rows either.
        assertTrue(AdditionalsMapper().mapAdditionals(emptyList()).isEmpty())
    }
}
