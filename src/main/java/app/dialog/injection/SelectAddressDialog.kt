/*
 * Yes/no bottom sheet about selecting an address, built like ClearCartDialog. Confirm posts true
 * and cancel posts false under REQUEST_KEY, then each dismisses. A caller must listen on this
 * dialog's REQUEST_KEY to get the answer, and closing by swipe or back posts nothing.
 */
package app.dialog.injection

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.view.base.BaseBottomSheet
import app.view.base.viewBinding
import ru.dvfx.upsushi.R
import ru.obterel.android.databinding.DialogSelectAddressBinding

class SelectAddressDialog : BaseBottomSheet() {

    companion object {
        /**
         * This request key differs from ClearCartDialog's, so a listener for one dialog never
         * receives the other's answer. The shared RESULT_KEY value is harmless because each bundle
         * belongs to its own request.
         */
        const val REQUEST_KEY = "ru.dvfx.upsushi.SelectAddressDialog.request_key"
        const val RESULT_KEY = "result_key"

        fun create() : SelectAddressDialog = SelectAddressDialog()
    }

    override fun getLayoutResId(): Int = R.layout.dialog_select_address

    private val bindingDelegate by viewBinding(DialogSelectAddressBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindingDelegate.btnConfirm.setOnClickListener(::onConfirmClick)
        bindingDelegate.btnDismiss.setOnClickListener(::onCancelClick)
    }

    private fun onConfirmClick(view: View) {
        setFragmentResult(REQUEST_KEY, bundleOf(RESULT_KEY to true))
        dismiss()
    }

    private fun onCancelClick(view: View) {
        setFragmentResult(REQUEST_KEY, bundleOf(RESULT_KEY to false))
        dismiss()
    }
}
