package app.feature.dialogs

import android.os.Bundle
import android.view.View
import app.binding.FragmentDiscountTypeBinding
import app.catalog3.PromoEvent
import app.view.base.BaseFragment
import app.view.base.viewBinding
import ru.dvfx.upsushi.R

/**
 * promoEvent is set only through newInstance and kept in arguments, so it survives recreation.
 */
class DiscountTypeDialog : BaseFragment() {

    private val promoEvent: PromoEvent?
        get() = arguments?.getParcelable(EXTRA_PROMO_EVENT)

    /* ---------------------------------------------------------------
       VIEW BINDINGS
       --------------------------------------------------------------- */
    private val binding by viewBinding(FragmentDiscountTypeBinding::bind)

    /* ---------------------------------------------------------------
       BASE FRAGMENT OVERRIDES
       --------------------------------------------------------------- */
    override fun getLayoutIdOrNull(): Int? = R.layout.fragment_discount_type

    /* ---------------------------------------------------------------
       UI HELPERS
       --------------------------------------------------------------- */
    private fun bindPromoText() {
        // Choose font size depending on promo text length
        if ((promoEvent?.reward?.text?.length ?: 0) > 24) {
            // Texts longer than 24 characters get the smaller size so they fit the button. A
            // missing promoEvent or reward text counts as length 0.
            binding.textButton.textSize = 14.0f
        } else {
            binding.textButton.textSize = 18.0f
        }
        binding.textButton.text = promoEvent?.reward?.text
    }

    /* ---------------------------------------------------------------
       LIFECYCLE
       --------------------------------------------------------------- */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the view exists because it writes into binding.
        bindPromoText()
    }

    /* ---------------------------------------------------------------
       STATIC FACTORY
       --------------------------------------------------------------- */
    companion object {
        fun newInstance(promoEvent: PromoEvent?): DiscountTypeDialog {
            return DiscountTypeDialog().apply {
                arguments = Bundle().apply { putParcelable(EXTRA_PROMO_EVENT, promoEvent) }
            }
        }

        private const val EXTRA_PROMO_EVENT = "ru.dvfx.upsushi.DiscountTypeDialog.EXTRA_PROMO_EVENT"
    }
}
