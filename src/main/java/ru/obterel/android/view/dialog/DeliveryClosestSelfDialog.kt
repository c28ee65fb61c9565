package ru.obterel.android.view.dialog

import android.os.Bundle
import android.view.View
import app.catalog3.CartItem
import app.di2.CartInjector
import app.dialog.injection.StopListDialog2
import app.domain.model.Department
import app.support.DateFormatter
import app.util.ui.setGone
import app.util.ui.setVisible
import app.view.DeliveryView
import app.view.base.BaseBottomSheet
import app.view.base.viewBinding
import cart2.DeliveryClosestSelf
import java.util.Date
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.dvfx.upsushi.R
import ru.obterel.android.databinding.DialogDeliveryClosestSelfBinding
import ru.obterel.android.presenter.cart.DeliveryClosestSelfPresenter

/**
 * Offers to pick the order up at the closest restaurant instead of waiting for the delivery. The
 * submit button switches the cart to pickup there; the checkout screen follows the cart change.
 */
class DeliveryClosestSelfDialog : BaseBottomSheet(), DeliveryView {

    @InjectPresenter
    lateinit var presenter: DeliveryClosestSelfPresenter

    private val binding by viewBinding(DialogDeliveryClosestSelfBinding::bind)

    @ProvidePresenter
    fun providePresenter(): DeliveryClosestSelfPresenter = presenter

    override fun getLayoutResId(): Int? = R.layout.dialog_delivery_closest_self

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so Moxy gets the injected presenter.
        getComponent(CartInjector::class.java).injectDeliveryClosestSelf(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.submitButton.text = getString(R.string.delivery_closest_self_submit)
        binding.cancelButton.text = getString(R.string.delivery_closest_self_cancel)
        binding.submitButton.setOnClickListener {
            binding.submitButton.isLoading = true
            presenter.setSelfDeliveryType()
        }
        binding.cancelButton.setOnClickListener { dismiss() }
    }

    override fun showDelivery(
        self: DeliveryClosestSelf?,
        deliveryTime: Date?,
        deliveryAddress: String?,
        department: List<Department>
    ) {
        // Without a closest restaurant there is nothing to offer.
        if (self == null) {
            dismiss()
            return
        }
        val name = self.address ?: department.firstOrNull { it.id == self.departmentId }?.name ?: ""
        binding.text.text = getString(
            R.string.delivery_closest_self_text,
            name,
            DateFormatter.formatTime24h(self.deliveryTime),
            if (deliveryTime != null) DateFormatter.formatTime24h(deliveryTime) else "-"
        )
        if (self.range >= 0) {
            binding.rangeText.text = getString(R.string.delivery_closest_self_range, self.range)
            setVisible(binding.rangeText)
        } else {
            setGone(binding.rangeText)
        }
    }

    override fun showStopsState(stopList: List<CartItem>, isCartEmpty: Boolean) {
        binding.submitButton.isLoading = false
        // Shown on the activity's fragment manager, like the checkout screen does, because this
        // sheet closes right after.
        StopListDialog2.newInstance(stopList, !isCartEmpty)
            .show(requireActivity().supportFragmentManager, "StopListNewDialog.TAG")
        dismiss()
    }

    override fun showError(error: Throwable) {
        binding.submitButton.isLoading = false
        super.showError(error)
    }

    override fun close() {
        dismiss()
    }

    companion object {
        fun newInstance(): DeliveryClosestSelfDialog = DeliveryClosestSelfDialog()
    }
}
