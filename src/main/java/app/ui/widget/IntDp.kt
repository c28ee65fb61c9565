/*
 * Divides the receiver by system density and truncates; 7 at density 2.0 gives 3.
 */
package app.ui.widget

import android.content.res.Resources

val Int.dp: Int
    get() = toDp()

private fun Int.toDp(): Int {
    return (this / Resources.getSystem().displayMetrics.density).toInt()
}
