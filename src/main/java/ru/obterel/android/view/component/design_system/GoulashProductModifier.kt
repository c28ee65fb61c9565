/*
 * Shows a product option tile with an optional image, a name, a price and plus/minus buttons. The
 * count, clamped by limitedCount and maxCount, drives a NORMAL or SELECTED state. Each count
 * change updates the badges and sets the state, and every state assignment re-runs updateButtons.
 * That method picks which buttons show, where a tap on the whole tile is forwarded, and how the
 * price is aligned; setEnabled overrides this layout while the view is disabled. The init block
 * applies attributes in a fixed order: count is clamped by limits already read, and isEnabled
 * comes last to settle the buttons.
 */
package ru.obterel.android.view.component.design_system

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.binding.ProductModifierBinding
import app.navigation.ResourceIds
import app.support.AppUtils
import app.util.ui.setGone
import app.util.ui.setInvisible
import app.util.ui.setVisible
import androidx.appcompat.content.res.AppCompatResources
import ru.dvfx.upsushi.R

class GoulashProductModifier(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private enum class ModifierState {
        NORMAL, SELECTED
    }

    /**
     * The setter re-runs updateButtons even when the value is unchanged.
     */
    private var state: ModifierState = ModifierState.NORMAL
        set(value) {
            field = value
            updateButtons()
        }

    var withImage: Boolean = true
        set(value) {
            field = value
            updateImageVisibility()
        }

    var imageUrl: String? = null
        set(value) {
            // A changed URL or a null one goes through setupImage. Setting the same non-null URL
            // again is skipped.
            val needUpdateImage = field != value || value == null
            field = value
            setupImage(needUpdateImage)
        }

    var name: String = ""
        set(value)
        {
            field = value
            binding.nameTextView.text = value
        }

    var price: String = ""
        set(value)
        {
            field = value
            binding.priceTextView.text = value
            updatePricePadding()
        }

    var limitedCount: Boolean = false
        set(value) {
            field = value
            updatePlusIcon()
            // Only an existing count is reset. The count setter would clamp it to 1 anyway, and
            // this assignment also refreshes the count views and buttons.
            if (value && count > 0) {
                count = 1
            }
        }

    var maxCount: Int = Int.MAX_VALUE
        set(value) {
            field = value
            // Lowering the limit re-clamps the count. For example, count 5 with maxCount set to 3
            // becomes 3, and maxCount 0 resets the count to 0.
            if (count >= value) {
                count = value
            }
        }

    private var hasCount = false
        set(value) {
            field = value
            if (value) {
                binding.countWithoutPhotoTextView.setVisible()
                binding.countOnImageTextView.setVisible()
            } else {
                // The no-photo badge only turns invisible and keeps its space, while the image
                // badge is removed from the layout.
                binding.countWithoutPhotoTextView.setInvisible()
                binding.countOnImageTextView.setGone()
                state = ModifierState.NORMAL
            }
        }

    var count: Int = 0
        set(value) {
            // Clamping order: negatives become 0, limitedCount caps the value at 1, then maxCount
            // applies. For example, 4 with maxCount 3 stores 3.
            field = if (value < 0) 0 else {
                if (limitedCount && value > 1) 1 else if (value > maxCount) maxCount else value
            }
            updateCountViews()
        }

    /**
     * Declared after the properties. Their initializers set fields without calling setters, so no
     * setter touches binding before it exists.
     */
    private val binding: ProductModifierBinding = ProductModifierBinding.inflate(LayoutInflater.from(context), this)

    private fun updatePlusIcon() {
        // The checkmark replaces the plus whenever the view is disabled or limited to one item.
        if (isEnabled && !limitedCount) {
            binding.plusBtn.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_plus_s))
        } else {
            binding.plusBtn.setImageDrawable(
                AppCompatResources.getDrawable(
                    context,
                    R.drawable.ic_checkmark_s
                )
            )
        }
    }

    private fun updateCountViews() {
        hasCount = count > 0
        if (!hasCount) {
            return
        }
        binding.countOnImageTextView.text = count.toString()
        binding.countWithoutPhotoTextView.text = count.toString()
        state = ModifierState.SELECTED
    }

    private fun updateTopMargin() {
        val params = binding.nameTextView.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = if (withImage) {
            resources.getDimensionPixelSize(R.dimen.default_margin_half)
        } else {
            resources.getDimensionPixelSize(R.dimen.product_modifier_margin_without_photo)
        }
        binding.nameTextView.layoutParams = params
    }

    private fun updatePricePadding() {
        // Prices of seven or more characters, such as "1250.00", lose the horizontal padding.
        // Shorter ones, such as "450", get default_padding_quart on both sides.
        if (price.length >= 7) {
            binding.priceAndButtonsContainer.setPadding(0, 0, 0, 0)
        } else {
            val paddingHorizontal: Int = resources.getDimensionPixelSize(R.dimen.default_padding_quart)
            binding.priceAndButtonsContainer.setPadding(paddingHorizontal, 0, paddingHorizontal, 0)
        }
    }

    private fun updateButtons() {
        // While the view is disabled, setEnabled has already placed the buttons, so this returns
        // without changing them.
        if (!isEnabled)
        {
            return
        }
        when (state) {
            ModifierState.NORMAL -> {
                isActivated = false
                binding.minusBtn.setGone()
                binding.plusBtn.isClickable = true
                isClickable = true
                // At the limit, the plus button is hidden and the tile stops forwarding taps; for
                // example, maxCount 0 with count 0.
                binding.plusBtn.visibility = if (count < this.maxCount) View.VISIBLE else View.GONE
                if (count < maxCount) {
                    setOnClickListener { binding.plusBtn.performClick() }
                } else {
                    setOnClickListener(null)
                }
                setPriceGravity(GravityFlag.START)
            }

            ModifierState.SELECTED -> {
                isActivated = true
                if (limitedCount) {
                    binding.plusBtn.isClickable = false
                    binding.plusBtn.setVisible()
                    binding.minusBtn.setGone()
                    // The minus button is gone, but performClick still runs its listener, so a tap
                    // on the tile removes the single item.
                    setOnClickListener { binding.minusBtn.performClick() }
                    setPriceGravity(GravityFlag.START)
                } else {
                    setOnClickListener(null)
                    binding.minusBtn.setVisible()
                    binding.plusBtn.visibility = if (count < maxCount) View.VISIBLE else View.GONE
                    setPriceGravity(GravityFlag.CENTER)
                }
            }
        }
    }

    private fun updateImageVisibility() {
        updateTopMargin()
        binding.countWithoutPhotoContainer.visibility = if (withImage) View.GONE else View.VISIBLE
        binding.imageAndCountContainer.visibility = if (withImage) View.VISIBLE else View.GONE
    }

    private fun setPriceGravity(gravityFlag: GravityFlag) {
        // This LayoutParams is FrameLayout's, so the price view must sit directly inside a
        // FrameLayout.
        val params: LayoutParams = binding.priceTextView.layoutParams as LayoutParams
        params.gravity = Gravity.CENTER_VERTICAL or gravityFlag.value
        binding.priceTextView.layoutParams = params
    }

    private fun setupImage(needUpdateImage: Boolean) {
        if (!needUpdateImage) return

        // In the layout editor, a placeholder is shown instead of loading the URL.
        if (!isInEditMode) {
            AppUtils.loadImage(binding.imageView, imageUrl)
            return
        }

        binding.imageView.setImageResource(R.drawable.placeholder_rectangle)
    }

    override fun setEnabled(enabled: Boolean) {
        // The super call comes first, so isEnabled already holds the new value in the checks
        // below.
        super.setEnabled(enabled)

        updatePlusIcon()

        if (!isEnabled) {
            binding.plusBtn.setVisible()
            binding.minusBtn.setGone()
            setPriceGravity(GravityFlag.START)
        } else {
            updateButtons()
        }
    }

    fun setOnMinusClickListener(listener: OnClickListener?) {
        binding.minusBtn.setOnClickListener(listener)
    }

    fun setOnPlusClickListener(listener: OnClickListener?) {
        binding.plusBtn.setOnClickListener(listener)
    }

    private enum class GravityFlag(val value: Int) {
        START(Gravity.START),
        CENTER(Gravity.CENTER_HORIZONTAL)
    }

    init {
        // Order matters here: limitedCount and maxCount are set before count so that the initial
        // count is clamped.
        context.obtainStyledAttributes(attrs, ResourceIds.GoulashProductModifier).apply {
            withImage = getBoolean(7, true)
            imageUrl = getString(2)
            name = getString(5) ?: ""
            price = getString(6) ?: ""
            limitedCount = getBoolean(3, false)
            maxCount = getInt(4, Int.MAX_VALUE)
            count = getInt(1, 0)
            isEnabled = getBoolean(0, true)
            recycle()
        }
    }

    companion object
}
