package ru.obterel.android.view.adapter.catalog

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A horizontal row of catalog cards where each card takes widthFraction of the row's width (0.4
 * shows two and a half cards), so the next card always peeks in.
 */
class CatalogHorizontalLayoutManager(
    context: Context,
    private val widthFraction: Float,
) : LinearLayoutManager(context, HORIZONTAL, false) {

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        sized(super.generateDefaultLayoutParams())

    override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean =
        super.checkLayoutParams(lp) && lp != null && lp.width == itemWidth()

    override fun generateLayoutParams(lp: android.view.ViewGroup.LayoutParams?): RecyclerView.LayoutParams =
        sized(super.generateLayoutParams(lp))

    override fun generateLayoutParams(
        c: Context?,
        attrs: android.util.AttributeSet?
    ): RecyclerView.LayoutParams = sized(super.generateLayoutParams(c, attrs))

    private fun itemWidth(): Int =
        ((width - paddingStart - paddingEnd) * widthFraction).toInt()

    private fun sized(lp: RecyclerView.LayoutParams): RecyclerView.LayoutParams {
        // Before the first layout the row has no width yet; the card keeps its own width then.
        if (width > 0) lp.width = itemWidth()
        return lp
    }
}
