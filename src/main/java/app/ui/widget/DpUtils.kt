/*
 * Converts pixels to dp by dividing by system density and truncating; 30 at density 2.0 gives 15.
 */
package app.ui.widget

import android.content.res.Resources

val Int.pxToDp
    get() = toDp()

private fun Int.toDp(): Int {
    return (this / Resources.getSystem().displayMetrics.density).toInt()
}
