package app.support

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object KeyboardUtils {

    /**
     * Hides the soft keyboard of the focused view of [activity]; nothing happens without one.
     */
    fun hideKeyboard(activity: Activity?) {
        hide(activity?.currentFocus)
    }

    /**
     * Hides the soft keyboard shown for [view]; a null view is ignored.
     */
    fun hide(view: View?) {
        if (view == null) return
        val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        manager?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
