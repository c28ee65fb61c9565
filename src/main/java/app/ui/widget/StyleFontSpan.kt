/*
 * Metric-affecting span that swaps in its font for both drawing and measuring.
 */
package app.ui.widget

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class StyleFontSpan(private val font: Typeface?) : MetricAffectingSpan() {

    fun applyFont(textPaint: TextPaint) {
        // Keeps the paint's current bold or italic style, using NORMAL when no typeface is set.
        val style = textPaint.typeface?.style ?: Typeface.NORMAL
        textPaint.typeface = Typeface.create(font, style)
    }

    override fun updateDrawState(textPaint: TextPaint) {
        applyFont(textPaint)
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        applyFont(textPaint)
    }
}
