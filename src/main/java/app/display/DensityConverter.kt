/*
 * Converts dp to pixels from the system display density, through one shared instance.
 */
package app.display

import android.content.res.Resources

class DensityConverter private constructor() {
    fun dpToPx(dp: Int): Int {
        val densityDpi = Resources.getSystem().displayMetrics.densityDpi
        // At 480 dpi, 10 dp becomes round(10 * 3.0) = 30 px.
        return Math.round(dp * (densityDpi / 160f))
    }

    companion object {
        @JvmField
        val instance = DensityConverter()
    }
}
