/*
 * Shows a bottom sheet in which the user confirms a delivery address passed in the fragment
 * arguments and fills in the flat, intercom, entrance, floor and comment details. The dialog sends
 * every field edit and the private-house toggle to the presenter, which holds the pending values.
 * The presenter calls back through the AddressView methods to redraw the title, flag errors, clear
 * fields or close the sheet. The presenter is injected in onCreate and then handed to Moxy by
 * createPresenter, so injection must run first.
 */
package ru.obterel.android.view.dialog

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import app.view.base.BaseBottomSheet
import app.view.base.viewBinding
import app.binding.EditAddressBinding
import app.checkout.BonusAction
import app.di2.CartInjector
import app.domain.model.Address
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.dvfx.upsushi.R
import ru.obterel.android.presenter.AddressesConfirmationPresenter
import app.support.Country
import app.util.ui.SnackbarHelper
import app.util.ui.setGone
import app.util.ui.setVisible
import app.view.AddressView

class AddressesConfirmationDialog : BaseBottomSheet(), AddressView {

    @InjectPresenter
    lateinit var presenter: AddressesConfirmationPresenter

    private val binding by viewBinding(EditAddressBinding::bind)

    override fun getLayoutResId(): Int {
        return R.layout.dialog_addresses_confirmation
    }

    @ProvidePresenter
    fun createPresenter(): AddressesConfirmationPresenter {
        // A missing argument, or one of another type, gives null here, and that null is passed on
        // to the presenter unchanged.
        val address = arguments?.get(EXTRA_ADDRESSES) as? Address
        presenter.setGeoAddress(address)
        return presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so that the lateinit presenter is already set if
        // createPresenter is reached during the superclass setup.
        getComponent(CartInjector::class.java).injectAddressesConfirmation(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the delivery address is reloaded each time the sheet
        // returns to the front.
        presenter.loadDeliveryAddress()
    }

    private fun setupViews() {
        // Without an address in the arguments nothing is bound, including the save button's click
        // listener.
        val address = arguments?.get(EXTRA_ADDRESSES) as? Address ?: return
        with(binding.editAddress) {
            // The checked state is set before the listener is attached, so the starting value does
            // not reach presenter.setPrivateHouse or change field visibility.
            deliveryToPrivateHouse.isChecked = address.privateHouse
            deliveryToPrivateHouse.setOnCheckedChangeListener(this@AddressesConfirmationDialog::onDeliveryToPrivateHouseChanged)

            // Red asterisk marks the flat field as required
            val hintFlat = SpannableStringBuilder()
            hintFlat.append(this@AddressesConfirmationDialog.getString(R.string.address_apartment_hint))
            val required = ContextCompat.getColor(requireContext(), R.color.color_red)
            // The span covers only the asterisk: with an 8-character hint, requiredStart is 8 and
            // the span runs from 8 to 9.
            val requiredStart = hintFlat.length
            hintFlat.append("*")
            hintFlat.setSpan(
                ForegroundColorSpan(required),
                requiredStart,
                hintFlat.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // The hint receives an immutable copy of the builder.
            val hintFlatSpanned = SpannedString(hintFlat)

            editAddressFlatTil.setHint(hintFlatSpanned)

            // When the flat equals "ч/д", that value is not shown, and the flat field stays empty.
            if (address.flat != "ч/д") {
                editAddressFlatTil.setText(address.flat)
            }

            // Listeners are attached after setText, so the prefilled values are not sent to the
            // presenter; only later edits are.
            editAddressFlatTil.doOnTextChanged { text, _, _, _ -> presenter.setFlat(text.toString()) }
            editAddressIntercomTil.setText(address.intercom)
            editAddressIntercomTil.doOnTextChanged { text, _, _, _ -> presenter.setIntercom(text.toString()) }
            editAddressEntranceTil.setText(address.entrance)
            editAddressEntranceTil.doOnTextChanged { text, _, _, _ -> presenter.setEntrance(text.toString()) }
            editAddressFloorTil.setText(address.floor)
            editAddressFloorTil.doOnTextChanged { text, _, _, _ -> presenter.setFloor(text.toString()) }
            editAddressCommentTil.setText(address.comment)
            editAddressCommentTil.doOnTextChanged { text, _, _, _ ->
                presenter.setComment(text.toString())
            }
        }
        binding.save.setOnClickListener(this::onConfirmClicked)

        // This matches what the checkbox listener does for a checked box, because that listener
        // does not fire for the initial state.
        if (address.privateHouse) {
            setGone(binding.editAddress.editAddressEntranceTil)
            setGone(binding.editAddress.editAddressFloorTil)
            setGone(binding.editAddress.editAddressIntercomTil)
            setGone(binding.editAddress.editAddressFlatTil)
        }

        binding.title.text = address.title
        binding.title.setOnClickListener(this::onExtraClicked)
        binding.subtitle.text = address.subtitle
    }

    private fun onConfirmClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        presenter.submitAddress()
    }

    private fun onDeliveryToPrivateHouseChanged(
        @Suppress("UNUSED_PARAMETER") view: CompoundButton, isSelected: Boolean
    ) {
        // The presenter is updated before the fields are hidden or shown.
        presenter.setPrivateHouse(isSelected)

        if (isSelected) {
            with(binding.editAddress) {
                setGone(editAddressEntranceTil)
                setGone(editAddressFloorTil)
                setGone(editAddressFlatTil)
                setGone(editAddressIntercomTil)
            }
        } else {
            with(binding.editAddress) {
                setVisible(editAddressEntranceTil)
                setVisible(editAddressFloorTil)
                setVisible(editAddressFlatTil)
                setVisible(editAddressIntercomTil)
            }
        }
    }

    override fun showLoading() {
        // Loading is shown by closing the sheet.
        dismiss()
    }

    override fun showError(error: BonusAction) {
        // Only the Submit action is handled; any other value leaves the view unchanged.
        if (error == BonusAction.Submit) {
            SnackbarHelper.showFromResource(this, R.string.edit_addresses_flat_error, 0)
            // Together with the snackbar, this marks the flat field as the cause of the failed
            // submit.
            binding.editAddress.editAddressFlatTil.setErrorState(true)
        }
    }

    override fun showAddress(address: Address) {
        // Unlike setupViews, this method also switches the subtitle's visibility.
        binding.title.text = address.title
        when {
            // An empty subtitle hides the view; a non-empty one shows it again.
            address.subtitle.isNullOrEmpty() -> setGone(binding.subtitle)
            else -> {
                setVisible(binding.subtitle)
                binding.subtitle.text = address.subtitle
            }
        }
    }

    override fun hideProgress() {
        with(binding.editAddress) {
            // Only the four flat-related fields are cleared; the comment field keeps its text.
            editAddressIntercomTil.setText("")
            editAddressFlatTil.setText("")
            editAddressEntranceTil.setText("")
            editAddressFloorTil.setText("")
        }
    }

    private fun onExtraClicked(@Suppress("UNUSED_PARAMETER") view: View) {
    }

    override fun setLocale(locale: Country) {
        with(binding.editAddress) {
            // Only the AE locale changes anything here. For AE, the private-house checkbox,
            // textView and the four flat-related fields are hidden, and this method makes nothing
            // visible again for other locales.
            if (locale == Country.AE) {
                setGone(deliveryToPrivateHouse)
                setGone(textView)
                setGone(editAddressFlatTil)
                setGone(editAddressIntercomTil)
                setGone(editAddressEntranceTil)
                setGone(editAddressFloorTil)
            }
        }
    }

    companion object Factory {

        /**
         * create stores the address under this key, and createPresenter and setupViews read it
         * back from the same key.
         */
        private const val EXTRA_ADDRESSES = "ru.dvfx.upsushi.addresses_confirmation_dialog.extra_addresses"

        fun create(address: Address): AddressesConfirmationDialog {
            val fragment = AddressesConfirmationDialog()
            // The address must be a type that a Bundle can hold; otherwise bundleOf throws
            // IllegalArgumentException.
            fragment.arguments = bundleOf(
                    EXTRA_ADDRESSES to address
            )
            return fragment
        }
    }
}
