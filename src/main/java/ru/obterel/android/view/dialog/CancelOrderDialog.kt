/*
 * Runs the order-cancellation bottom sheet, from picking a reason through to the result screen.
 * newInstance stores the order data as arguments, and providePresenter reads them back into the
 * presenter when Moxy asks for it. Tapping the reason field swaps the form for a radio list, and
 * picking an item fills the field and brings the form back. The button checks the fields and
 * passes the reason and commentary to presenter.cancelOrder. The presenter then drives the view
 * through setLoadingVisible, showFinalPrice (which turns the form into a result message) or finish
 * (which posts a fragment result and closes).
 */
package ru.obterel.android.view.dialog

import analytics.ReportButton
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.view.base.BaseBottomSheet
import app.view.base.viewBinding
import app.di2.MainInjector
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.dvfx.upsushi.R
import app.binding.DialogCancelOrderBinding
import ru.obterel.android.presenter.CancelOrderDialogPresenter
import app.support.PriceFormatter
import app.util.ui.setGone
import app.util.ui.setVisible
import app.view.FinishableView

class CancelOrderDialog: BaseBottomSheet(), FinishableView {

    private val binding by viewBinding(DialogCancelOrderBinding::bind)

    @InjectPresenter
    lateinit var presenter: CancelOrderDialogPresenter

    @ProvidePresenter
    fun providePresenter(): CancelOrderDialogPresenter {
        // Without arguments, setOrderData is never called, so the presenter keeps whatever order
        // data it already had.
        if (arguments != null) {
            val orderId = requireArguments().getInt(ORDER_ID)
            val finalPrice = requireArguments().getFloat("finalPrice")
            // Missing keys fall back to an empty contacts string and false for the canceled flag.
            val depContacts = requireArguments().getString("depContacts", "")
            val isOrderCanceled = requireArguments().getBoolean("is_order_canceled", false)
            presenter.setOrderData(orderId, finalPrice, depContacts, isOrderCanceled)
        }

        return presenter
    }

    override fun getLayoutResId(): Int? = R.layout.dialog_cancel_order

    override fun setLoadingVisible(value: Boolean) { binding.cancelOrderButton.isLoading = value }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The presenter is injected here, before super.onCreate, because providePresenter returns
        // this lateinit field and reading it before injection would throw.
        getComponent(MainInjector::class.java).injectCancelOrder(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.reasonLayout.setOnClickListener { setReasonVisibility(true) }
        // A red " *" marks the field as required
        val s1 = SpannableStringBuilder().append(getString(R.string.cancel_dialog_hint_reason))
        // Kotlin evaluates arguments left to right, so the start is the length before " *" is
        // appended and the end is the length after. For a 10-character hint the span covers 10 to
        // 12, which is only the asterisk.
        s1.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.color_red)),
                s1.length,
                s1.append(" *").length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        binding.reasonLayout.setHint(s1)

        val s2 = SpannableStringBuilder()
        s2.append(getString(R.string.cancel_dialog_title_cancel_reason))
        s2.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.color_red)),
                s2.length,
                s2.append(" *").length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        // This second setHint replaces the hint set from s1 just above.
        binding.reasonLayout.setHint(SpannedString(s2))

        // Choosing a reason hides the radio list again and copies the button's label into the
        // reason field. The asterisk and any error are dropped because the field is now filled.
        binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            setReasonVisibility(false)
            val selectedRadioButton: RadioButton = group
                    .findViewById(checkedId)
            binding.reasonLayout.setText(selectedRadioButton.text)
            binding.reasonLayout.setHint(
                getString(R.string.cancel_dialog_title_cancel_reason)
            )
            binding.reasonLayout.setErrorState(false)
            // The checkbox decides whether a commentary is required, but its state is only read
            // when a reason is picked, so toggling it afterwards leaves the hint unchanged.
            if (binding.checkBox.isChecked) {
                binding.commentaryLayout.setHint(SpannableStringBuilder().append(
                        getString(R.string.cancel_dialog_comment)
                ).also { it.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.color_red)),
                        it.length,
                        it.append(" *").length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE) })
            } else {
                binding.commentaryLayout.setErrorState(false)
                binding.commentaryLayout.setHint(getString(R.string.cancel_dialog_comment_not_must_have))
            }
        }

        // This listener only ever sets the error. Clearing it happens in the radio listener when
        // the checkbox is unchecked.
        binding.commentaryLayout.doAfterTextChanged { sender ->
            if (binding.checkBox.isChecked && sender.isNullOrEmpty()) {
                binding.commentaryLayout.setErrorState(true)
            }
        }

        binding.cancelOrderButton.setOnClickListener {

            // Only the first failing check is flagged. An empty required commentary is reported
            // before an empty reason.
            if (binding.checkBox.isChecked && binding.commentaryLayout.text.isNullOrEmpty()) {
                binding.commentaryLayout.setErrorState(true)
                return@setOnClickListener
            }

            if (binding.reasonLayout.text.isNullOrEmpty()) {
                binding.reasonLayout.setErrorState(true)
                return@setOnClickListener
            }

            // The reason and commentary are joined by a space and then trimmed, so "Changed mind"
            // with an empty commentary becomes "Changed mind " and is sent as "Changed mind".
            val cancelCommentary: String = java.lang.String.join(
                    " ",
                    binding.reasonLayout.text.toString(),
                    binding.commentaryLayout.text.toString()
            ).trim()
            presenter.cancelOrder(cancelCommentary)

            // The click is reported only after validation has passed and the cancel request has
            // been issued.
            utility.reportButtonClick(ReportButton.CANCEL_ORDER)
        }
    }

    /**
     * With show true, the form and button are hidden and the radio list is shown, with a reason
     * prompt as the title. With show false the visibility is reversed and the default title comes
     * back.
     */
    private fun setReasonVisibility(show: Boolean) {


        binding.title.text = getString(
                if (show) R.string.cancel_dialog_hint_reason else R.string.cancel_dialog_title_default
        )

        binding.reasonLayout.isGone = show
        binding.commentaryLayout.isGone = show
        binding.cancelOrderButton.isGone = show
        binding.radioGroup.isVisible = show
    }

    override fun showFinalPrice(finalPrice: Float, phoneNumber: String) {

        // The phone line appears only when a number was supplied. Otherwise finalMessageNumber
        // keeps its layout visibility.
        if (phoneNumber.isNotEmpty()) {
            val label = getString(R.string.cancel_dialog_final_message_number)
            val dialString = "tel:$phoneNumber"

            val clickableSpan = object : ClickableSpan() {
                override fun onClick(textView: View) {
                    // The number is opened as a tel: URI with ACTION_VIEW, so tapping it hands the
                    // number to whichever app handles tel: links.
                    startActivity(Intent(Intent.ACTION_VIEW, dialString.toUri()))
                }
            }

            val ssb = SpannableStringBuilder()
                    .append(label)
                    .append(" ")
                    .append(phoneNumber, clickableSpan, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.finalMessageNumber.text = ssb

            // A ClickableSpan only gets taps when the TextView uses LinkMovementMethod.
            binding.finalMessageNumber.movementMethod = LinkMovementMethod.getInstance()
            binding.finalMessageNumber.setVisible()
        }

        binding.title.setGone()
        binding.reasonLayout.setGone()
        binding.commentaryLayout.setGone()
        binding.radioGroup.setGone()
        binding.finalMessage.setVisible()
        binding.finalMessage.text = getString(R.string.cancel_dialog_final_message, PriceFormatter.instance.formatFloatWithCurrency(finalPrice))
        binding.cancelOrderButton.text = getString(R.string.back)
        // This replaces the submit listener, so the same button now just closes the dialog and
        // cannot send a second cancellation.
        binding.cancelOrderButton.setOnClickListener { dismiss() }
    }

    override fun finish() {
        val requestKey = "cancel_order"
        val bundle = Bundle()
        val result = 1
        bundle.putInt(requestKey, result)
        // The result goes to the parent fragment manager under "cancel_order" with the value 1. A
        // listener registered there with the same key receives it after the dialog closes.
        parentFragmentManager.setFragmentResult(requestKey, bundle)
        dismiss()
    }

    companion object {

        private const val ORDER_ID = "order_id"

        fun newInstance(orderId: Int, finalPrice: Float, contacts: String, isOrderCanceled: Boolean): CancelOrderDialog =
                CancelOrderDialog().apply {
                    // These keys must match the ones read in providePresenter. Only the order id
                    // uses a constant, and the other three are repeated as literals.
                    arguments = Bundle().apply {
                        putInt(ORDER_ID, orderId)
                        putFloat("finalPrice", finalPrice)
                        putString("depContacts", contacts)
                        putBoolean("is_order_canceled", isOrderCanceled)
                    }
                }

    }

}
