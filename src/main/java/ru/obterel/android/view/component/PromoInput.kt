package ru.obterel.android.view.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import app.binding.PromoInputBinding
import app.util.ui.setGone
import app.util.ui.setVisible
import ru.dvfx.upsushi.R

/**
 * Promo code field of the cart: the code typed in goes to the listener when Apply is tapped, and
 * the screen reports back through showPromoResult.
 */
class PromoInput(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    interface OnApplyPromoClickListener {
        fun onApplyPromoClick(promoCode: String)
    }

    private val binding = PromoInputBinding.inflate(LayoutInflater.from(context), this, true)

    private var listener: OnApplyPromoClickListener? = null

    init {
        binding.label.setText(R.string.promo_input_label)
        binding.submitPromoBtn.setText(R.string.promo_input_apply)
        binding.startPromoHint.setGone()
        binding.clearTextBtn.setImageResource(R.drawable.ic_cross_s)
        binding.clearTextBtn.background = null
        binding.clearTextBtn.setGone()

        binding.promoEditText.doAfterTextChanged { text ->
            // A new code drops the result shown for the previous one.
            binding.promoLayout.error = null
            binding.startPromoHint.setGone()
            binding.clearTextBtn.visibility = if (text.isNullOrEmpty()) GONE else VISIBLE
        }
        binding.clearTextBtn.setOnClickListener { binding.promoEditText.setText("") }
        binding.submitPromoBtn.setOnClickListener {
            // Blank codes are not sent.
            val code = binding.promoEditText.text?.toString()?.trim().orEmpty()
            if (code.isNotEmpty()) listener?.onApplyPromoClick(code)
        }
    }

    fun setOnApplyPromoClickListener(listener: OnApplyPromoClickListener?) {
        this.listener = listener
    }

    /**
     * Success shows a confirmation under the field; failure marks the field with an error.
     */
    fun showPromoResult(isSuccess: Boolean) {
        if (isSuccess) {
            binding.promoLayout.error = null
            binding.startPromoHint.setText(R.string.promocode_success_confirm)
            binding.startPromoHint.setTextColor(ContextCompat.getColor(context, R.color.color_green))
            binding.startPromoHint.setVisible()
        } else {
            binding.startPromoHint.setGone()
            binding.promoLayout.error = context.getString(R.string.promo_input_error)
        }
    }
}
