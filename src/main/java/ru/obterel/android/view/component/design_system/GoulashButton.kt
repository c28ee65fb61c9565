/*
 * Builds a design-system button as a horizontal LinearLayoutCompat holding a start icon, then a
 * FrameLayout with a TextView and a hidden ProgressBar, then an end icon. An enum size and an enum
 * style, both read from XML attributes, drive the styling. Size picks the corner radius, a fixed
 * height, the text size and the padding, while style picks the background colors and the tint
 * shared by text, icons and spinner. The init block must create the icons before the text view,
 * and the content frame before padding is computed, because the text gravity and the padding rules
 * read the icon drawables and the frame. Setting isLoading swaps text and icons for the spinner
 * and adds a loading drawable state that every child copies from the button.
 */
package ru.obterel.android.view.component.design_system

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import app.navigation.ResourceIds
import ru.dvfx.upsushi.R

class GoulashButton@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayoutCompat(context, attrs) {

    private val startIconView: ImageView
    private val endIconView: ImageView
    private val textView: TextView
    private val progressBar: ProgressBar
    private val contentFrame: FrameLayout

    /**
     * Init replaces these defaults. With UNSPECIFIED, the height comes from the parent's measure
     * spec, and text size, corner radius and padding use the same values as L.
     */
    private var size: ButtonSize = ButtonSize.UNSPECIFIED
    private var style: ButtonStyle = ButtonStyle.UNSPECIFIED
    private var enabledAttr: Boolean = true
    private var wrapContent: Boolean = false

    /**
     * The setter applies visibility, clickability and the loading drawable state at once, through
     * setGoulashButtonLoading.
     */
    var isLoading: Boolean = false
        set(value) {
            field = value
            setGoulashButtonLoading(value)
        }

    var text: CharSequence = ""
        set(value) {
            field = value
            // Only the label changes here; the icon padding and the text gravity are not
            // recomputed.
            textView?.text = field
        }

    init {

        // Every attribute read below comes from this typed array, which is recycled at the end of
        // init.
        val ta = context.obtainStyledAttributes(attrs, ResourceIds.GoulashButton)
        val config = context.resources.configuration

        layoutDirection = config.layoutDirection

        gravity = Gravity.CENTER
        orientation = HORIZONTAL
        isClickable = true
        isFocusable = true
        setWillNotDraw(true)

        // Attribute integers index the enum declaration order directly. The default 4 gives
        // ButtonSize.UNSPECIFIED and the default 5 gives ButtonStyle.UNSPECIFIED, while a value
        // past the last entry throws ArrayIndexOutOfBoundsException.
        size = ButtonSize.values()[ta.getInt(4, 4)]
        style = ButtonStyle.values()[ta.getInt(5, 5)]
        wrapContent = ta.getBoolean(6, false)
        enabledAttr = ta.getBoolean(0, true)

        // Enabled is written only when the attribute differs from the current state.
        if (isEnabled != enabledAttr) {
            isEnabled = enabledAttr
        }

        // The background depends only on size and style, so it can be set before any child view
        // exists.
        applyBackground()

        startIconView = ImageView(context)
        startIconView.apply {
            // This path reaches updatePadding while contentFrame is still unassigned. The null
            // check there makes that call return early, and the real padding pass happens later in
            // init.
            if (ta.hasValue(7)) {
                setStartIconDrawable(ta.getResourceId(7, 0))
            }
            // Icons, text and spinner share the style's text tint. Duplicating the parent state
            // lets that list follow the button's pressed, enabled and loading states.
            imageTintList = buttonTextTintList
            isDuplicateParentStateEnabled = true
        }

        endIconView = ImageView(context)
        endIconView.apply {
            if (ta.hasValue(3)) {
                setEndIconDrawable(ta.getResourceId(3, 0))
            }
            imageTintList = buttonTextTintList
            isDuplicateParentStateEnabled = true
        }

        contentFrame = FrameLayout(context).apply {
            // With wrapContent, the frame is sized to its content and centered. Otherwise a width
            // of 0 with weight 1 makes it fill the width left between the two icons.
            layoutParams = if (wrapContent) {
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    Gravity.CENTER
                )
            } else {
                LinearLayoutCompat.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f)
            }
            isDuplicateParentStateEnabled = true
        }

        // The text view is created after both icons so that getButtonTextGravity sees their
        // drawables; later icon changes do not update this gravity.
        textView = createTextView()
        // A missing text attribute becomes an empty string, which the padding rules treat as no
        // text.
        text = ta.getText(1) ?: ""
        textView.text = text

        // This is the first call that actually applies padding, because contentFrame, textView and
        // both icons now exist.
        updatePadding()
        progressBar = createProgressBar()

        contentFrame.addView(textView)
        contentFrame.addView(progressBar)

        addView(startIconView)
        addView(contentFrame)
        addView(endIconView)

        // Sized buttons get equal outer padding on all four sides, using the same value that
        // separates icons from text. UNSPECIFIED keeps the padding set in XML.
        if (size != ButtonSize.UNSPECIFIED) {
            val padding = paddingDependsOnSize
            setPadding(padding, padding, padding, padding)
        }

        ta.recycle()
    }

    private fun createTextView(): TextView {
        return TextView(context).apply {
            gravity = getButtonTextGravity()
            setTypeface(typeface, Typeface.BOLD)
            textSize = getButtonTextSize()
            fontFeatureSettings = "lnum"
            includeFontPadding = false
            setTextColor(buttonTextTintList)
            isDuplicateParentStateEnabled = true
        }
    }

    /**
     * The spinner stays GONE until loading, and SRC_IN tints it with the text color.
     */
    private fun createProgressBar(): ProgressBar {
        return ProgressBar(context).apply {
            indeterminateTintMode = PorterDuff.Mode.SRC_IN
            indeterminateTintList = buttonTextTintList
            isDuplicateParentStateEnabled = true
            visibility = GONE
        }
    }

    /**
     * The mirrored variant is needed because the side the start and end icons sit on flips with
     * the layout direction read in init.
     */
    private fun updatePadding() {
        if (contentFrame == null) return

        if (layoutDirection == LAYOUT_DIRECTION_RTL) {
            applyPaddingRtl()
        } else {
            applyPaddingLtr()
        }
    }

    /**
     * Only the first matching case writes padding, and only to one view. For example, a start icon
     * with text and no end icon pads the start icon's left side, which faces the text when RTL
     * puts that icon on the right. Views padded earlier keep their padding, except in the last
     * case, which zeroes all three.
     */
    private fun applyPaddingRtl() {
        when {
            startIconView.drawable != null &&
                    endIconView.drawable != null &&
                    textView.text.isNotEmpty() -> {
                contentFrame.setPadding(
                    paddingDependsOnSize,
                    contentFrame.paddingTop,
                    paddingDependsOnSize,
                    contentFrame.paddingBottom
                )
            }

            // This case is also reached with both icons and empty text, because the first case
            // requires text.
            startIconView.drawable != null &&
                    (endIconView.drawable != null || textView.text.isNotEmpty()) -> {
                startIconView.setPadding(
                    paddingDependsOnSize,
                    startIconView.paddingTop,
                    startIconView.paddingRight,
                    startIconView.paddingBottom
                )
            }

            // This case is reached only with an end icon and text but no start icon, because a
            // start icon with any other element matches a case above.
            endIconView.drawable != null &&
                    (startIconView.drawable != null || textView.text.isNotEmpty()) -> {
                endIconView.setPadding(
                    endIconView.paddingLeft,
                    endIconView.paddingTop,
                    paddingDependsOnSize,
                    endIconView.paddingBottom
                )
            }

            else -> {
                startIconView.setPadding(0, 0, 0, 0)
                endIconView.setPadding(0, 0, 0, 0)
                contentFrame.setPadding(0, 0, 0, 0)
            }
        }
    }

    /**
     * It uses the same cases as the RTL variant with left and right swapped: the start icon is
     * padded on its right and the end icon on its left.
     */
    private fun applyPaddingLtr() {
        when {
            startIconView.drawable != null &&
                    endIconView.drawable != null &&
                    textView.text.isNotEmpty() -> {
                contentFrame.setPadding(
                    paddingDependsOnSize,
                    contentFrame.paddingTop,
                    paddingDependsOnSize,
                    contentFrame.paddingBottom
                )
            }

            startIconView.drawable != null &&
                    (endIconView.drawable != null || textView.text.isNotEmpty()) -> {
                startIconView.setPadding(
                    startIconView.paddingLeft,
                    startIconView.paddingTop,
                    paddingDependsOnSize,
                    startIconView.paddingBottom
                )
            }

            endIconView.drawable != null &&
                    (startIconView.drawable != null || textView.text.isNotEmpty()) -> {
                endIconView.setPadding(
                    paddingDependsOnSize,
                    endIconView.paddingTop,
                    endIconView.paddingRight,
                    endIconView.paddingBottom
                )
            }

            else -> {
                startIconView.setPadding(0, 0, 0, 0)
                endIconView.setPadding(0, 0, 0, 0)
                contentFrame.setPadding(0, 0, 0, 0)
            }
        }
    }

    /**
     * UNSPECIFIED shares the PRIMARY colors, and applyBackground sets the result as the background
     * tint.
     */
    private fun getButtonBackgroundTintList(): ColorStateList {
        return when (style) {
            ButtonStyle.PRIMARY -> AppCompatResources.getColorStateList(
                context,
                R.color.button_goulash_primary_background
            )
            ButtonStyle.SELECTOR -> AppCompatResources.getColorStateList(
                context,
                R.color.button_goulash_selector_background
            )
            ButtonStyle.SECONDARY -> AppCompatResources.getColorStateList(
                context,
                R.color.button_goulash_secondary_background
            )
            ButtonStyle.GHOST -> AppCompatResources.getColorStateList(
                context,
                R.color.button_goulash_ghost_background
            )
            ButtonStyle.CLEAR -> AppCompatResources.getColorStateList(
                context,
                R.color.button_goulash_clear_background
            )
            ButtonStyle.UNSPECIFIED -> AppCompatResources.getColorStateList(
                context,
                R.color.button_goulash_primary_background
            )
        }
    }

    private val buttonCornerRadius: Float get() = when (size) {
        ButtonSize.L -> resources.getDimension(R.dimen.button_radius_l)
        ButtonSize.M -> resources.getDimension(R.dimen.button_radius_m)
        ButtonSize.S -> resources.getDimension(R.dimen.button_radius_s)
        ButtonSize.XS -> resources.getDimension(R.dimen.button_radius_xs)
        ButtonSize.UNSPECIFIED -> resources.getDimension(R.dimen.button_radius_l)
    }

    /**
     * With only a start icon, the text sits at the end side of the frame. With only an end icon,
     * it keeps the default start alignment and is centered vertically.
     */
    private fun getButtonTextGravity(): Int = when {
        startIconView.drawable != null && endIconView.drawable != null -> Gravity.CENTER
        startIconView.drawable != null -> Gravity.END or Gravity.CENTER_VERTICAL
        endIconView.drawable != null -> Gravity.CENTER_VERTICAL
        else -> Gravity.CENTER
    }

    /**
     * MATCH_PARENT is never used for measuring, because onMeasure reads this only when size is not
     * UNSPECIFIED.
     */
    private val buttonSize: Int get() = when (size) {
        ButtonSize.L -> resources.getDimension(R.dimen.button_size_l).toInt()
        ButtonSize.M -> resources.getDimension(R.dimen.button_size_m).toInt()
        ButtonSize.S -> resources.getDimension(R.dimen.button_size_s).toInt()
        ButtonSize.XS -> resources.getDimension(R.dimen.button_size_xs).toInt()
        ButtonSize.UNSPECIFIED -> ViewGroup.LayoutParams.MATCH_PARENT
    }

    /**
     * SELECTOR reuses the ghost text colors, and UNSPECIFIED reuses the primary ones.
     */
    private val buttonTextTintList: ColorStateList get() = when (style) {
        ButtonStyle.PRIMARY -> AppCompatResources.getColorStateList(
            context,
            R.color.button_goulash_primary_text
        )
        ButtonStyle.CLEAR -> AppCompatResources.getColorStateList(
            context,
            R.color.button_goulash_clear_text
        )
        ButtonStyle.SELECTOR -> AppCompatResources.getColorStateList(
            context,
            R.color.button_goulash_ghost_text
        )
        ButtonStyle.GHOST -> AppCompatResources.getColorStateList(
            context,
            R.color.button_goulash_ghost_text
        )
        ButtonStyle.SECONDARY -> AppCompatResources.getColorStateList(
            context,
            R.color.button_goulash_secondary_text
        )
        ButtonStyle.UNSPECIFIED -> AppCompatResources.getColorStateList(
            context,
            R.color.button_goulash_primary_text
        )
    }

    /**
     * These values go through TextView.textSize, which treats them as sp.
     */
    private fun getButtonTextSize(): Float = when (size) {
        ButtonSize.XS -> 12f
        ButtonSize.S -> 14f
        ButtonSize.M -> 16f
        ButtonSize.UNSPECIFIED -> 18f
        ButtonSize.L -> 18f
    }

    /**
     * Each dimension is converted to a rounded pixel size. M takes its padding from the medium
     * corner-radius dimension.
     */
    private val paddingDependsOnSize: Int get() = when (size) {
        ButtonSize.XS -> resources.getDimensionPixelSize(R.dimen.default_padding_half)
        ButtonSize.S -> resources.getDimensionPixelSize(R.dimen.default_padding_short)
        ButtonSize.M -> resources.getDimensionPixelSize(R.dimen.button_radius_m)
        ButtonSize.UNSPECIFIED -> resources.getDimensionPixelSize(R.dimen.default_padding)
        ButtonSize.L -> resources.getDimensionPixelSize(R.dimen.default_padding)
    }

    /**
     * The text becomes INVISIBLE rather than GONE, so it keeps the frame's size and the spinner
     * overlays the same area. refreshDrawableState re-runs onCreateDrawableState so that the
     * loading state reaches the children.
     */
    private fun setGoulashButtonLoading(isLoading: Boolean) {
        isClickable = !isLoading
        isFocusable = !isLoading
        textView.visibility = if (isLoading) INVISIBLE else VISIBLE
        progressBar.visibility = if (isLoading) VISIBLE else GONE
        startIconView.visibility = if (isLoading) GONE else VISIBLE
        endIconView.visibility = if (isLoading) GONE else VISIBLE
        refreshDrawableState()
    }

    /**
     * The ripple has no mask, so it is bounded by the rounded shape. The tint list then colors
     * that shape per state.
     */
    private fun applyBackground() {
        val shapeModel = ShapeAppearanceModel()
        val backgroundDrawable = MaterialShapeDrawable(
            shapeModel.withCornerSize(buttonCornerRadius)
        )
        val rippleColor = ColorStateList.valueOf(
            ContextCompat.getColor(context, R.color.main_color_pushed)
        )
        val rippleDrawable = RippleDrawable(rippleColor, backgroundDrawable, null)
        ViewCompat.setBackground(this, rippleDrawable)
        ViewCompat.setBackgroundTintList(this, getButtonBackgroundTintList())
    }

    /**
     * One extra slot is requested so that mergeDrawableStates has room to add
     * R.attr.state_loading.
     */
    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isLoading) {
            View.mergeDrawableStates(drawableState, intArrayOf(R.attr.state_loading))
        }
        return drawableState
    }

    /**
     * For sized buttons, the height is forced to the size dimension whatever the parent asked for;
     * the width spec passes through unchanged.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (size != ButtonSize.UNSPECIFIED) {
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(buttonSize, MeasureSpec.EXACTLY))
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    /**
     * A listener passed while isLoading is true is dropped, not kept for later.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        if (!isLoading) {
            super.setOnClickListener(l)
        }
    }

    /**
     * A resource id of 0 clears the icon instead of loading a drawable.
     */
    fun setStartIconDrawable(@DrawableRes startIconDrawable: Int) {
        setStartIconViewDrawable(
            if (startIconDrawable != 0) AppCompatResources.getDrawable(context, startIconDrawable) else null
        )
    }

    /**
     * A null drawable hides the view with GONE so it takes no space, and then the padding rules
     * run again.
     */
    fun setStartIconViewDrawable(startIconDrawable: Drawable?) {
        startIconView.setImageDrawable(startIconDrawable)
        startIconView.visibility = if (startIconDrawable == null) GONE else VISIBLE
        updatePadding()
    }

    /**
     * TextTint re-reads the style's text colors, and NoTint removes the tint entirely.
     */
    fun setStartIconTint(buttonTint: ButtonTint) {
        when (buttonTint) {
            is ButtonTint.ColorTint -> startIconView.imageTintList = buttonTint.colorStateList()
            ButtonTint.TextTint -> startIconView.imageTintList = buttonTextTintList
            ButtonTint.NoTint -> startIconView.imageTintList = null
        }
    }

    fun setEndIconDrawable(@DrawableRes endIconDrawable: Int) {
        setEndIconViewDrawable(
            if (endIconDrawable != 0) AppCompatResources.getDrawable(context, endIconDrawable) else null
        )
    }

    fun setEndIconViewDrawable(endIconDrawable: Drawable?) {
        endIconView.setImageDrawable(endIconDrawable)
        endIconView.visibility = if (endIconDrawable == null) GONE else VISIBLE
        updatePadding()
    }

    /**
     * Declaration order matters, because XML integers select these entries by position.
     */
    enum class ButtonSize { L, M, S, XS, UNSPECIFIED }

    enum class ButtonStyle { PRIMARY, SECONDARY, GHOST, CLEAR, SELECTOR, UNSPECIFIED }

    /**
     * setStartIconTint handles the three cases; ColorTint supplies its own color list, which may
     * be null.
     */
    sealed class ButtonTint {
        class ColorTint protected constructor() : ButtonTint() {
            private var colorStateList: ColorStateList? = null
            fun colorStateList(): ColorStateList? = colorStateList
        }

        object TextTint : ButtonTint()
        object NoTint : ButtonTint()
    }
}
