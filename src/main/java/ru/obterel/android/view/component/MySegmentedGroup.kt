package ru.obterel.android.view.component

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import ru.dvfx.upsushi.R

/**
 * Radio group drawn as a segmented control: a rounded grey track with the radio buttons as its
 * segments, the checked one filled. Buttons declared in XML are styled when inflation finishes;
 * buttons added from code are styled by refresh(), which callers run after adding them.
 */
open class MySegmentedGroup(
    context: Context,
    attrs: AttributeSet?
) : RadioGroup(context, attrs) {

    private val cornerRadius = resources.getDimension(R.dimen.default_radius)

    private var checkedBackgroundColor = ContextCompat.getColor(context, R.color.main_color)
    private var textColor = ContextCompat.getColor(context, R.color.mono_900)
    private var checkedTextColor = ContextCompat.getColor(context, R.color.white)

    init {
        background = MaterialShapeDrawable(ShapeAppearanceModel().withCornerSize(cornerRadius)).apply {
            fillColor = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.mono_200))
        }
        val padding = resources.getDimensionPixelSize(R.dimen.default_padding_quart)
        setPadding(padding, padding, padding, padding)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        refresh()
    }

    fun setCheckedBackgroundTintColor(color: Int) {
        checkedBackgroundColor = color
        refresh()
    }

    fun setTextColors(color: Int, checkedColor: Int) {
        textColor = color
        checkedTextColor = checkedColor
        refresh()
    }

    /**
     * Restyles every radio button child with the current colours.
     */
    fun refresh() {
        for (i in 0 until childCount) {
            val button = getChildAt(i) as? RadioButton ?: continue
            button.buttonDrawable = null
            button.background = segmentBackground()
            button.setTextColor(
                ColorStateList(
                    arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
                    intArrayOf(checkedTextColor, textColor)
                )
            )
        }
    }

    private fun segmentBackground(): StateListDrawable =
        StateListDrawable().apply {
            addState(
                intArrayOf(android.R.attr.state_checked),
                MaterialShapeDrawable(ShapeAppearanceModel().withCornerSize(cornerRadius)).apply {
                    fillColor = ColorStateList.valueOf(checkedBackgroundColor)
                }
            )
        }
}
