package ru.obterel.android.view.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * Root of the bottom-sheet dialogs whose content may be taller than the screen: the dialog sets
 * maxHeight, and the frame is never measured taller than that.
 */
class FrameLayoutWithMaxHeightAndWidth(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    /**
     * In pixels; 0 or less means no limit.
     */
    var maxHeight: Int = 0
        set(value) {
            field = value
            requestLayout()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightSpec = heightMeasureSpec
        if (maxHeight > 0) {
            val size = View.MeasureSpec.getSize(heightMeasureSpec)
            heightSpec = when (View.MeasureSpec.getMode(heightMeasureSpec)) {
                View.MeasureSpec.UNSPECIFIED ->
                    View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST)
                else -> View.MeasureSpec.makeMeasureSpec(
                    minOf(size, maxHeight),
                    View.MeasureSpec.getMode(heightMeasureSpec)
                )
            }
        }
        super.onMeasure(widthMeasureSpec, heightSpec)
    }
}
