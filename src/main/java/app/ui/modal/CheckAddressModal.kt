/*
 * Shows a street and, when present, a building number in a top sheet and reports the user's yes or
 * no answer to the caller as a fragment result. The caller builds it through newInstance, onCreate
 * copies the arguments into fields, and onViewCreated binds them and wires the two buttons; every
 * answer is a Boolean under RESULT_KEY sent with REQUEST_KEY.
 */
package app.ui.modal

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import app.view.base.BaseTopSheetDialogFragment
import app.view.base.viewBinding
import ru.dvfx.upsushi.R
import ru.obterel.android.databinding.ModalCheckAddressBinding

class CheckAddressModal : BaseTopSheetDialogFragment() {

    override val topSheetLayoutId: Int? = R.layout.modal_check_address

    private val binding: ModalCheckAddressBinding by viewBinding(ModalCheckAddressBinding::bind)

    private var addressStreet: String? = null
    private var addressBuildNumber: String? = null

    companion object {

        fun newInstance(addressStreet: String, addressNumberBuild: String): CheckAddressModal =
            CheckAddressModal().apply {
                arguments = Bundle().apply {
                    putString(ADDRESS_STREET_KEY, addressStreet)
                    putString(ADDRESS_BUILD_NUMBER_KEY, addressNumberBuild)
                }
            }

        const val REQUEST_KEY: String =
            "ru.dvfx.upsushi.CheckAddressModal.REQUEST_KEY"

        const val RESULT_KEY: String =
            "ru.dvfx.upsushi.CheckAddressModal.RESULT_KEY"

        private const val ADDRESS_STREET_KEY: String =
            "ru.dvfx.upsushi.CheckAddressModal.ADDRESS_STREET"

        private const val ADDRESS_BUILD_NUMBER_KEY: String =
            "ru.dvfx.upsushi.CheckAddressModal.ADDRESS_BUILD_NUMBER"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addressStreet?.let { binding.address.text = it }
        // Hides the building-number view when the number is null or empty; its text is set only
        // when the number is non-null.
        binding.buildNumber.isVisible = !addressBuildNumber.isNullOrEmpty()
        addressBuildNumber?.let { binding.buildNumber.setText(it) }
        binding.buttonYes.setOnClickListener(::onConfirmClick)
        binding.buttonNo.setOnClickListener(::onCancelClick)
    }

    /**
     * Reads the arguments before the view exists, so onViewCreated finds the fields set; without
     * arguments both stay null and the address keeps its layout text.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            addressStreet = it.getString(ADDRESS_STREET_KEY)
            addressBuildNumber = it.getString(ADDRESS_BUILD_NUMBER_KEY)
        }
    }

    /**
     * Posts true under RESULT_KEY for REQUEST_KEY, then closes the sheet; onCancelClick does the
     * same with false.
     */
    private fun onConfirmClick(view: View) {
        setFragmentResult(
            REQUEST_KEY,
            Bundle().apply {
                putBoolean(RESULT_KEY, true)
            }
        )
        dismiss()
    }

    private fun onCancelClick(view: View) {
        setFragmentResult(
            REQUEST_KEY,
            Bundle().apply {
                putBoolean(RESULT_KEY, false)
            }
        )
        dismiss()
    }

    /**
     * Sends true under the same request key each time the dialog is dismissed, so closing it
     * without a button still yields a result.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        setFragmentResult(
            REQUEST_KEY,
            Bundle().apply {
                putBoolean(RESULT_KEY, true)
            }
        )
    }
}
