/*
 * Draws its own rounded outline around a Material text input in place of the library's box stroke,
 * whose widths are set to 0 at construction. onSizeChanged computes the outline rectangle, and
 * draw paints it over the normal content in a colour chosen from the enabled, focus and error
 * states. When the required flag is set, the first non-empty hint seen while children are added
 * gets a red " *" appended.
 */
package ru.obterel.android.view.component.design_system

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.navigation.ResourceIds
import com.google.android.material.textfield.TextInputLayout
import ru.dvfx.upsushi.R

class GoulashTextInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = R.attr.TextInputLayoutAttr
) : TextInputLayout(context, attrs, defStyle) {

    private var strokeColor = Color.WHITE
    private val strokeRect = RectF()
    private var rectReady = false
    /**
     * Converted with the system display density and also used as the stroke width; at density 3
     * the outline is inset 3 px and drawn 3 px wide, and the 15 dip radius becomes 45 px.
     */
    private val strokeInset = DEFAULT_STROKE_INSET_DIP * DISPLAY_DENSITY
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.style = Paint.Style.STROKE
        this.strokeWidth = strokeInset
    }

    private val cornerRadius = DEFAULT_CORNER_RADIUS_DIP * DISPLAY_DENSITY
    private val idleStrokeColor = ContextCompat.getColor(context, R.color.mono_300)
    private val transparentColor = ContextCompat.getColor(context, R.color.transparent)
    private var focusedStrokeColor = ContextCompat.getColor(context, R.color.mono_400)
    private val errorStrokeColor = ContextCompat.getColor(context, R.color.color_red_dark3)
    private var showRequiredMarker = false
    private var hintMarked = false

    /**
     * An error counts as shown when error display is on and an error text is set.
     */
    private val isErrorShown: Boolean
        get() = isErrorEnabled && !error.isNullOrEmpty()

    companion object {
        private val DISPLAY_DENSITY = Resources.getSystem().displayMetrics.density

        private const val DEFAULT_STROKE_INSET_DIP = 1f
        private const val DEFAULT_CORNER_RADIUS_DIP = 15f
    }

    init {
        context.obtainStyledAttributes(
            attrs,
            ResourceIds.GoulashTextInputLayout,
            0,
            0
        )
            .apply {
                // Attribute index 1 turns on the required marker; index 2, read below, overrides
                // the focused outline colour and defaults to mono_900.
                showRequiredMarker = getBoolean(1, false)
                recycle()
            }
        context.obtainStyledAttributes(
            attrs,
            ResourceIds.GoulashTextInputLayout,
            0,
            0
        )
            .apply {
                focusedStrokeColor = getColor(
                    2,
                    ContextCompat.getColor(context, R.color.mono_900)
                )
                recycle()
            }
        setDefaultHintTextColor(ContextCompat.getColorStateList(context, R.color.mono_400))
        boxStrokeWidthFocused = 0
        boxStrokeWidth = 0
        strokeColor = idleStrokeColor
    }

    private fun applyRequiredHint(isNeedToShow: Boolean, currentHint: CharSequence?) {
        // hintMarked is set before the hint changes, so later addView calls never append a second
        // marker.
        if (isNeedToShow && !currentHint.isNullOrEmpty() && !hintMarked) {
            hintMarked = true
            hint = SpannableStringBuilder().run {
                append(currentHint)
                // The start is the hint's length, taken before " *" is appended, and the end is
                // the new length, so only the marker turns red.
                setSpan(
                    ForegroundColorSpan(errorStrokeColor),
                    length,
                    append(" *").length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                SpannedString(this)
            }
        }
    }

    /**
     * Focus wins only when there is no error, an error shows while the view is enabled even
     * without focus, and a disabled field always gets the idle colour.
     */
    private fun getColorDependsOnState() = if (isEnabled && editText?.isFocused == true
        && !isErrorShown
    ) {
        focusedStrokeColor
    } else {
        if (isEnabled && isErrorShown) {
            errorStrokeColor
        } else {
            idleStrokeColor
        }
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(child, index, params)
        // Checked again after each child is added, so the marker appears as soon as a non-empty
        // hint is available.
        applyRequiredHint(showRequiredMarker, hint)
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        // The colour is chosen on every draw, so focus and error changes appear whenever the view
        // redraws.
        strokePaint.color = getColorDependsOnState()
        canvas.drawRoundRect(strokeRect, cornerRadius, cornerRadius, strokePaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val left = paddingLeft + strokeInset
        val top = paddingTop + strokeInset
        val right = w - paddingRight - strokeInset
        // With an edit text, the bottom edge sits at that view's measured height, which leaves any
        // text drawn below it outside the outline; without one, it stops at the bottom padding.
        val bottom = (editText?.measuredHeight ?: (h - paddingBottom)) - strokeInset
        strokeRect.set(
            left, top, right,
            bottom
        )
        rectReady = true
    }
}
