package jobs

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.dvfx.upsushi.R
import ru.obterel.android.view.dialog.SearchDishDialog
import ru.obterel.android.view.dialog.SortCatalogDialog
import stubs.server.CatalogCart
import testsupport.AppRun

/**
 * Browsing the menu, its subcategory chips, sorting and searching it, and the stories,
 * from the app's start with a person's taps. The product card's jobs are in ProductCardJobsTest.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen: the header, stories and the menu list all fit
class CatalogJobsTest {

    companion object {
        @JvmStatic @BeforeClass fun backend() = AppRun.startBackend()
        @JvmStatic @AfterClass fun stop() = AppRun.stopBackend()
    }

    @Test
    fun browseTheMenuByCategoryAndQuickAddWithPlusAndMinus() {
        val app = home()
        app.clickText("Десерты")
        val cheesecake = app.row(R.id.rv_catalog, "Чизкейк")

        app.tap(cheesecake.findViewById(R.id.btn_count))
        app.tap(cheesecake.findViewById(R.id.btn_count))
        val cart = { CatalogCart.lines(AppRun.server).map { it.productId to it.quantity } }
        app.serverHolds(listOf(601 to 2.0), cart)
        app.tap(cheesecake.findViewById(R.id.btn_count), right = false)
        app.serverHolds(listOf(601 to 1.0), cart)

        assertTrue(app.view<View>(R.id.btn_to_cart).isShown)
        assertTrue(app.texts().toString(), app.idleUntil { app.texts().any { it.contains("220") } })
    }

    @Test
    fun searchFindsDishesByNameAddsThemAndSaysWhenNothingMatches() {
        val app = home()
        app.click(R.id.et_search)
        app.waitFor<SearchDishDialog>()
        app.type(R.id.search_input, "удон")
        app.waitText("Удон с курицей")
        assertTrue(app.view<RecyclerView>(R.id.searchRv).adapter!!.itemCount == 1)

        app.type(R.id.search_input, "кола")
        app.waitText("Кола")
        val cart = { CatalogCart.lines(AppRun.server).map { it.productId to it.quantity } }
        val logged = FirebaseAnalytics.getInstance(app.activity).loggedEvents
        val earlier = logged.size
        app.row(R.id.searchRv, "Кола").findViewById<View>(R.id.catalog_price_btn).performClick()
        app.serverHolds(listOf(502 to 1.0), cart)
        app.row(R.id.searchRv, "Кола").findViewById<View>(R.id.catalog_plus_btn).performClick()
        app.serverHolds(listOf(502 to 2.0), cart)
        app.row(R.id.searchRv, "Кола").findViewById<View>(R.id.catalog_minus_btn).performClick()
        app.serverHolds(listOf(502 to 1.0), cart)
        // each change is reported as what it was
        assertEquals(listOf("add_product_to_cart", "add_product_to_cart", "remove_product_from_cart"),
            logged.drop(earlier).filter { it.params.getInt("item_id") == 502 }.map { it.name })

        app.type(R.id.search_input, "борщ")
        assertTrue(app.idleUntil { app.shown().any { it.id == R.id.empty } })
    }

    @Test
    fun sortingByPriceOrdersEachCategoryCheapestFirst() {
        val app = home()
        app.click(R.id.btn_filter)
        app.waitFor<SortCatalogDialog>()
        app.idle(1000)
        app.clickText("Сначала дешевле")
        app.idle(2000)

        val list = app.view<RecyclerView>(R.id.rv_catalog)
        val titles = (0 until list.adapter!!.itemCount).mapNotNull {
            ((list.adapter as androidx.recyclerview.widget.ListAdapter<*, *>).currentList[it] as? app.catalog.model2.CatalogItemAdapterModel)?.title
        }
        assertEquals(listOf("Калифорния с крабом", "Острый с тунцом", "Запечённый с лососем", "Филадельфия"), titles.take(4))
    }

    @Test
    fun tappingAStoryOpensTheStoriesOnItsPromoPage() {
        val app = home()
        app.story(0).performClick()
        // the stories pager opens on the tapped story's promo page (looked for among the screens shown
        // so far: the stories play on by themselves and may have closed by the time this looks)
        assertTrue(app.shown.toString(), app.idleUntil { "BannerFragment" in app.shown })
        assertTrue(app.shown.toString(), "PromoFragment" in app.shown && "BannerPagerFragment" in app.shown)
    }

    /** The tile of the story at [index]; when the list has not laid it out yet, the adapter's own bound one. */
    private fun AppRun.story(index: Int): View {
        val stories = view<RecyclerView>(R.id.rv_stories)
        idleUntil { (stories.adapter?.itemCount ?: 0) > index }
        @Suppress("UNCHECKED_CAST")
        val adapter = stories.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        return stories.getChildAt(index)
            ?: adapter.createViewHolder(stories, adapter.getItemViewType(index)).also { adapter.bindViewHolder(it, index) }.itemView
    }

    @Test
    fun aSubcategoryChipShowsOnlyItsProductsInTheCategory() {
        val app = home()
        app.clickText("Запечённые")
        assertTrue(app.idleUntil { app.textView("Филадельфия") == null })
        app.shot("chips")
        // the chosen chip is marked: white on the brand colour, the others dark
        assertEquals(app.activity.getColor(R.color.white), app.textView("Запечённые")!!.currentTextColor)
        app.waitText("Запечённый с лососем")
    }
}
