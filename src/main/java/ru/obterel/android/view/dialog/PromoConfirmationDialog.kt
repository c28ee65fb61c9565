/*
 * A bottom sheet that asks the user to confirm a promo change. When the presenter is created, it
 * receives the promo and the inactive-promo strings from the arguments. Confirm calls
 * showPromoCode; the cancel button and cancelling the sheet both call showPromos. The presenter
 * then calls back showActivePromo or showInactivePromos. Each publishes under the same request
 * key, with a boolean that tells which case happened, and then dismisses.
 */
package ru.obterel.android.view.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.di2.MainInjector
import app.domain.model.PromoEvent
import app.view.PromoView
import app.view.base.BaseBottomSheet
import app.view.base.viewBinding
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.dvfx.upsushi.R
import ru.obterel.android.databinding.DialogPromoConfirmationBinding
import ru.obterel.android.presenter.PromoConfirmationPresenter

class PromoConfirmationDialog : BaseBottomSheet(), PromoView {

	@InjectPresenter
	lateinit var presenter: PromoConfirmationPresenter

	private val binding by viewBinding(DialogPromoConfirmationBinding::bind)

	override fun getLayoutResId() = R.layout.dialog_promo_confirmation

	@ProvidePresenter
	fun providePresenter(): PromoConfirmationPresenter {
		// getString returns null when a key is missing, so the presenter can receive nulls for
		// both values.
		val promo = arguments?.getString("promo_confirmation_dialog.arguments_promo")
		val inActivePromo = arguments?.getString("promo_confirmation_dialog.arguments_inactive")
		presenter.applyPromo(promo, inActivePromo)

		return presenter
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		// Injection comes before super.onCreate so presenter is set by the time providePresenter
		// reads it.
		getComponent(MainInjector::class.java).injectPromoConfirmation(this)
		super.onCreate(savedInstanceState)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		bindClickListeners()
	}

	private fun bindClickListeners() {
		binding.promoConfirmationApplyBtn.setOnClickListener { onConfirmClicked(it) }
		binding.promoConfirmationCancelBtn.setOnClickListener { onCancelClicked(it) }
	}

	private fun onConfirmClicked(view: View) {
		presenter.showPromoCode()
	}

	private fun onCancelClicked(view: View) {
		presenter.showPromos()
	}

	override fun showActivePromo(activePromo: String) {
		// True marks the active-promo case; no remove entry is sent.
		setFragmentResult(
			"promo_confirmation_dialog.request_key",
			bundleOf(
				"promo_confirmation_dialog.result_key" to true,
				"promo_confirmation_dialog.result_key_promo" to activePromo
			)
		)
		dismiss()
	}

	override fun showInactivePromos(inActivePromo: String, removePromo: String) {
		// False marks this case, which is the only one carrying the remove entry, so a listener
		// should check the flag before reading that entry.
		setFragmentResult(
			"promo_confirmation_dialog.request_key",
			bundleOf(
				"promo_confirmation_dialog.result_key" to false,
				"promo_confirmation_dialog.result_key_promo" to inActivePromo,
				"promo_confirmation_dialog.result_key_remove" to removePromo
			)
		)
		dismiss()
	}

	override fun showPromoChange(promoCancelled: PromoEvent, promoNew: PromoEvent) {
		// The new promo's title is the first format argument and the cancelled one's is the
		// second.
		binding.promoConfirmationMessageTv.text =
			getString(R.string.promo_apply_delete_previous_promoevents, promoNew.title, promoCancelled.title)
	}

	override fun onCancel(dialog: DialogInterface) {
		// Cancelling with back or an outside tap is handled the same as the cancel button.
		presenter.showPromos()
		super.onCancel(dialog)
	}

	companion object Factory {

		fun newInstance(promo: String, inActivePromo: String): PromoConfirmationDialog {
			val dialog = PromoConfirmationDialog()
			// These keys must match the ones providePresenter reads.
			dialog.arguments = bundleOf(
				"promo_confirmation_dialog.arguments_promo" to promo,
				"promo_confirmation_dialog.arguments_inactive" to inActivePromo
			)

			return dialog
		}
	}

}
