/*
 * Draws a pill-shaped page indicator over a horizontal list, on a translucent rounded background
 * near its bottom edge. onDrawOver sets the shared bounds rectangle first, and drawBackground and
 * the pill loops then read it, so that order must hold. As the first visible page scrolls away,
 * its pill and the next one trade width and brightness. The row is laid out from the right when
 * the system layout direction is right to left.
 */
package decorations

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

class PagerIndicatorDecoration : RecyclerView.ItemDecoration() {

    companion object {
        private val density = Resources.getSystem().displayMetrics.density
    }

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val dotRadius = 4 * density
    private val activeWidth = 2 * dotRadius
    private val cornerRadius = 12 * density
    private val spacing = 4 * density
    private val bounds = RectF()
    /**
     * Read once from the system configuration, not from the list's own layout direction.
     */
    private val isRtl = Resources.getSystem().configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

    init {
        fillPaint.color = Color.WHITE
        shadowPaint.color = Color.parseColor("#68121212")
    }

    private fun drawPill(c: Canvas, l: Float, r: Float) {
        // Pills are centred vertically on bounds, so bounds must already hold this frame's
        // rectangle.
        c.drawRoundRect(l, bounds.centerY() - dotRadius, r, bounds.centerY() + dotRadius, dotRadius, dotRadius, fillPaint)
    }

    private fun drawIndicatorsLtr(c: Canvas, count: Int, position: Int, progress: Float) {
        var start = bounds.left + spacing

        for (i in 0 until count) {
            var end: Float

            if (i == position) {
                fillPaint.alpha = 255 - (120 * progress).roundToInt()
                // As progress goes from 0 to 1, the current pill shrinks from 16 dp to 8 dp and
                // the next grows from 8 dp to 16 dp, so the row width stays fixed. At 0.5 both are
                // 12 dp, with alpha 195 and 185.
                end = start + 2 * activeWidth - (progress * activeWidth)
            }
            else if (i == position + 1) {
                fillPaint.alpha = 125 + (120 * progress).roundToInt()
                end = start + activeWidth + (progress * activeWidth)
            }
            else {
                fillPaint.alpha = 125
                end = start + activeWidth
            }

            drawPill(c, start, end)
            start = end + spacing
        }
    }

    private fun drawIndicatorsRtl(c: Canvas, count: Int, position: Int, progress: Float) {
        var end = bounds.right - spacing

        for (i in 0 until count) {
            var start: Float

            if (i == position) {
                fillPaint.alpha = 255 - (120 * progress).roundToInt()
                start = end - 2 * activeWidth + (progress * activeWidth)
            }
            else if (i == position + 1) {
                fillPaint.alpha = 125 + (120 * progress).roundToInt()
                start = end - activeWidth - (progress * activeWidth)
            }
            else {
                fillPaint.alpha = 125
                start = end - activeWidth
            }

            drawPill(c, start, end)
            end = start - spacing
        }
    }

    private fun drawBackground(c: Canvas) {
        c.drawRoundRect(bounds, cornerRadius, cornerRadius, shadowPaint)
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val count = parent.adapter?.itemCount ?: 0

        // Nothing is drawn for empty or single-page lists.
        if (count == 0 || count == 1) {
            return
        }

        val pos = (parent.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0

        if (pos == -1) {
            return
        }

        val centerX = parent.measuredWidth / 2
        val dotsHeight = 2 * dotRadius + 2 * spacing
        // Half the row width: for 3 pages (24 + 4 + 12 + 8) / 2 = 24 dp. That matches a 4 dp lead,
        // pills of 16, 8 and 8 dp, two 4 dp gaps and a 4 dp tail.
        val dotsWidth = (count * activeWidth + spacing + count * spacing + activeWidth) / 2
        // The background is 16 dp tall and ends 8 dp above the list's bottom.
        val posY = parent.measuredHeight - 2 * spacing

        bounds.set(centerX - dotsWidth, posY - dotsHeight, centerX + dotsWidth, posY)
        drawBackground(c)

        val viewHolder = parent.layoutManager?.findViewByPosition(pos) as View

        // Fraction of the first visible page scrolled past the leading edge. For example, left -540
        // with width 1080 gives 0.5 (in RTL, left 540 gives 0.5).
        val progress = if (isRtl) viewHolder.left.toFloat() / viewHolder.width
            else ((-1 * viewHolder.left).toFloat() / viewHolder.width)

        if (isRtl) {
            drawIndicatorsRtl(c, count, pos, progress)
        }
        else {
            drawIndicatorsLtr(c, count, pos, progress)
        }
    }
}
