package jobs

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import ru.dvfx.upsushi.R
import ru.obterel.android.view.dialog.CartItemDialog
import stubs.server.CatalogCart
import testsupport.AppRun
import testsupport.toMainTabs

/*
 * The steps the menu and product card tests (CatalogJobsTest, ProductCardJobsTest) share: from the
 * app's start to the menu, finding a product on it, a finger's tap, and waiting for the server's cart.
 */

/** From the app's start to the menu with its first products, the server's cart emptied first. */
internal fun home(): AppRun {
    CatalogCart.clear(AppRun.server)
    val app = AppRun.launch()
    app.toMainTabs()
    app.waitText("Филадельфия")
    return app
}

/** Every shown view, the dialogs' windows last. */
internal fun AppRun.shown(): List<View> {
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

internal fun AppRun.textView(text: String): TextView? =
    shown().lastOrNull { it is TextView && it.text.toString() == text } as TextView?

/** Scrolls the list [listId] until [text] shows, and returns the list row holding it. */
internal fun AppRun.row(listId: Int, text: String): View {
    val list = view<RecyclerView>(listId)
    var position = 0
    // one row further each round, until the text shows or the list ends
    idleUntil { textView(text) != null || position >= (list.adapter?.itemCount ?: 0) || false.also { list.scrollToPosition(position++) } }
    var v: View = textView(text) ?: throw AssertionError("'$text' not in the list: ${texts()}")
    while (v.parent !is RecyclerView) v = v.parent as View
    return v
}

/** Waits (the app's own delays run on the real clock) until [text] shows. */
internal fun AppRun.waitText(text: String): TextView {
    idleUntil { textView(text) != null }
    return textView(text) ?: throw AssertionError("'$text' not shown: ${texts()}")
}

/** A finger's tap on the left or right half of a view (the +/- cart buttons split so). */
internal fun AppRun.tap(v: View, right: Boolean = true) {
    val x = v.width * (if (right) 0.75f else 0.25f)
    val t = SystemClock.uptimeMillis()
    v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, v.height / 2f, 0))
    v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, v.height / 2f, 0))
    idle(1500)
}

internal fun View.isDescendantOf(g: View): Boolean = this === g || (parent as? View)?.isDescendantOf(g) == true

/** The cart the app sends waits for the taps to settle: wait until the server holds [expected]. */
internal fun <T> AppRun.serverHolds(expected: T, actual: () -> T) {
    idleUntil { actual() == expected }
    assertEquals(expected, actual())
}

/** Opens the product card of [title] from its category [category] on the menu. */
internal fun AppRun.openCard(category: String, title: String) {
    clickText(category)
    row(R.id.rv_catalog, title).findViewById<View>(R.id.cntr_photo).performClick()
    waitFor<CartItemDialog>()
    idle(1500)
}

/** Closes the product card and reads the total on the menu's cart button. */
internal fun AppRun.cartTotalAfterCard(): List<String> {
    fragments().filterIsInstance<CartItemDialog>().single().dismiss()
    idle(1000)
    val button = view<ViewGroup>(R.id.btn_to_cart)
    return shown().filter { it is TextView && it.isDescendantOf(button) }.map { (it as TextView).text.toString().filter(Char::isDigit) }
}
