/*
 * Formats prices as whole numbers grouped by thousands with a space, optionally followed by a
 * space and the ruble sign; for example 12345.5 rounds half up to 12 346.
 */
package app.support

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object PriceFormatter {
    /** The formatter itself, for the callers that reach it as PriceFormatter.instance. */
    val instance: PriceFormatter get() = this

    /**
     * Builds a new DecimalFormat on every call; the # pattern drops all fraction digits, and the
     * default locale's symbols are kept except for the grouping separator.
     */
    private fun createFormat(): DecimalFormat {
        val decimalFormat = DecimalFormat("#")
        decimalFormat.roundingMode = RoundingMode.HALF_UP
        val symbols = DecimalFormatSymbols(Locale.getDefault())
        symbols.groupingSeparator = ' '
        decimalFormat.isGroupingUsed = true
        decimalFormat.groupingSize = 3
        decimalFormat.decimalFormatSymbols = symbols
        return decimalFormat
    }

    private fun formatDouble(number: Double): String {
        return createFormat().format(number)
    }

    private fun formatFloat(number: Float): String {
        return createFormat().format(number.toDouble())
    }

    fun formatFloatOrEmpty(value: Float): String {
        return formatFloat(value) ?: ""
    }

    fun formatDoubleWithCurrency(value: Double): String {
        return "${formatDouble(value)} ₽"
    }

    fun formatFloatWithCurrency(value: Float): String {
        return "${formatFloat(value)} ₽"
    }
}
