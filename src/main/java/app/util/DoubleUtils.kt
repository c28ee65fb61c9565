package app.util

import java.util.Locale
import kotlin.math.roundToInt

object DoubleUtils {

    /** Rounds half up to the nearest whole number, e.g. 2.5 gives 3. */
    fun roundToInt(value: Double): Int = value.roundToInt()

    fun roundToInt(value: Float): Int = value.roundToInt()

    /** Two decimals with a dot, whatever the device locale (for CSS and similar text). */
    fun format(value: Double): String = String.format(Locale.US, "%.2f", value)

    fun format(value: Float): String = format(value.toDouble())
}
