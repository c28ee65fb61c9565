package jobs

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dialog.injection.ClearCartDialog
import app.dialog.injection.PromoEventDialog
import app.feature.dialogs.DiscountTypeDialog
import app.feature.dialogs.DishTypeDialog
import ru.obterel.android.view.dialog.CartAdditionalDialog
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.dvfx.upsushi.R
import ru.obterel.android.view.component.design_system.GoulashToolbar
import ru.obterel.android.view.dialog.PromoConfirmationDialog
import ru.obterel.android.view.fragment.CartDeliveryFragment
import ru.obterel.android.view.fragment.GiftTypeFragment
import stubs.server.CatalogCart
import stubs.server.UserCart
import testsupport.AppRun
import testsupport.toCart

/**
 * Reviewing and editing the cart, promo codes and a gift promo, extras and recommended products,
 * from the app's start with a person's taps on the cart screen.
 */
@RunWith(RobolectricTestRunner::class)
class CartJobsTest {

    companion object {
        @JvmStatic @BeforeClass fun backend() = AppRun.startBackend()
        @JvmStatic @AfterClass fun stop() = AppRun.stopBackend()
    }

    /** The app started, [phone] logged in with a delivery cart of [products], on the cart screen. */
    private fun atCart(phone: String, products: Map<Int, Int>): Pair<AppRun, UserCart> {
        CatalogCart.clear(AppRun.server)
        val app = AppRun.launch()
        val seed = app.toCart(phone) { deliveryCart(products) }
        return app to UserCart(AppRun.server, seed.token)
    }

    /** Product id to quantity, as the server's cart holds them. */
    private fun lines() = CatalogCart.lines(AppRun.server).associate { it.productId to it.quantity.toInt() }

    /** The row of the list [listId] that shows [text]. */
    private fun AppRun.row(listId: Int, text: String): View {
        var v: View = textView(text) ?: throw AssertionError("'$text' not shown: ${texts()}")
        val list = view<RecyclerView>(listId)
        while (v.parent !== list) v = v.parent as View
        return v
    }

    private fun AppRun.clickIn(row: View, id: Int) {
        row.findViewById<View>(id).performClick()
        idle()
    }

    /** Types [code] into the promo field and applies it. */
    private fun AppRun.applyPromo(code: String) {
        type(R.id.promoET, code)
        click(R.id.submitPromoBtn)
        idle(1000)
    }

    /** Taps the card of the promo [title]; its sheet opens. */
    private fun AppRun.openPromoCard(title: String) {
        var card: View? = textView(title)
        while (card != null && !card.hasOnClickListeners()) card = card.parent as? View
        card!!.performClick()
        idle()
    }

    private fun AppRun.paid() = view<TextView>(R.id.payment_amount).text.filter(Char::isDigit).toString()

    @Test
    fun editTheCartWithPlusMinusAndClearIt() {
        val (app, _) = atCart("9001000001", mapOf(101 to 1, 102 to 2))
        assertTrue(app.texts().toString(), app.idleUntil { app.texts().containsAll(listOf("Филадельфия", "Калифорния с крабом")) })

        app.clickIn(app.row(R.id.cartRecycler, "Филадельфия"), R.id.plus)
        app.clickIn(app.row(R.id.cartRecycler, "Калифорния с крабом"), R.id.minus)
        app.idleUntil { lines()[102] == 1 }
        assertEquals(mapOf(101 to 2, 102 to 1), lines())

        // The bin in the title asks first; confirming empties the cart on the server.
        val bin = GoulashToolbar::class.java.getDeclaredField("endButton").apply { isAccessible = true }
        (bin.get(app.view<GoulashToolbar>(R.id.title)) as View).performClick()
        assertTrue(app.idleUntil { app.fragments().any { it is ClearCartDialog } })
        app.click(R.id.dialog_submit)
        app.idleUntil { lines().isEmpty() }
        assertEquals(emptyMap<Int, Int>(), lines())
    }

    @Test
    fun checkoutUnderTheMinimumSumIsRefusedWithTheMissingAmount() {
        val (app, _) = atCart("9001000002", mapOf(501 to 1))
        // Over the bar: what is still missing, the minimum under it.
        assertTrue(app.idleUntil { app.view<TextView>(R.id.minimumAmount).text.let { it.startsWith("До минимальной суммы не хватает") && it.contains("550") } })
        app.shot("cart-minimum")
        app.click(R.id.payment_layout)
        // 150 ₽ of 700 ₽ (the city's nearest zone): 550 ₽ missing, and the screen stays.
        assertTrue(app.texts().toString(), app.idleUntil { app.texts().any { it.startsWith("До минимальной суммы заказа не хватает") && it.contains("550") } })
        assertTrue(app.fragments().last() is CartDeliveryFragment || app.fragments().any { it is CartDeliveryFragment && it.isResumed })
    }

    @Test
    fun aPromoCodeIsAppliedAndAnUnknownOneRefused() {
        val (app, cart) = atCart("9001000003", mapOf(201 to 1))
        app.applyPromo("NOSUCH")
        assertNull(cart.promoCode())
        assertTrue(app.texts().toString(), app.idleUntil { app.texts().any { it.contains("NOSUCH") && it.contains("не найден") } })

        app.applyPromo("SUSHI10")
        assertEquals("SUSHI10", cart.promoCode())
        // 1290 ₽ less 10 %: the pay button shows 1161 ₽, and the promo's card shows.
        assertTrue(app.texts().toString(), app.idleUntil { app.texts().any { it == "Скидка 10%" } })
        assertTrue(app.paid(), app.paid().startsWith("1161"))

        // The promo's card opens its sheet with the discount, where "don't use" turns the promo off on the server.
        app.openPromoCard("Скидка 10%")
        assertTrue(app.fragments().any { it is PromoEventDialog })
        assertEquals("-10%", app.waitFor<DiscountTypeDialog>().requireView().findViewById<TextView>(R.id.textButton).text.toString())
        app.click(R.id.not_use_promo_button)
        app.idleUntil { cart.disabledPromos().isNotEmpty() }
        assertEquals(setOf(501), cart.disabledPromos())
        // The inactive promo's card turns it back on.
        app.clickText(app.activity.getString(R.string.promo_event_card_activate))
        app.idleUntil { cart.promoCode() == "SUSHI10" }
        assertEquals(mapOf("SUSHI10" to true), cart.promos())
    }

    @Test
    fun extrasAreChosenInTheExtrasDialogAndRecommendedProductsAdded() {
        val (app, cart) = atCart("9001000004", mapOf(101 to 1))
        app.click(R.id.additionalCard)
        assertTrue(app.fragments().any { it is CartAdditionalDialog })
        app.clickIn(app.row(R.id.recycler_additional, "Имбирь"), R.id.plus)
        app.clickIn(app.row(R.id.recycler_additional, "Имбирь"), R.id.plus)
        app.click(R.id.submit_button)
        app.idleUntil { cart.extras().isNotEmpty() }
        assertEquals(mapOf(9003 to 2), cart.extras().filterValues { it > 0 })
        assertTrue(app.fragments().none { it is CartAdditionalDialog })
        // The price of a product in the recommended strip puts the drink into the cart.
        app.clickIn(app.row(R.id.recommendedRecycler, "Кола"), R.id.catalog_price)
        app.idleUntil { 502 in lines() }
        assertEquals(mapOf(101 to 1, 502 to 1), lines())
    }

    /** A cart under the DESSERT promo, with its gift sheet open. */
    private fun atGiftSheet(phone: String): Pair<AppRun, UserCart> {
        val (app, cart) = atCart(phone, mapOf(101 to 2))
        app.applyPromo("DESSERT")
        app.idleUntil { cart.promoCode() == "DESSERT" }
        // The promo's card asks to choose the gift; its sheet lists the desserts, one to pick.
        app.click(R.id.unselectedGiftTypeView)
        app.waitFor<GiftTypeFragment>()
        return app to cart
    }

    @Test
    fun aGiftChosenInThePromosSheetIsInTheCartAtItsPrice() {
        val (app, cart) = atGiftSheet("9001000005")
        app.clickText("Моти манго")
        app.click(R.id.select_button)
        app.idleUntil { cart.gifts().isNotEmpty() && app.fragments().none { it is PromoEventDialog } }
        assertEquals(mapOf(602 to 1), cart.gifts())
        // 2 x 390 ₽ and the gift at 1 ₽
        assertTrue(app.paid(), app.idleUntil { app.paid().startsWith("781") })
    }

    @Test
    fun theGiftSheetStillPicksOneGiftAfterTheScreenIsRecreated() {
        val (app, cart) = atGiftSheet("9001000015")
        app.controller.recreate()
        app.waitFor<GiftTypeFragment>()
        app.idle(500)
        app.clickText("Моти манго")
        app.click(R.id.select_button)
        app.idleUntil { cart.gifts().isNotEmpty() }
        assertEquals(mapOf(602 to 1), cart.gifts())
    }

    @Test
    fun aSecondPromoReplacesTheActiveOneOnlyWhenConfirmed() {
        val (app, cart) = atCart("9001000006", mapOf(201 to 2))
        app.applyPromo("SUSHI10")
        app.idleUntil { cart.promoCode() == "SUSHI10" }
        // Another promo: the sheet asks whether it replaces the first; yes keeps it, the first stays inactive.
        app.applyPromo("MINUS200")
        app.waitFor<PromoConfirmationDialog>()
        assertTrue(app.texts().toString(), app.idleUntil { "Акция «Минус 200 ₽» заменит акцию «Скидка 10%»" in app.texts() })
        app.click(R.id.promo_confirmation_apply_btn)
        assertEquals(mapOf("SUSHI10" to false, "MINUS200" to true), cart.promos())
        // 2 x 1290 ₽ less 200 ₽
        assertTrue(app.paid(), app.idleUntil { app.paid().startsWith("2380") })

        // The first again asks too; cancelling turns the second back on and the first off.
        app.applyPromo("SUSHI10")
        app.waitFor<PromoConfirmationDialog>()
        app.click(R.id.promo_confirmation_cancel_btn)
        app.idleUntil { cart.promoCode() == "MINUS200" }
        assertEquals(mapOf("SUSHI10" to false, "MINUS200" to true), cart.promos())
    }

    @Test
    fun aDishPromoPutsItsDishInTheCartAtThePromoPrice() {
        val (app, cart) = atCart("9001000007", mapOf(101 to 2))
        app.applyPromo("ROLL99")
        app.idleUntil { "Ролл за 99 ₽" in app.texts() }
        assertEquals("ROLL99", cart.promoCode())
        // The promo's sheet shows the dish with its price.
        app.openPromoCard("Ролл за 99 ₽")
        app.waitFor<DishTypeDialog>()
        assertTrue(app.texts().toString(), app.idleUntil { app.texts().containsAll(listOf("Лосось, сырный соус, огурец", "за 99 ₽")) })
        app.click(R.id.select_button)
        // The cart lists the dish; 2 x 390 ₽ and the dish at 99 ₽
        app.idleUntil { app.fragments().none { it is PromoEventDialog } }
        assertTrue(app.texts().toString(), app.idleUntil { "Запечённый с лососем" in app.texts() })
        assertTrue(app.paid(), app.idleUntil { app.paid().startsWith("879") })
    }
}
