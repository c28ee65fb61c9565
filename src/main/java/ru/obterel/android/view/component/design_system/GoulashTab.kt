/*
 * Renders a text tab whose size variant (S, M or UNSPECIFIED) sets its text size, padding, corner
 * radius and measured height, with an optional start icon tinted by the text's colour list. The
 * size comes from a styled attribute at construction or from setTabSize, and either way
 * refreshAppearance rebuilds text size, background and padding together. onMeasure reads tabSize
 * on every layout pass. The compound-drawable tint overrides act on the start drawable only, so
 * tinting follows whichever icon was set last.
 */
package ru.obterel.android.view.component.design_system

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.TextViewCompat
import app.navigation.ResourceIds
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import ru.dvfx.upsushi.R

class GoulashTab @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.goulashTab
) : AppCompatTextView(context, attrs, defStyleAttr) {

    enum class Size { M, S, UNSPECIFIED }

    private val textColors = AppCompatResources.getColorStateList(context, R.color.tab_goulash_text)

    private var tabSize: Size = Size.UNSPECIFIED

    init {
        val typedArray = context.obtainStyledAttributes(attrs, ResourceIds.GoulashTab)
        // Attribute index 2 is read as a Size ordinal and falls back to UNSPECIFIED when absent.
        tabSize = Size.values()[typedArray.getInt(2, Size.UNSPECIFIED.ordinal)]
        // S and M restyle at construction. UNSPECIFIED keeps the style's values until
        // setTabSize is called.
        if (tabSize != Size.UNSPECIFIED) {
            refreshAppearance()
        }
        if (typedArray.hasValue(0)) {
            // Index 0 holds the icon resource; it is applied only when present, so layouts without
            // it never call setTabIcon.
            setTabIcon(typedArray.getResourceId(0, 0))
        }
        typedArray.recycle()
    }

    private fun applyBackground() {
        val shapeAppearanceModel = ShapeAppearanceModel
            .builder()
            .setAllCornerSizes(getTabCornerRadius())
            .build()

        val drawable = MaterialShapeDrawable(shapeAppearanceModel)
        // The shape drawable is the ripple's content and, with a null mask, also bounds the
        // ripple; the tint list below colours the background by state.
        background = RippleDrawable(
            AppCompatResources.getColorStateList(context, R.color.mono_900),
            drawable,
            null
        )
        backgroundTintList = AppCompatResources.getColorStateList(context, R.color.tab_goulash_background)
    }

    private fun applyTint() {
        TextViewCompat.setCompoundDrawableTintList(this, textColors)
    }

    private fun applyPadding() {
        // S uses the regular and half paddings, while M and UNSPECIFIED both use the larger
        // horizontal and shorter vertical pair.
        when (tabSize) {
            Size.S -> {
                val padding = resources.getDimensionPixelSize(R.dimen.default_padding)
                val paddingHalf = resources.getDimensionPixelSize(R.dimen.default_padding_half)
                setPaddingRelative(padding, paddingHalf, padding, paddingHalf)
            }
            else -> {
                val paddingHorizontal = resources.getDimensionPixelSize(R.dimen.default_padding_oversize)
                val paddingVertical = resources.getDimensionPixelSize(R.dimen.default_padding_short)
                setPaddingRelative(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
            }
        }
    }

    private fun refreshAppearance() {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getTabTextSize())
        applyBackground()
        applyPadding()
    }

    private fun getTabCornerRadius(): Float =
        when (tabSize) {
            Size.S -> resources.getDimension(R.dimen.button_radius_s)
            else -> resources.getDimension(R.dimen.button_radius_m)
        }

    /**
     * Converts the size variant to a pixel height, which onMeasure passes on as an EXACTLY height
     * spec for S and M.
     */
    private fun getTabSize(): Int =
        when (tabSize) {
            Size.UNSPECIFIED -> ViewGroup.LayoutParams.WRAP_CONTENT
            Size.S -> resources.getDimension(R.dimen.button_size_s).toInt()
            Size.M -> resources.getDimension(R.dimen.button_size_m).toInt()
        }

    private fun getTabTextSize(): Float =
        when (tabSize) {
            Size.S -> resources.getDimension(R.dimen.text_size_system_s)
            else -> resources.getDimension(R.dimen.text_size_system_m)
        }

    override fun getSupportCompoundDrawablesTintList(): ColorStateList? {
        // With no start drawable there is nothing to tint, so no tint list is reported.
        if (compoundDrawablesRelative.firstOrNull() == null) return null
        return textColors
    }

    override fun getSupportCompoundDrawablesTintMode(): PorterDuff.Mode? {
        // SRC_IN replaces the icon's colours with the tint and keeps the icon's alpha.
        return PorterDuff.Mode.SRC_IN
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (tabSize != Size.UNSPECIFIED) {
            val height = getTabSize()
            // The width keeps the parent's spec, and only the height is fixed.
            super.onMeasure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
            )
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun setSupportCompoundDrawablesTintList(tint: ColorStateList?) {
        compoundDrawablesRelative.firstOrNull()?.let {
            DrawableCompat.setTintList(it, tint)
        }
    }

    override fun setSupportCompoundDrawablesTintMode(tintMode: PorterDuff.Mode?) {
        compoundDrawablesRelative.firstOrNull()?.let {
            it.setTintMode(tintMode)
        }
    }

    fun setTabIcon(@DrawableRes resId: Int) {
        // A resId of 0 clears the icon instead of loading a drawable.
        val drawable = if (resId != 0) {
            AppCompatResources.getDrawable(context, resId)
        } else {
            null
        }
        setTabIconDrawable(drawable)
    }

    fun setTabIconDrawable(drawable: Drawable?) {
        setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
        if (drawable != null) {
            applyTint()
        }
    }

    /**
     * Passing UNSPECIFIED still restyles the tab with the M text size, radius and padding through
     * the else branches, while onMeasure goes back to the parent's height spec.
     */
    fun setTabSize(size: Size) {
        tabSize = size
        refreshAppearance()
    }
}
