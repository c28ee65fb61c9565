package jobs

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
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
import ru.obterel.android.view.dialog.CartItemDialog
import ru.obterel.android.view.dialog.SearchDishDialog
import ru.obterel.android.view.dialog.SortCatalogDialog
import ru.obterel.android.view.fragment.HomeFragment
import ru.obterel.android.view.fragment.banners.BannerFragment
import ru.obterel.android.view.fragment.banners.BannerPagerFragment
import app.login.PromoFragment
import stubs.server.CatalogCart
import testsupport.AppRun
import testsupport.toMainTabs

/**
 * Browsing the menu, sorting and searching it, the product card with modifiers, combos and kitchen
 * comments, and the stories (issue 11), from the app's start with a person's taps.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen: the header, stories and the menu list all fit
class CatalogJobsTest {

    companion object {
        @JvmStatic @BeforeClass fun backend() = AppRun.startBackend()
        @JvmStatic @AfterClass fun stop() = AppRun.stopBackend()
    }

    private fun home(): AppRun {
        CatalogCart.clear(AppRun.server)
        val app = AppRun.launch()
        app.toMainTabs()
        app.waitText("Филадельфия")
        return app
    }

    /** Every shown view, the dialogs' windows last. */
    private fun AppRun.shown(): List<View> {
        val all = mutableListOf<View>()
        fun walk(v: View) {
            if (!v.isShown) return
            all += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        fragments().mapNotNull { (it as? DialogFragment)?.dialog?.window?.decorView }.forEach(::walk)
        return all
    }

    private fun AppRun.textView(text: String): TextView? =
        shown().lastOrNull { it is TextView && it.text.toString() == text } as TextView?

    /** Scrolls the list [listId] until [text] shows, and returns the list row holding it. */
    private fun AppRun.row(listId: Int, text: String): View {
        val list = view<RecyclerView>(listId)
        var position = 0
        while (textView(text) == null && position < (list.adapter?.itemCount ?: 0)) {
            list.scrollToPosition(position++)
            idle(100)
        }
        var v: View = textView(text) ?: throw AssertionError("'$text' not in the list: ${texts()}")
        while (v.parent !is RecyclerView) v = v.parent as View
        return v
    }

    /** Waits (the app's own delays run on the real clock) until [text] shows. */
    private fun AppRun.waitText(text: String): TextView {
        val end = System.currentTimeMillis() + 10_000
        while (textView(text) == null && System.currentTimeMillis() < end) idle(200)
        return textView(text) ?: throw AssertionError("'$text' not shown: ${texts()}")
    }

    /** A finger's tap on the left or right half of a view (the +/- cart buttons split so). */
    private fun AppRun.tap(v: View, right: Boolean = true) {
        val x = v.width * (if (right) 0.75f else 0.25f)
        val t = SystemClock.uptimeMillis()
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, v.height / 2f, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, v.height / 2f, 0))
        idle(1500)
    }

    private fun View.isDescendantOf(g: View): Boolean = this === g || (parent as? View)?.isDescendantOf(g) == true

    private fun cart() = CatalogCart.lines(AppRun.server).map { it.productId to it.quantity }

    /** The cart the app sends waits for the taps to settle: wait until the server holds [expected]. */
    private fun <T> AppRun.serverHolds(expected: T, actual: () -> T) {
        var waited = 0
        while (actual() != expected && waited < 10_000) { idle(200); waited += 200 }
        assertEquals(expected, actual())
    }

    @Test
    fun browseTheMenuByCategoryAndQuickAddWithPlusAndMinus() {
        val app = home()
        app.clickText("Десерты")
        val cheesecake = app.row(R.id.rv_catalog, "Чизкейк")

        app.tap(cheesecake.findViewById(R.id.btn_count))
        app.tap(cheesecake.findViewById(R.id.btn_count))
        app.serverHolds(listOf(601 to 2.0)) { cart() }
        app.tap(cheesecake.findViewById(R.id.btn_count), right = false)
        app.serverHolds(listOf(601 to 1.0)) { cart() }

        assertTrue(app.view<View>(R.id.btn_to_cart).isShown)
        assertTrue(app.texts().toString(), app.texts().any { it.contains("220") })
    }

    @Test
    fun aProductAddedFromItsCardWithTwoModifiersCountsTheirPricesInTheCartTotal() {
        val app = home()
        app.clickText("Пицца")
        app.row(R.id.rv_catalog, "Пицца Маргарита").findViewById<View>(R.id.cntr_photo).performClick()
        app.waitFor<CartItemDialog>()
        app.idle(1500)

        app.clickText("30 см")
        app.clickText("Моцарелла")
        app.tap(app.shown().last { it is CatalogButton })

        app.serverHolds(listOf(listOf(3102, 3201))) { CatalogCart.lines(AppRun.server).map { it.modifierIds.sorted() } }
        app.fragments().filterIsInstance<CartItemDialog>().single().dismiss()
        app.idle(1000)
        // 450 + 150 (30 cm) + 70 (mozzarella) = 670, less the restaurant's 10 % pickup discount
        val total = app.view<ViewGroup>(R.id.btn_to_cart).let { b -> app.shown().filter { it is TextView && it.isDescendantOf(b) }.map { (it as TextView).text.toString() } }
        assertTrue(total.toString(), total.any { it.filter(Char::isDigit) == "603" })
    }

    @Test
    fun aRequiredModifierGroupLeftEmptyKeepsTheProductOutOfTheCartUntilOneIsChosen() {
        val app = home()
        app.clickText("Вок")
        app.row(R.id.rv_catalog, "Удон с курицей").findViewById<View>(R.id.cntr_photo).performClick()
        app.waitFor<CartItemDialog>()
        app.idle(1500)

        app.clickText("Терияки") // the default sauce taken off: the group needs one
        app.tap(app.shown().last { it is CatalogButton })
        app.idle(2000)
        assertEquals(emptyList<Any>(), cart())

        app.clickText("Острый")
        app.tap(app.shown().last { it is CatalogButton })
        app.serverHolds(listOf(listOf(4102))) { CatalogCart.lines(AppRun.server).map { it.modifierIds } }
    }

    @Test
    fun searchFindsDishesByNameAndSaysWhenNothingMatches() {
        val app = home()
        app.click(R.id.et_search)
        app.waitFor<SearchDishDialog>()
        app.type(R.id.search_input, "удон")
        app.waitText("Удон с курицей")
        assertTrue(app.view<RecyclerView>(R.id.searchRv).adapter!!.itemCount == 1)

        app.type(R.id.search_input, "борщ")
        val end = System.currentTimeMillis() + 10_000
        while (app.shown().none { it.id == R.id.empty } && System.currentTimeMillis() < end) app.idle(200)
        assertTrue(app.shown().any { it.id == R.id.empty })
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
        val stories = app.view<RecyclerView>(R.id.rv_stories)
        repeat(50) { if ((stories.adapter?.itemCount ?: 0) == 0) app.idle(200) }
        // The first story's tile; when the list has not been laid out yet, the adapter's own bound one.
        @Suppress("UNCHECKED_CAST")
        val adapter = stories.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val tile = stories.getChildAt(0)
            ?: adapter.createViewHolder(stories, adapter.getItemViewType(0)).also { adapter.bindViewHolder(it, 0) }.itemView
        tile.performClick()
        app.waitFor<BannerFragment>()
        app.idle(1000)
        // the stories pager opens on the tapped story's promo page, one page per story
        val pager = app.fragments().filterIsInstance<BannerPagerFragment>().single()
        assertEquals(4, pager.requireView().findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.view_pager).adapter!!.itemCount)
        assertTrue(app.fragments().filterIsInstance<PromoFragment>().single().isResumed)
    }
}
