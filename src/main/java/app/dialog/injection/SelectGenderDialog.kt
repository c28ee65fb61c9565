/*
 * Bottom sheet offering two gender choices and returning the pick through the fragment result API.
 * Once the base class creates the view, the male and female views each post an Int under
 * RESULT_KEY on REQUEST_KEY and then dismiss: male gives 1 and female gives 2. Closing the sheet
 * any other way posts nothing, so a listener for REQUEST_KEY gets no callback in that case.
 */
package app.dialog.injection

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

import app.view.base.BaseBottomSheet
import app.view.base.viewBinding

import ru.dvfx.upsushi.R
import ru.obterel.android.databinding.DialogSelectGenderBinding

class SelectGenderDialog : BaseBottomSheet() {

    private val bindingDelegate = viewBinding(Binder)
    private val binding by bindingDelegate

    private object Binder : (View) -> DialogSelectGenderBinding {

        override operator fun invoke(view: View) = DialogSelectGenderBinding.bind(view)
    }

    override fun getLayoutResId() = R.layout.dialog_select_gender

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindListeners()
    }

    private fun bindListeners() {
        binding.run {
            male.setOnClickListener(::onGenderOneClicked)
            female.setOnClickListener(::onGenderTwoClicked)
        }
    }

    private fun onGenderOneClicked(view: View) {
        setFragmentResult(REQUEST_KEY, bundleOf(RESULT_KEY to 1))
        dismiss()
    }

    private fun onGenderTwoClicked(view: View) {
        setFragmentResult(REQUEST_KEY, bundleOf(RESULT_KEY to 2))
        dismiss()
    }

    companion object {

        /**
         * A caller pairs these keys with a fragment result listener to read the chosen value.
         */
        const val RESULT_KEY = "ru.dvfx.upsushi.SelectGenderDialog.result_key"
        const val REQUEST_KEY = "ru.dvfx.upsushi.SelectGenderDialog.request_key"

        fun newInstance() =
            SelectGenderDialog()
    }
}
