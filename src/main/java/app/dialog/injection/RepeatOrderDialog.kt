/*
 * Bottom sheet that asks the user to confirm repeating an order. Dependencies are injected in
 * onCreate, and the layout is bound in onViewCreated. Only the submit button reaches finish, which
 * posts a result under "repeat_order" to the parent fragment manager before dismissing. Cancel and
 * the toolbar close dismiss without any result, so a listener on that manager hears nothing then.
 */
package app.dialog.injection

import android.os.Bundle
import android.view.View

import app.di2.MainInjector
import app.view.FinishableView
import app.view.base.BaseBottomSheet

import ru.dvfx.upsushi.R
import app.binding.ConfirmDialogBinding2

class RepeatOrderDialog : BaseBottomSheet(), FinishableView {

    /**
     * Null until onViewCreated binds the inflated view.
     */
    private var binding: ConfirmDialogBinding2? = null

    override fun getLayoutResId() = R.layout.dialog_repeat_order

    /**
     * The bundle holds Int 1 under "repeat_order", the same string passed as the request key to
     * setFragmentResult.
     */
    override fun finish() {
        val bundle = Bundle()
        bundle.putInt("repeat_order", 1)
        parentFragmentManager.setFragmentResult("repeat_order", bundle)
        dismiss()
    }

    /**
     * Injection runs before super.onCreate so injected members are already set when the base
     * class's creation code runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        getComponent(MainInjector::class.java).injectReview(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = ConfirmDialogBinding2.bind(view)
        binding?.run {
            cancelButton.setOnClickListener(::onCloseClicked)
            titleToolbar.setOnCloseClickListener(::onDismissClicked)
            submitButton.setOnClickListener(::onRepeatClicked)
        }
    }

    override fun setLoadingVisible(value: Boolean) {}

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun onDismissClicked(view: View) {
        dismiss()
    }

    private fun onRepeatClicked(view: View) {
        finish()
    }

    override fun showFinalPrice(finalPrice: Float, phoneNumber: String) {}

    companion object {

        fun create() =
            RepeatOrderDialog()
    }
}
