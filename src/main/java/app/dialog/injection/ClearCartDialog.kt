/*
 * Bottom sheet that asks the user to confirm or cancel clearing the cart and passes the choice
 * back through the Fragment Result API. Confirm posts true and cancel posts false under
 * REQUEST_KEY and RESULT_KEY, then each dismisses the sheet. A caller must register a listener for
 * REQUEST_KEY to get the answer.
 */
package app.dialog.injection

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.view.base.BaseBottomSheet
import app.view.base.viewBinding
import ru.dvfx.upsushi.R
import ru.obterel.android.databinding.DialogClearCartBinding

class ClearCartDialog : BaseBottomSheet() {

    companion object {
        const val REQUEST_KEY = "ru.dvfx.upsushi.request_key"
        const val RESULT_KEY = "result_key"

        fun create() : ClearCartDialog = ClearCartDialog()
    }

    override fun getLayoutResId(): Int? = R.layout.dialog_clear_cart

    private val bindingDelegate by viewBinding(DialogClearCartBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindingDelegate.submitButton.setOnClickListener(::onConfirmClick)
        bindingDelegate.cancelButton.setOnClickListener(::onCancelClick)
    }

    private fun onConfirmClick(view: View) {
        // Only the two buttons post a result, so closing the sheet by swipe or back sends nothing.
        setFragmentResult(REQUEST_KEY, bundleOf(RESULT_KEY to true))
        dismiss()
    }

    private fun onCancelClick(view: View) {
        setFragmentResult(REQUEST_KEY, bundleOf(RESULT_KEY to false))
        dismiss()
    }
}
