/*
 * RecyclerView decoration that draws a row of rounded dash indicators under a horizontally paged
 * list, one dash per adapter item. getItemOffsets reserves a strip below each item, and onDrawOver
 * paints every dash in the inactive color inside it. It then paints the active color over the
 * first visible item's dash, sliding it toward the next dash as that item scrolls away. The
 * progress comes from the first visible view's left offset, eased by the interpolator, and the one
 * Paint is reused with its color switched per pass.
 */
package app.ui.widget

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.support.ColorResolver

class DividerDotsDecoration(palette: ColorResolver) : RecyclerView.ItemDecoration() {

    companion object {

        /**
         * Read once from system resources, so every size below is in that display's pixels.
         */
        private val density = Resources.getSystem().displayMetrics.density
    }

    private val activeColor = palette.getColorByName(ColorResolver.ColorKey.MAIN_COLOR.value)
    private val inactiveColor = palette.getColorByName(ColorResolver.ColorKey.SWITCH_DISABLED_COLOR.value)
    /**
     * Same strip height that onDrawOver uses to centre the dashes vertically.
     */
    private val bottomOffset = (4 * density).toInt()
    private val strokeWidth = 4 * density
    private val indicatorLength = 20 * density
    private val indicatorGap = 8 * density
    private val interpolator: Interpolator = AccelerateDecelerateInterpolator()
    private val paint = Paint().apply {
        strokeCap = Paint.Cap.ROUND
        strokeWidth = this@DividerDotsDecoration.strokeWidth
        style = Paint.Style.STROKE
        isAntiAlias = true
    }

    private fun drawActiveIndicator(canvas: Canvas, indicatorStartX: Float, indicatorPosY: Float, highlightPosition: Int, progress: Float, itemCount: Int) {
        paint.color = activeColor
        // Step from one dash start to the next: dash length plus gap, 28dp in all.
        val itemWidth = indicatorLength + indicatorGap
        if (progress == 0F) {
            val highlightStart = indicatorStartX + itemWidth * highlightPosition
            canvas.drawLine(highlightStart, indicatorPosY, highlightStart + indicatorLength, indicatorPosY, paint)
        } else {
            // The current dash shrinks from its left while the next one grows from its left; at
            // progress 0.25 with a 20dp dash, the last 15dp of the current and the first 5dp of
            // the next are drawn.
            val partialLength = indicatorLength * progress
            val highlightStart = indicatorStartX + highlightPosition * itemWidth
            canvas.drawLine(highlightStart + partialLength, indicatorPosY, highlightStart + indicatorLength, indicatorPosY, paint)
            // The last dash has no neighbour to grow into, so only its shrinking part is drawn.
            if (highlightPosition < itemCount - 1) {
                val nextHighlightStart = highlightStart + itemWidth
                canvas.drawLine(nextHighlightStart, indicatorPosY, nextHighlightStart + partialLength, indicatorPosY, paint)
            }
        }
    }

    private fun drawInactiveIndicators(canvas: Canvas, indicatorStartX: Float, indicatorPosY: Float, itemCount: Int) {
        paint.color = inactiveColor
        var start = indicatorStartX
        val itemWidth = indicatorLength + indicatorGap
        for (i in 0 until itemCount) {
            canvas.drawLine(start, indicatorPosY, start + indicatorLength, indicatorPosY, paint)
            start += itemWidth
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.bottom = bottomOffset
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val itemCount = parent.adapter!!.itemCount
        // With one item or none there is nothing to page between, so nothing is drawn.
        if (itemCount <= 1) {
            return
        }
        // For 3 items this is 3 × 20dp + 2 × 8dp = 76dp, which is then centred by halving the
        // leftover width.
        val indicatorTotalWidth = indicatorLength * itemCount +
                maxOf(0, itemCount - 1) * indicatorGap
        val indicatorStartX = (parent.width - indicatorTotalWidth) / 2f
        // Puts the dashes 2dp above the parent's bottom, in the middle of the 4dp strip.
        val indicatorPosY = parent.height - bottomOffset / 2f
        drawInactiveIndicators(c, indicatorStartX, indicatorPosY, itemCount)
        // The cast requires a LinearLayoutManager; any other layout manager throws here.
        val layoutManager = parent.layoutManager as LinearLayoutManager

        // find offsets of first item
        val firstPosition = layoutManager.findFirstVisibleItemPosition()
        if (firstPosition == RecyclerView.NO_POSITION) {
            return
        }
        val firstItem = layoutManager.findViewByPosition(firstPosition)
        val pager  = firstItem as View
        // Progress is how far the first item has moved left, as a fraction of its width,
        // eased by the interpolator.
        val progress = interpolator.getInterpolation((-1 * pager.left) / pager.width.toFloat())

        // A page scrolled halfway gives an input of 0.5, and the accelerate-decelerate curve maps
        // that to 0.5 as well.
        drawActiveIndicator(c, indicatorStartX, indicatorPosY, firstPosition, progress, itemCount)
    }
}
