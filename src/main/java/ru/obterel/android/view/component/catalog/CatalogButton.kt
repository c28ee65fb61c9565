/*
 * Shows an item's price on a rounded button, and once a count above zero is set without modifiers
 * it turns into a counter with minus and plus icons. Each setter stores its value and re-runs
 * updateText. The count and modifier setters also re-run updateIcons and refreshDrawableState, so
 * the text, the icons and the extra state_counted drawable state all follow isCounted. Short taps
 * are read in onTouchEvent after the normal button handling and are passed to the increment or
 * decrement listener depending on where the finger lifted.
 */
package ru.obterel.android.view.component.catalog

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import app.support.PriceFormatter
import app.util.ui.dpToPx
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import ru.dvfx.upsushi.R

class CatalogButton
constructor(context: Context, attrs: AttributeSet?) : AppCompatButton(context, attrs) {

    // Negative values are dropped before anything changes, so a count of -1 leaves the previous
    // count and the current look in place.
    private var mCount = 0
        set(value) {
            if (value < 0) {
                return
            }
            field = value
            updateIcons()
            updateText()
            refreshDrawableState()
        }

    private var haveModifiers = false

    private var price = ""
    private var discountPrice = ""

    // Counter mode needs both conditions, so with modifiers the button stays in price mode
    // whatever the count; for example, count 3 with modifiers shows no icons.
    private fun isCounted(): Boolean = !haveModifiers && mCount > 0

    private var incrementListener: OnIncrementClickListener? = null
    private var decrementListener: OnDecrementClickListener? = null

    init {
        stateListAnimator = null
        background = getBackgroundDrawable()
        TextViewCompat.setTextAppearance(
            this,
            R.style.TextAppearance_AppTheme_System_S_Bold
        )
        isAllCaps = false
        // The same color state list tints both the text and the compound icons, so the icons
        // change color with state_counted exactly as the text does.
        setTextColor(getButtonTextTintList())
        TextViewCompat.setCompoundDrawableTintList(this, getButtonTextTintList())
        includeFontPadding = false
        setPaddingRelative(dpToPx(16), 0, dpToPx(16), 0)
        updateIcons()
        updateText()
    }

    fun setOnDecrementButtonClickListener(listener: OnDecrementClickListener) {
        this.decrementListener = listener
    }

    fun setOnIncrementButtonClickListener(listener: OnIncrementClickListener) {
        this.incrementListener = listener
    }

    fun setPrice(price: Float) {
        setPrice(PriceFormatter.instance.formatFloatWithCurrency(price))
    }

    // A null discount is stored as an empty string, which updateText treats as having no discount.
    fun setDiscountPrice(discountPrice: Float?) {
        if (discountPrice != null) {
            setDiscountPrice(PriceFormatter.instance.formatFloatWithCurrency(discountPrice))
        } else {
            setDiscountPrice("")
        }
    }

    // The value is converted to Float and formatted through the Float overload, so null clears the
    // discount here as well.
    fun setDiscountPrice(discountPrice: Double?) {
        setDiscountPrice(discountPrice?.toFloat())
    }

    fun setPrice(price: Double) {
        setPrice(PriceFormatter.instance.formatDoubleWithCurrency(price))
    }

    private fun setPrice(price: String) {
        this.price = price
        updateText()
    }

    // Only a real change triggers the refresh, so repeated calls with the same value do nothing.
    fun setHaveModifiers(haveModifiers: Boolean) {
        if (haveModifiers != this.haveModifiers) {
            this.haveModifiers = haveModifiers
            updateIcons()
            updateText()
            refreshDrawableState()
        }
    }

    // A string that is not an integer, such as "" or "2.5", is caught and logged, and the count
    // stays unchanged.
    fun setCount(count: String) {
        try {
            setCount(count.toInt())
        } catch (tr: Throwable) {
            Log.e("CatalogButton", "Can't parse String to Int")
        }
    }

    // toInt truncates toward zero, so 2.9 becomes 2 and -0.5 becomes 0.
    fun setCount(count: Double) {
        val i = count.toInt()
        try {
            setCount(i)
        } catch (tr: Throwable) {
            Log.e("CatalogButton", "Can't parse String to Int")
        }
    }

    private fun setDiscountPrice(discountPrice: String) {
        this.discountPrice = discountPrice
        updateText()
    }

    // The assignment goes through the mCount setter, which drops negatives; the refresh below then
    // redraws with whatever count was kept.
    fun setCount(count: Int) {
        mCount = count
        updateIcons()
        updateText()
        refreshDrawableState()
    }

    private fun updateIcons() {
        if (isCounted()) {
            applyIcons(getDecrementDrawable(), getIncrementDrawable())
        } else {
            applyIcons(null, null)
        }
    }

    // Cases are checked in order: counter mode shows only the price, then a non-empty discount,
    // then the modifier format, then the bare price. For example, with both a discount and
    // modifiers set, the two-line discount text wins and the modifier format is not used.
    private fun updateText() {
        val text: CharSequence = when {
            isCounted() -> price
            discountPrice.isNotEmpty() -> getPriceWithDiscount()
            haveModifiers -> context.getString(R.string.price_format_with_modifiers, price)
            else -> price
        }
        setText(text)
    }

    // A 12dp rounded shape tinted by the background color state list is wrapped in a ripple with
    // no mask layer, so the ripple is clipped to the shape's own outline.
    private fun getBackgroundDrawable(): Drawable {
        return RippleDrawable(
            ColorStateList.valueOf(
                ContextCompat.getColor(context, R.color.main_color_alfa_pushed)
            ),
            MaterialShapeDrawable(
                ShapeAppearanceModel.builder()
                    .setAllCornerSizes(dpToPx(12).toFloat())
                    .build()
            ).apply {
                setTintList(getButtonBackgroundTintList())
            },
            null
        )
    }

    private fun getButtonBackgroundTintList(): ColorStateList? {
        return ContextCompat.getColorStateList(context, R.color.button_goulash_catalog_background)
    }

    private fun getButtonTextTintList(): ColorStateList? {
        return ContextCompat.getColorStateList(context, R.color.button_goulash_catalog_text)
    }

    private fun getDecrementDrawable(): Drawable? {
        return ContextCompat.getDrawable(context, R.drawable.ic_minus_l)
    }

    private fun getIncrementDrawable(): Drawable? {
        return ContextCompat.getDrawable(context, R.drawable.ic_plus_l)
    }

    // Builds two lines: the price as it is, then the discountPrice string at 85% size, struck
    // through and colored mono_400. All three spans cover only the second line, from just after
    // the newline to the end. The builder is then copied into an immutable SpannedString.
    private fun getPriceWithDiscount(): SpannedString {

        return SpannableStringBuilder().apply {

            val sizeSpan = RelativeSizeSpan(0.85f)
            val strikethroughSpan = StrikethroughSpan()

            val priceColor = ContextCompat.getColor(context, R.color.mono_400)
            val priceSpanForeground = ForegroundColorSpan(priceColor)

            append(price)
            append("\n")

            val priceSpanForegroundStart = length

            val striketroughStart = length
            val sizeStart = length
            val priceWithDiscount = discountPrice
            append(priceWithDiscount)

            setSpan(sizeSpan, sizeStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(strikethroughSpan, striketroughStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(
                priceSpanForeground,
                priceSpanForegroundStart,
                length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }.let(::SpannedString)
    }

    // The start and end slots are relative, so in right-to-left layouts the minus icon sits on the
    // right. Passing null for both clears the icons.
    private fun applyIcons(decrementDrawable: Drawable?, incrementDrawable: Drawable?) {
        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(
            this,
            decrementDrawable,
            null,
            incrementDrawable,
            null
        )
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved for state_counted, which is merged in only in counter mode.
        // Tint lists pick it up only after refreshDrawableState runs, which is why every count or
        // modifier change calls it.
        val statesArray = super.onCreateDrawableState(extraSpace + 1)
        if (isCounted()) {
            mergeDrawableStates(statesArray, intArrayOf(R.attr.state_counted))
        }
        return statesArray
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {

        // super runs first so that the press state, the ripple and any standard click listener
        // behave as usual; its result is the fallback return value.
        val eventHandled = super.onTouchEvent(event)

        return if (event.pointerCount > 0) {
            // Only the first pointer is read.
            val idx = 0
            val id = event.getPointerId(idx)
            val x = event.getX(idx)

            when (event.actionMasked) {
                MotionEvent.ACTION_UP -> {
                    requestFocus()
                    // A tap held at least as long as the long-press timeout keeps super's result
                    // and calls neither listener.
                    val elapsedEventTime = (event.eventTime - event.downTime).toInt()
                    when {
                        (elapsedEventTime >= ViewConfiguration.getLongPressTimeout()) -> {
                            eventHandled
                        }
                        else -> {
                            // Increment and decrement
                            when {
                                // In counted mode
                                isCounted() -> {
                                    // In left part of button
                                    val middleX = (width * 1f) / 2f
                                    // The midpoint itself belongs to the left half because this
                                    // check comes first. For example, a width of 200 gives middleX
                                    // 100, so x 100 decrements and x 101 increments.
                                    if (x in 0f..middleX) {
                                        // Returns true whether or not a listener is set.
                                        decrementListener?.onClick()
                                        true
                                    }
                                    // In right part of button
                                    else if (x in middleX..width.toFloat()) {
                                        incrementListener?.onClick()
                                        true
                                    } else {
                                        // Lifting outside the button, with x below 0 or beyond the
                                        // width, calls neither listener.
                                        eventHandled
                                    }
                                }
                                // In first touch mode.
                                else -> {
                                    // Outside counter mode, a short tap anywhere within the width
                                    // increments.
                                    if (x in 0f..width.toFloat()) {
                                        incrementListener?.onClick()
                                        true
                                    } else {
                                        eventHandled
                                    }
                                }
                            }
                        }
                    }
                }

                else -> eventHandled
            }
        } else {
            eventHandled
        }
    }

    // Being fun interfaces, both listeners can be passed as Kotlin lambdas.
    fun interface OnIncrementClickListener {
        fun onClick()
    }

    fun interface OnDecrementClickListener {
        fun onClick()
    }
}
