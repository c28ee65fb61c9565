/*
 * Asks the user to confirm removing a profile in a bottom sheet and returns the choice through the
 * fragment result API. Confirm publishes true and cancel publishes false under CONFIRM on
 * REQUEST_KEY, and either button then dismisses. It reads no arguments, so it can be built with
 * the plain constructor.
 */
package app.dialog.injection

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.view.base.BaseBottomSheet
import app.view.base.viewBinding
import databinding.DialogConfirmationRemoveProfileBinding
import ru.dvfx.upsushi.R

class ConfirmationRemoveProfileDialog : BaseBottomSheet() {
    private val binding by viewBinding(DialogConfirmationRemoveProfileBinding::bind)

    override fun getLayoutResId() = R.layout.dialog_confirmation_remove_profile

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
    }

    private fun setupViews() = with(binding) {
        confirm.setOnClickListener(::onYesClick)
        cancel.setOnClickListener(::onNoClick)
    }

    private fun onYesClick(view: View) {
        setFragmentResult(
            REQUEST_KEY,
            bundleOf(ConfirmationRemoveProfileDialog.CONFIRM to true)
        )
        dismiss()
    }

    private fun onNoClick(view: View) {
        setFragmentResult(
            REQUEST_KEY,
            bundleOf(ConfirmationRemoveProfileDialog.CONFIRM to false)
        )
        dismiss()
    }

    companion object {
        private const val REQUEST_KEY =
            "ru.dvfx.upsushi.ConfirmationRemoveProfileDialog.REQUEST_KEY"
        /**
         * This is the key of the Boolean result. Closing the sheet without pressing either button
         * publishes no result.
         */
        private const val CONFIRM = "ru.dvfx.upsushi.ConfirmationRemoveProfileDialog.CONFIRM"
    }
}
