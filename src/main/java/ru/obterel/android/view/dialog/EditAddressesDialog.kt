/*
 * A bottom sheet form for editing an Address passed in its arguments. The same Address seeds the
 * presenter when it is created and pre-fills the form. After that, each field edit goes to a
 * presenter setter, and Save and Remove hand off to the presenter. Removal runs only after a child
 * confirmation dialog returns true through the fragment result API. The private-house checkbox
 * hides the entrance, floor and flat fields. When the presenter calls showErrorScreen, the sheet
 * publishes a result to its parent and dismisses itself.
 */
package ru.obterel.android.view.dialog

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.fragment.app.setFragmentResult
import app.checkout.BonusAction
import app.dialog.injection.RemoveAddressDialog
import app.di2.MainInjector
import app.domain.model.Address
import app.util.ui.setGone
import app.util.ui.setVisible
import app.view.ErrorView
import app.view.base.ThemedBottomSheet
import app.view.base.viewBinding
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.dvfx.upsushi.R
import ru.obterel.android.databinding.DialogEditAddressesBinding
import ru.obterel.android.databinding.EditAddressBinding
import ru.obterel.android.presenter.EditAddressesPresenter

class EditAddressesDialog : ThemedBottomSheet(), ErrorView {

    /**
     * Returned as-is by getDialogHeight and never reassigned.
     */
    private val dialogHeight = 0

    @InjectPresenter
    lateinit var presenter: EditAddressesPresenter

    private val binding by viewBinding(DialogEditAddressesBinding::bind)

    override fun getLayoutResId() = R.layout.dialog_edit_addresses

    @ProvidePresenter
    fun providePresenter(): EditAddressesPresenter {
        // The key must match the one newInstance writes; a missing value or one that is not an
        // Address gives null.
        val geoAddress = arguments?.get("ru.dvfx.upsushi.ADDRESSES")
        presenter.setGeoAddress(geoAddress as? Address)

        return presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so the lateinit presenter is already set when
        // providePresenter reads it; otherwise the access would throw.
        getComponent(MainInjector::class.java).injectEditAddresses(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindContent()

    }

    private fun bindContent() {
        val bindingForm = binding.editAddressForm
        val geoAddress = arguments?.get("ru.dvfx.upsushi.ADDRESSES")

        // Without an Address nothing is bound and no listeners are attached, so the Save and
        // Remove buttons do nothing.
        if (geoAddress !is Address) return

        // isChecked is set before the listener is attached, so the initial value neither calls
        // setPrivateHouse nor changes visibility; the block further down handles visibility for
        // that first state.
        bindingForm.editAddressPrivateHouseCb.isChecked = geoAddress.isPrivateHouse
        bindingForm.editAddressPrivateHouseCb.setOnCheckedChangeListener { checkButton, isChecked ->
            onAddressCheckChanged(bindingForm, checkButton, isChecked)
        }

        bindingForm.editAddressStreetTil.setText(geoAddress.street)
        // The street is shown read-only and has no listener, so it only ever comes from the
        // argument.
        bindingForm.editAddressStreetTil.isEnabled = false

        bindingForm.editAddressHouseTil.setHint(HtmlCompat.fromHtml(
            getString(R.string.address_house_hint) + "<font color=#FF8795>*</font>",
            HtmlCompat.FROM_HTML_MODE_LEGACY
        ))
        // Pre-filled text is set before the listener is attached, so the initial values are not
        // echoed back to the presenter; the presenter already got them through setGeoAddress.
        bindingForm.editAddressHouseTil.setText(geoAddress.house)
        bindingForm.editAddressHouseTil.doOnTextChanged { text, _, _, _ ->
            presenter.setHouse(text.toString())
        }

        bindingForm.editAddressFlatTil.setHint(HtmlCompat.fromHtml(
            getString(R.string.address_apartment_hint) + "<font color=#FF8795>*</font>",
            HtmlCompat.FROM_HTML_MODE_LEGACY
        ))
        // "ч/д" is a placeholder, not a flat number
        if (geoAddress.flat != "\u0447/\u0434") {
            // When the flat equals that placeholder, the field stays empty.
            bindingForm.editAddressFlatTil.setText(geoAddress.flat)
        }
        // Flat edits are reported through setBuilding, not a flat-specific setter.
        bindingForm.editAddressFlatTil.doOnTextChanged { text, _, _, _ ->
            presenter.setBuilding(text.toString())
        }

        bindingForm.editAddressEntranceTil.setText(geoAddress.entrance)
        bindingForm.editAddressEntranceTil.doOnTextChanged { text, _, _, _ ->
            presenter.setEntrance(text.toString())
        }

        bindingForm.editAddressFloorTil.setText(geoAddress.floor)
        bindingForm.editAddressFloorTil.doOnTextChanged { text, _, _, _ ->
            presenter.setFloor(text.toString())
        }

        // The comment field is not pre-filled; only what the user types is forwarded.
        bindingForm.editAddressCommentTil.doOnTextChanged { text, _, _, _ ->
            presenter.setComment(text.toString())
        }

        binding.editAddressSaveBtn.setOnClickListener { onSaveClicked(it) }


        // This matches the hiding done in onAddressCheckChanged, which does not run for the
        // pre-filled checkbox state.
        if (geoAddress.isPrivateHouse) {
            bindingForm.editAddressEntranceTil.setGone()
            bindingForm.editAddressFloorTil.setGone()
            bindingForm.editAddressFlatTil.setGone()
        }

        binding.editAddressRemoveBtn.setOnClickListener { onRemoveClicked(it) }
    }

    private fun onAddressCheckChanged(
        bindingForm: EditAddressBinding,
        checkButton: CompoundButton,
        isChecked: Boolean
    ) {
        presenter.setPrivateHouse(isChecked)

        if (isChecked) {
            bindingForm.editAddressEntranceTil.setGone()
            bindingForm.editAddressFloorTil.setGone()
            bindingForm.editAddressFlatTil.setGone()
        } else {
            bindingForm.editAddressEntranceTil.setVisible()
            bindingForm.editAddressFloorTil.setVisible()
            bindingForm.editAddressFlatTil.setVisible()
            // The flat field keeps its text while hidden, and becoming visible does not fire its
            // listener, so the current text is sent again explicitly.
            presenter.setBuilding(bindingForm.editAddressFlatTil.text.toString())
        }
    }

    private fun onSaveClicked(view: View) {
        presenter.saveAddress()
    }

    private fun onRemoveClicked(view: View) {
        showRemoveDialog()
    }

    private fun showRemoveDialog() {
        val dialog = RemoveAddressDialog.newInstance()
        // The listener is registered on the child manager, tied to this dialog's lifecycle, before
        // the dialog is shown; only results posted under this key reach onRemoveResult.
        childFragmentManager.setFragmentResultListener("ru.dvfx.upsushi.remove_address.request_key", this) { requestKey, bundle -> onRemoveResult(requestKey, bundle) }
        dialog.show(childFragmentManager, "RemoveAddressDialog")
    }

    private fun onRemoveResult(requestKey: String, bundle: Bundle) {
        // getBoolean defaults to false, so a result without this key never deletes.
        val removeAddress = bundle.getBoolean("ru.dvfx.upsushi.remove_address.result_key")

        if (removeAddress) {
            presenter.deleteAddress()
        }
    }

    override fun showErrorScreen() {
        // The parent receives true under the edit-address key before the sheet closes.
        setFragmentResult(
            "ru.dvfx.upsushi.edit_address.request_key",
            bundleOf("ru.dvfx.upsushi.edit_address.result_key" to true)
        )
        dismiss()
    }

    override fun getDialogHeight(): Int {
        return dialogHeight
    }

    override fun showError(error: BonusAction) {
        // Only these two values mark a field as having an error; any other value changes nothing.
        if (error == BonusAction.Submit) {
            binding.editAddressForm.editAddressFlatTil.setErrorState(true)
        } else if (error == BonusAction.Close) {
            binding.editAddressForm.editAddressHouseTil.setErrorState(true)
        }
    }

    companion object Factory {
        fun newInstance(item: Address): EditAddressesDialog {
            val dialog = EditAddressesDialog()
            // Both providePresenter and bindContent read the Address from this key; bundleOf
            // throws if the value's type cannot go into a Bundle.
            dialog.arguments =
                bundleOf("ru.dvfx.upsushi.ADDRESSES" to item)

            return dialog
        }
    }
}
