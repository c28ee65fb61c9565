/*
 * Shows a bottom sheet asking the user to confirm an additional product and returns the answer
 * through the fragment result API. newInstance stores a group title in the arguments, and
 * setupViews reads it back to format the subtitle and set up both buttons. Submit publishes true
 * and back publishes false under ARG_SCREEN on REQUEST_KEY, and each then dismisses the sheet.
 */
package app.dialog.injection

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.view.base.BaseBottomSheet
import app.view.base.viewBinding
import databinding.DialogAdditionalProductConfirmationBinding
import ru.dvfx.upsushi.R

class ConfirmationAdditionalProductDialog : BaseBottomSheet() {
    private val binding by viewBinding(DialogAdditionalProductConfirmationBinding::bind)

    override fun getLayoutResId() = R.layout.dialog_additional_product_confirmation

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
    }

    private fun setupViews() = with(binding) {
        submit.setOnClickListener(::onYesClick)
        back.setOnClickListener(::onNoClick)

        (requireArguments().get(ARG_SCREEN_NAV) as? String)?.let {
            // The safe cast gives null when the argument is missing or is not a String, so the
            // subtitle from the layout stays as it is.
            subTitle.text = getString(R.string.dialog_additional_product_subtitle, it)
        }
    }

    private fun onYesClick(view: View) {
        setFragmentResult(
            REQUEST_KEY,
            bundleOf(ARG_SCREEN to true)
        )
        dismiss()
    }

    private fun onNoClick(view: View) {
        setFragmentResult(
            REQUEST_KEY,
            bundleOf(ARG_SCREEN to false)
        )
        dismiss()
    }

    companion object {
        private const val REQUEST_KEY =
            "ru.dvfx.upsushi.ConfirmationAdditionalProductDialog.REQUEST_KEY"
        private const val ARG_SCREEN_NAV =
            "ru.dvfx.upsushi.ConfirmationAdditionalProductDialog.ARG_SCREEN_NAV"
        private const val ARG_SCREEN =
            "ru.dvfx.upsushi.ConfirmationAdditionalProductDialog.ARG_SCREEN"

        /**
         * setupViews calls requireArguments, which throws if the dialog was created without any
         * arguments, so callers need this factory.
         */
        fun newInstance(groupTitle: String): ConfirmationAdditionalProductDialog {
            val dialog = ConfirmationAdditionalProductDialog()
            dialog.arguments = bundleOf(ARG_SCREEN_NAV to groupTitle)
            return dialog
        }
    }
}
