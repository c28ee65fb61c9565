/*
 * Draws a rounded, rippled cart button whose child views come from a
 * ComponentCatalogCartButtonBinding inflated into this ConstraintLayout. Callers push in the item
 * count, the total and the minimum-order data, and the minimum-order line shows only while the
 * remaining difference is positive. isLoading hides all content behind a progress view. The
 * remembered lastDifference lets the minimum line be restored correctly when loading ends.
 */
package ru.obterel.android.view.component.design_system

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import app.binding.ComponentCatalogCartButtonBinding
import app.support.PriceFormatter
import app.util.ui.dpToPx
import ru.dvfx.upsushi.R

class GoulashCatalogCartButton@JvmOverloads constructor(
    context: Context, attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {

    private val binding = ComponentCatalogCartButtonBinding.inflate(LayoutInflater.from(context), this)
    /**
     * This holds the last difference passed to buildMinimumAmountText. Starting at 0 means a first
     * difference of exactly 0 sets no text.
     */
    private var lastDifference: Float = 0f

    init {
        isClickable = true
        isFocusable = true
        // This sets 16dp of horizontal padding, while the vertical padding keeps whatever the view
        // already had.
        val padding = 16.dpToPx()
        setPadding(padding, paddingTop, padding, paddingBottom)
        background = getBackgroundDrawable()
    }

    /**
     * Order matters here. setLoadingVisibility has just made the minimum line VISIBLE, so it is
     * re-hidden when lastDifference is 0 or less. The field must already be false at that point,
     * or setMinimumAmountVisibility would return early.
     */
    var isLoading: Boolean = false
        set(value) {
            setLoadingVisibility(value)
            field = value
            if (!value) setMinimumAmountVisibility(lastDifference > 0)
        }

    /**
     * The bold span covers only the appended price. For example, a difference of 150 yields the
     * localized label, a space, then the formatted 150 in bold.
     */
    private fun buildMinimumAmountText(minimumAmount: Float): SpannedString {
        val text = SpannableStringBuilder()
        text.append(context.getString(R.string.minimum_amount))
        text.append(" ")
        val boldPrice = StyleSpan(Typeface.BOLD)
        val startIndex = text.length
        text.append(PriceFormatter.instance.formatFloatWithCurrency(minimumAmount))
        text.setSpan(boldPrice, startIndex, text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return SpannedString(text)
    }

    private fun getBackgroundDrawable(): Drawable {
        // Multiplying 18 by the density gives an 18dp radius on all corners.
        val shapeAppearanceModel = ShapeAppearanceModel.builder()
            .setAllCornerSizes(resources.displayMetrics.density * 18)
            .build()

        val backgroundDrawable = MaterialShapeDrawable(shapeAppearanceModel)
        backgroundDrawable.setTintList(
            ContextCompat.getColorStateList(
                context,
                R.color.button_goulash_primary_background,
            )
        )

        val ripple = RippleDrawable(
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.main_color_alfa_pushed)),
                backgroundDrawable,
                null,
            )
        return ripple
    }

    private fun setLoadingVisibility(isLoading: Boolean) {
        binding.tvToCart.visibility = if (isLoading) INVISIBLE else VISIBLE
        binding.icCart.visibility = if (isLoading) INVISIBLE else VISIBLE
        binding.tvCount.visibility = if (isLoading) INVISIBLE else VISIBLE
        binding.tvTotalAmount.visibility = if (isLoading) INVISIBLE else VISIBLE
        binding.tvMinimumAmount.visibility =
            if (isLoading) INVISIBLE else VISIBLE
        binding.paymentProgress.visibility = if (isLoading) VISIBLE else GONE
        isClickable = !isLoading
        isFocusable = !isLoading
    }

    /**
     * While loading, nothing changes, so the loading layout stays intact.
     */
    private fun setMinimumAmountVisibility(isVisible: Boolean) {
        if (isLoading) return

        binding.tvMinimumAmount.visibility = if (isVisible) View.VISIBLE else View.GONE

        // Обновляем topMargin для icCart
        val params = binding.icCart.layoutParams as MarginLayoutParams
        // Reassigning layoutParams makes the new margin of 8dp or 0 take effect.
        params.topMargin = if (isVisible) 8.dpToPx() else 0
        binding.icCart.layoutParams = params
    }

    fun setCartItemCount(count: Int) {
        setCartItemCount(count = count.toString())
    }

    fun setCartItemCount(count: String) {
        // The text is written only when it differs from what is already shown.
        if (binding.tvCount.text != count) {
            binding.tvCount.text = count
        }
    }

    fun setTotalAmount(totalAmount: Float) {
        val formattedTotalAmount = PriceFormatter.instance.formatFloatWithCurrency(totalAmount)
        if (binding.tvTotalAmount.text != formattedTotalAmount) {
            binding.tvTotalAmount.text = formattedTotalAmount
        }
    }

    /**
     * The difference is the amount still missing. For example, a minimum of 500 and a cost of 350
     * gives 150, which is shown, while a cost of 600 gives -100, which is hidden. The text is
     * rebuilt only when the difference has changed.
     */
    fun updateMinimumAmount(minimumAmount: Float, itemsCostWithoutDiscount: Float) {
        val minimumAmountPlaceholder = binding.tvMinimumAmount
        val difference = minimumAmount - itemsCostWithoutDiscount
        if (lastDifference != difference) {
            lastDifference = difference
            minimumAmountPlaceholder.text = buildMinimumAmountText(difference)
        }

        val isVisible = difference > 0
        setMinimumAmountVisibility(isVisible)
    }
}
