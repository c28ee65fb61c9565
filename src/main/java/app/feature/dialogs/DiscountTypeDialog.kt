package app.feature.dialogs

import android.os.Bundle
import android.view.View
import app.binding.FragmentDiscountTypeBinding
import app.catalog3.PromoEvent
import app.view.base.BaseFragment
import app.view.base.viewBinding
import ru.dvfx.upsushi.R

/**
 * promoEvent is set only through newInstance and lives in a field, not in arguments.
 */
class DiscountTypeDialog : BaseFragment() {

    private var promoEvent: PromoEvent? = null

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
        if (promoEvent?.reward?.text?.length!! > 24) {
            // Texts longer than 24 characters get the smaller size so they fit the button. This
            // needs promoEvent with reward text set, because the !! above throws otherwise.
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
                this.promoEvent = promoEvent
            }
        }
    }
}
