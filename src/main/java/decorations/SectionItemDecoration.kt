/*
 * RecyclerView calls getItemOffsets per row to reserve space and onDraw to paint beneath the rows.
 * Both consult sectionCallback and the SectionDecoration with the same adapter position, so
 * painted bands sit in reserved space. bounds is one Rect reused on each draw.
 */
package decorations

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Separates sections of a list: a row for which [sectionCallback] answers true starts a new
 * section, gets [divider]'s offset above it and has the divider drawn in that space.
 */
class SectionItemDecoration(
    private val sectionCallback: (position: Int) -> Boolean,
    private val divider: SectionDecoration
) : RecyclerView.ItemDecoration() {

    private val bounds = Rect()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Rows without an adapter position, and rows that do not start a section, get zero space.
        if (position == RecyclerView.NO_POSITION || !sectionCallback(position)) {
            outRect.set(0, 0, 0, 0)
            return
        }
        outRect.set(0, divider.getSectionOffset(position), 0, 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val inset = divider.getSectionInset()
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || !sectionCallback(position)) continue

            val offset = divider.getSectionOffset(position)
            if (offset <= 0) continue
            // Example: top 200, offset 24 and translationY 0 give a band from 176 to 200; adding
            // translationY keeps the band on a row while it animates.
            val top = child.top - offset + child.translationY.toInt()
            bounds.set(parent.paddingLeft + inset, top, parent.width - parent.paddingRight - inset, top + offset)
            val drawable = divider.getSectionDivider(position, bounds, child) ?: continue
            drawable.setBounds(bounds)
            drawable.draw(c)
        }
    }
}
