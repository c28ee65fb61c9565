/*
 * Bottom sheet that asks the user to confirm removing an address and reports the answer through
 * the fragment result API. Once the base class creates the view, each button posts a Boolean under
 * RESULT_KEY on REQUEST_KEY and then dismisses. A listener for REQUEST_KEY reads true for confirm
 * and false for cancel. The toolbar close only dismisses, so no result is posted in that case.
 */
package app.dialog.injection

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

import app.view.base.BaseBottomSheet
import app.view.base.viewBinding

import ru.dvfx.upsushi.R
import ru.obterel.android.databinding.DialogRemoveAddressBinding

class RemoveAddressDialog : BaseBottomSheet() {

    private val bindingDelegate = viewBinding(Binder)
    private val binding by bindingDelegate

    /**
     * Turns the inflated root view into the generated binding. It is handed to viewBinding, which
     * the binding property delegates to.
     */
    private object Binder : (View) -> DialogRemoveAddressBinding {

        override operator fun invoke(view: View) = DialogRemoveAddressBinding.bind(view)
    }

    override fun getLayoutResId() = R.layout.dialog_remove_address

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindListeners()
    }

    private fun bindListeners() {
        binding.run {
            dialogSubmit.setOnClickListener(::onConfirmClicked)
            dialogCancel.setOnClickListener(::onCancelClicked)
            toolbar.setOnCloseClickListener(::onCloseClicked)
        }
    }

    private fun onConfirmClicked(view: View) {
        setFragmentResult(REQUEST_KEY, bundleOf(RESULT_KEY to true))
        dismiss()
    }

    private fun onCancelClicked(view: View) {
        setFragmentResult(REQUEST_KEY, bundleOf(RESULT_KEY to false))
        dismiss()
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    companion object {

        const val RESULT_KEY = "ru.dvfx.upsushi.remove_address.result_key"
        const val REQUEST_KEY = "ru.dvfx.upsushi.remove_address.request_key"

        fun newInstance() =
            RemoveAddressDialog()
    }
}
