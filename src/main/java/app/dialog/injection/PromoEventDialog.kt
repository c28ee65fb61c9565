/*
 * Shows one promo event in a bottom sheet with its title, an optional description, content for its
 * type in promoContainer, and select and remove buttons. onCreate reads the event once from the
 * arguments. onViewCreated then branches on the reward type to a show function that sets the
 * select button's text, and for discount and dish also its listener. For gift types the select
 * button keeps onConfirmClick, which either closes the sheet or has the GiftTypeFragment child,
 * found by tag, apply its selection. Remove publishes the event id on REQUEST_KEY, while
 * dismissWithoutResult publishes an empty bundle with no ARG_PROMO_ID.
 */
package app.dialog.injection

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.commit
import androidx.fragment.app.setFragmentResult
import app.view.base.BaseBottomSheet
import app.view.base.viewBinding
import databinding.DialogPromoEventBinding
import app.catalog3.PromoEvent
import app.feature.dialogs.Applicable
import app.feature.dialogs.DiscountTypeDialog
import app.feature.dialogs.DishTypeDialog
import ru.dvfx.upsushi.R
import ru.obterel.android.view.component.PromoEventCard
import ru.obterel.android.view.fragment.GiftTypeFragment

class PromoEventDialog : BaseBottomSheet() {

    private val binding by viewBinding(DialogPromoEventBinding::bind)

    /**
     * The view code reads this with safe calls, so a missing event leaves the title empty and
     * matches no content type.
     */
    private var promoEvent: PromoEvent? = null

    override fun getLayoutResId() = R.layout.dialog_promo_event

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requireArguments throws if the dialog was created without arguments, which is why
        // newInstance exists.
        promoEvent = requireArguments().getParcelable(EXTRA_PROMO_EVENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.selectButton.setOnClickListener(::onConfirmClick)

        binding.promoTitle.text = promoEvent?.title
        binding.promoDescription.run {
            // The description is hidden when it is null, empty or whitespace only. For example, "
            // " makes isNullOrBlank true, so isVisible is false.
            isVisible = promoEvent?.description.isNullOrBlank().not()
            text = promoEvent?.description
        }

        binding.notUsePromoButton.setOnClickListener(::onRemoveClick)
        val removeButtonText = getString(R.string.remove_promo)
        binding.notUsePromoButton.text = removeButtonText

        // After recreation the child content fragment is restored by the fragment manager, so the
        // show functions below only set up the select button and add no new child

        val type = promoEvent?.reward?.type
        // A type that matches none of these values shows no content, and the select button keeps
        // onConfirmClick, whose else branch does nothing.
        when (type) {
            PromoEventCard.CardType.DISCOUNT.value -> showDiscountContent(promoEvent)
            PromoEventCard.CardType.GIFT.value -> showGiftContent()
            PromoEventCard.CardType.UNSELECTED_GIFT.value -> showGiftContent()
            PromoEventCard.CardType.DISH.value -> showDishContent()
        }
    }

    private fun onConfirmClick(view: View) {
        when (promoEvent?.reward?.type) {
            PromoEventCard.CardType.DISCOUNT.value -> return
            PromoEventCard.CardType.GIFT.value -> {
                // A gift with exactly one item needs no choice, so confirm just closes. Null items
                // or any other count, such as 3, go to the child fragment instead.
                val isSingleItemsGift = promoEvent?.gift?.items?.size == 1
                if (isSingleItemsGift) {
                    dismiss()
                } else {
                    applyGiftSelection()
                }
            }

            PromoEventCard.CardType.DISH.value -> return
            PromoEventCard.CardType.UNSELECTED_GIFT.value -> applyGiftSelection()
            else -> return
        }
    }

    private fun applyGiftSelection() {
        // The tag must match the one used in showGiftContent. If the child is missing or is not
        // Applicable, nothing happens and the sheet stays open.
        val giftTypeFragment = childFragmentManager.findFragmentByTag("GiftTypeFragment")
        if (giftTypeFragment is Applicable) giftTypeFragment.apply()
    }

    private fun onRemoveClick(view: View) {
        // With no event, no result is sent, but the sheet still closes.
        promoEvent?.let {
            setFragmentResult(REQUEST_KEY, bundleOf(ARG_PROMO_ID to it.id))
        }

        dismiss()
    }

    fun dismissWithoutResult() {
        setFragmentResult(
            REQUEST_KEY,
            bundleOf()
        )
        dismiss()
    }

    private fun showDiscountContent(promoEvent: PromoEvent?) {
        // Discount content offers no choice, so the select button only closes the sheet.
        binding.selectButton.setOnClickListener(::onDiscountBackClick)
        binding.selectButton.text = getString(R.string.back)
        if (childFragmentManager.findFragmentById(R.id.promoContainer) == null) childFragmentManager.commit {
            replace(
                R.id.promoContainer,
                DiscountTypeDialog.newInstance(promoEvent)
            )
        }
    }

    private fun onDiscountBackClick(view: View) {
        dismiss()
    }

    private fun showGiftContent() {
        // The label matches onConfirmClick: back for a one-item gift, which only closes, and save
        // for any other count, which applies the child's selection.
        binding.selectButton.text =
            if (promoEvent?.gift?.items?.size == 1) getString(R.string.back) else getString(R.string.save_change)
        // The tag is passed to replace so that applyGiftSelection can find this child later.
        if (childFragmentManager.findFragmentById(R.id.promoContainer) == null) childFragmentManager.commit {
            replace(
                R.id.promoContainer,
                GiftTypeFragment.create(promoEvent),
                "GiftTypeFragment"
            )
        }
    }

    private fun showDishContent() {
        // As with discount content, the select button becomes a plain close button.
        binding.selectButton.setOnClickListener(::onDishBackClick)
        binding.selectButton.text = getString(R.string.back)
        if (childFragmentManager.findFragmentById(R.id.promoContainer) == null) childFragmentManager.commit {
            replace(
                R.id.promoContainer,
                DishTypeDialog.newInstance(promoEvent)
            )
        }
    }

    private fun onDishBackClick(view: View) {
        dismiss()
    }

    companion object {
        private const val REQUEST_KEY = "ru.dvfx.upsushi.PromoEventDialog.REQUEST_KEY"
        /**
         * This key holds the removed event's id and is absent from the empty bundle sent by
         * dismissWithoutResult.
         */
        private const val ARG_PROMO_ID = "ru.dvfx.upsushi.PromoEventDialog.ARG_PROMO_ID"

        private const val EXTRA_PROMO_EVENT = "ru.dvfx.upsushi.PromoEventDialog.EXTRA_PROMO_EVENT"

        /**
         * Supplies the parcelable argument that onCreate reads with requireArguments.
         */
        fun newInstance(promoEvent: PromoEvent): PromoEventDialog {
            val bundle = bundleOf(EXTRA_PROMO_EVENT to promoEvent)
            val dialog = PromoEventDialog()
            dialog.arguments = bundle
            return dialog
        }
    }
}
