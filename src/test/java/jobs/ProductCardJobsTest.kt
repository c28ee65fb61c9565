package jobs

import android.view.View
import android.widget.TextView
import app.dialog.injection.SetProductDialog
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.dvfx.upsushi.R
import ru.obterel.android.view.component.catalog.CatalogButton
import ru.obterel.android.view.component.design_system.GoulashProductModifier
import ru.obterel.android.view.dialog.TagsDialog
import ru.obterel.android.view.fragment.SelectorOfComboMenuItemsFragment
import stubs.server.CatalogCart
import testsupport.AppRun

/**
 * The product card: modifiers and a required group, a combo with its parts, kitchen
 * comments and the product's tags, from the app's start with a person's taps.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen, as in CatalogJobsTest
class ProductCardJobsTest {

    companion object {
        @JvmStatic @BeforeClass fun backend() = AppRun.startBackend()
        @JvmStatic @AfterClass fun stop() = AppRun.stopBackend()
    }

    @Test
    fun aProductAddedFromItsCardWithTwoModifiersCountsTheirPricesInTheCartTotal() {
        val app = home()
        app.openCard("Пицца", "Пицца Маргарита")

        app.clickText("30 см")
        app.clickText("Моцарелла")
        val button = app.shown().last { it is CatalogButton } as TextView
        assertEquals("670", button.text.toString().filter(Char::isDigit)) // the card prices the choice: 450 + 150 + 70
        app.tap(button)

        app.serverHolds(listOf(listOf(3102, 3201))) { CatalogCart.lines(AppRun.server).map { it.modifierIds.sorted() } }
        // in the cart now: the button shows the minus and the plus that its halves are
        assertTrue(button.compoundDrawablesRelative.let { it[0]!!.bounds.width() > 0 && it[2]!!.bounds.width() > 0 })
        // 670 less the restaurant's 10 % pickup discount
        assertTrue(app.cartTotalAfterCard().contains("603"))
    }

    @Test
    fun aRequiredModifierGroupLeftEmptyKeepsTheProductOutOfTheCartUntilOneIsChosen() {
        val app = home()
        app.openCard("Вок", "Удон с курицей")

        app.clickText("Терияки") // the default sauce taken off: the group needs one
        app.tap(app.shown().last { it is CatalogButton })
        app.idle(2000)
        assertEquals(emptyList<Any>(), CatalogCart.lines(AppRun.server))

        app.clickText("Острый")
        // each changed tile redrawn: the sauce taken off shows no count, the chosen one 1
        val counts = app.shown().filterIsInstance<GoulashProductModifier>().associate { it.name to it.count }
        assertEquals(mapOf("Терияки" to 0, "Острый" to 1, "Кисло-сладкий" to 0), counts)
        app.shot("udon-sauce-changed")
        app.tap(app.shown().last { it is CatalogButton })
        app.serverHolds(listOf(listOf(4102))) { CatalogCart.lines(AppRun.server).map { it.modifierIds } }

        // another sauce is a line of its own, counted from none: the line with Острый keeps its one
        app.clickText("Терияки")
        app.tap(app.shown().last { it is CatalogButton })
        app.serverHolds(setOf(listOf(4102) to 1.0, listOf(4101) to 1.0)) {
            CatalogCart.lines(AppRun.server).map { it.modifierIds to it.quantity }.toSet()
        }
    }

    @Test
    fun aComboGoesToTheCartWithTheChosenRollAndTheDefaultDrinkPricedByTheServer() {
        val app = home()
        app.openCard("Сеты", "Комбо «Обед»")
        app.clickText("Мисо-суп") // a part of the set opens its own sheet with its nutrients
        app.waitFor<SetProductDialog>()
        assertTrue(app.texts().toString(), app.idleUntil { app.texts().any { it.startsWith("40\n") } })
        app.fragments().filterIsInstance<SetProductDialog>().single().dismiss()

        app.clickText("Ролл") // the roll group, chosen yet by nobody, opens the picker
        app.waitFor<SelectorOfComboMenuItemsFragment>()
        app.row(R.id.comboItemsRecyclerView, "Калифорния с крабом").findViewById<View>(R.id.selectComboItemBtn).performClick()
        app.idleUntil { app.fragments().none { it is SelectorOfComboMenuItemsFragment } }
        app.idle(1000)
        app.tap(app.shown().last { it is CatalogButton })

        app.serverHolds(listOf(203 to listOf(2102, 2201))) { CatalogCart.lines(AppRun.server).map { it.productId to it.modifierIds.sorted() } }
        // 590 + 40 for the crab roll, less the restaurant's 10 % pickup discount
        assertTrue(app.cartTotalAfterCard().contains("567"))
    }

    @Test
    fun kitchenCommentsGoWithTheProductAndChangeOnItsCartLine() {
        val app = home()
        app.openCard("Роллы", "Филадельфия")
        app.clickText("Убрать ингредиенты")
        app.clickText("без кунжута") // the card writes the comments in lower case; not in the cart yet: kept for the adding
        app.tap(app.shown().last { it is CatalogButton })
        app.serverHolds(listOf(listOf(1))) { CatalogCart.lines(AppRun.server).map { it.comments } }

        app.clickText("разрезать на 6 частей") // in the cart now: sent at once
        app.serverHolds(listOf(listOf(1, 2))) { CatalogCart.lines(AppRun.server).map { it.comments.sorted() } }
    }

    @Test
    fun theCardShowsItsTilesScoreAndItsTagsOpenWithWhatTheyMean() {
        val app = home()
        app.openCard("Роллы", "Филадельфия")
        assertEquals("4.8", app.view<TextView>(R.id.average_rating).text.toString()) // as on the menu tile
        app.shot("card-rating")
        app.clickText("Хит")
        app.waitFor<TagsDialog>()
        app.waitText("Выбор гостей")
        app.waitText("Роллы без запекания")
    }
}
