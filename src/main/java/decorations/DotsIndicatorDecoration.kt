/*
 * Draws a page indicator of small dots under the items of a horizontal list, showing the first
 * fully visible item as a wider line. getItemOffsets reserves a 25 dp strip below each item, and
 * onDraw centres the row in that strip, walking left to right through drawDots. Sizes scale with
 * the system display density.
 */
package decorations

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class DotsIndicatorDecoration(private val color: Int) : RecyclerView.ItemDecoration() {

    companion object {
        private val density = Resources.getSystem().displayMetrics.density
    }

    private val dotPaint = Paint()
    private val linePaint = Paint()
    private val bottomOffset = (25 * density).toInt()
    private val dotStrokeWidth = 1 * density
    private val spacing = 4 * density
    private val dotRadius = 2 * density
    private val dotDistance = 2 * dotRadius
    /**
     * With these values the dot diameter is 4 dp, the active line is 16 dp long and each inactive
     * dot advances 8 dp.
     */
    private val activeWidth = 4 * dotDistance
    private val interpolator: Interpolator = AccelerateDecelerateInterpolator()

    init {
        dotPaint.run {
            strokeCap = Paint.Cap.ROUND
            strokeWidth = dotStrokeWidth
            style = Paint.Style.FILL
            isAntiAlias = true
        }
        linePaint.run {
            strokeCap = Paint.Cap.ROUND
            strokeWidth = dotRadius * 2
            style = Paint.Style.STROKE
            isAntiAlias = true
        }
    }

    private fun drawDots(c: Canvas, indicatorStartX: Float, indicatorPosY: Float, itemCount: Int, activePosition: Int) {
        // Shadows the parameter so the loop can advance the pen position.
        var indicatorStartX = indicatorStartX
        dotPaint.color = color
        linePaint.color = color

        val itemWidth = dotDistance + spacing

        for (i in 0 until itemCount) {
            if (i == activePosition) {
                c.drawLine(indicatorStartX, indicatorPosY, indicatorStartX + activeWidth, indicatorPosY, linePaint)
                indicatorStartX += activeWidth + spacing + 2 * dotRadius
            }
            else {
                c.drawCircle(indicatorStartX, indicatorPosY, dotRadius, dotPaint)
                indicatorStartX += itemWidth
            }
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.bottom = bottomOffset
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)

        val itemCount = parent.adapter!!.itemCount
        // For 3 items this is 4*2 + 16 + 3*4 = 36 dp, so on a 360 dp wide list the row starts at
        // 162 dp.
        val totalLength = dotDistance * (itemCount - 1) + activeWidth + itemCount * spacing
        val indicatorStartX = (parent.width - totalLength) / 2f
        val indicatorPosY = parent.height - bottomOffset / 2f
        // The list must have an adapter and a LinearLayoutManager; otherwise the !! or the cast
        // throws.
        val layoutManager = parent.layoutManager as LinearLayoutManager

        // While no item is fully visible this is -1, so the first partly visible item is
        // highlighted instead.
        val position = layoutManager.findFirstCompletelyVisibleItemPosition()

        drawDots(c, indicatorStartX, indicatorPosY, itemCount, if (position != -1) position else layoutManager.findFirstVisibleItemPosition())
    }
}
