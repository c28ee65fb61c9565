/*
 * A bottom sheet that lists payment types and reports the chosen one to its parent through a
 * fragment result under KEY_PAYMENT_TYPE. Taps in the adapter go to presenter.setType, and the
 * view callback setPaymentType then either publishes the choice and dismisses, or, for cash on
 * delivery, first shows a change dialog and publishes once that dialog returns a result. onCreate
 * injects fields, creates a Google Pay client and asks it whether the user is ready to pay. That
 * answer goes to presenter.setSaveCard. Cancelling publishes a null option.
 */
package ru.obterel.android.view.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di2.CartInjector
import app.domain.model.Delivery
import app.domain.model.PaymentType
import app.support.ColorResolver
import app.support.GooglePayRequests
import app.util.ui.gone
import app.util.ui.visible
import app.view.PaymentItemsView
import app.view.base.BaseBottomSheet
import app.view.base.viewBinding
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import com.github.terrakok.cicerone.Router
import ru.dvfx.upsushi.R
import ru.obterel.android.databinding.FragmentCartPaymentBinding
import app.catalog3.PaymentType as PaymentTypeExtendedModel
import app.catalog3.PaymentTypeModel
import ru.obterel.android.presenter.CartPaymentPresenter
import ru.obterel.android.view.dialog.CartChangeRedesignDialog
import ui.adapter.PaymentTypeAdapter as PaymentAdapter

class CartPaymentFragment : BaseBottomSheet(), PaymentItemsView {

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var holder: Router

    @InjectPresenter
    lateinit var presenter: CartPaymentPresenter

    private val binding by viewBinding(FragmentCartPaymentBinding::bind)
    /**
     * The lazy adapter binds presenter::setType on first use, which happens after injection in
     * onCreate.
     */
    private val adapter by lazy {
        PaymentAdapter(presenter::setType)
    }

    @Inject
    lateinit var typeSelector: ColorResolver

    /**
     * Null until onCreate creates it; checkReadyToPay dereferences it with !!.
     */
    private var paymentsClient: PaymentsClient? = null

    @ProvidePresenter
    fun createPresenter(): CartPaymentPresenter = presenter

    override fun getLayoutResId(): Int? {
        return R.layout.fragment_cart_payment
    }

    override fun setLoadingVisible(value: Boolean) {
        binding.loadingView.root.visibility =
            if (value) View.VISIBLE else View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so the presenter field is set when Moxy asks
        // createPresenter for it.
        getComponent(CartInjector::class.java).injectCartPayment(this)
        super.onCreate(savedInstanceState)
        val walletOptions = Wallet.WalletOptions.Builder()
            .setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION)
            .setTheme(WalletConstants.THEME_LIGHT).build()
        paymentsClient = Wallet.getPaymentsClient(requireActivity(), walletOptions)
        checkReadyToPay()
    }

    private fun checkReadyToPay() {
        // If no request JSON can be built, the check is skipped and setSaveCard is never called
        // from here.
        val json = GooglePayRequests.buildCardOnlyPaymentRequest() ?: return
        val readyToPayRequest = IsReadyToPayRequest.fromJson(json.toString())
        val readyToPay = paymentsClient!!.isReadyToPay(readyToPayRequest)
        // The check runs asynchronously, and its result arrives later in onReadyToPayResult.
        readyToPay.addOnCompleteListener(::onReadyToPayResult)
    }

    private fun onReadyToPayResult(task: Task<Boolean>) {
        // Defaults to false, so a null result or an ApiException both report false.
        var option = false
        try {
            option = task.getResult(ApiException::class.java) ?: false
        } catch (e: ApiException) {}
        presenter.setSaveCard(option)
    }


    override fun onCancel(dialog: DialogInterface) {
        // A null option tells the result listener that the sheet closed without a choice.
        setFragmentResult(
            KEY_PAYMENT_TYPE,
            bundleOf(KEY_PAYMENT_TYPE_OPTION to null)
        )
        super.onCancel(dialog)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recycler.apply {
            layoutManager = LinearLayoutManager(
                requireContext(), RecyclerView.VERTICAL, false
            )
            adapter = this@CartPaymentFragment.adapter
        }
    }

    override fun updatePaymentItems(
        paymentItems: List<PaymentTypeExtendedModel>,
        indexUpdate: List<Int>
    ) {
        // With no items, an empty placeholder replaces the list.
        if (paymentItems.isEmpty()) {
            binding.paymentTypesEmpty.visible()
            binding.recycler.gone()
        } else {
            binding.paymentTypesEmpty.gone()
            binding.recycler.visible()
            adapter.submitList(paymentItems.toMutableList())
            if (indexUpdate.isNotEmpty()) {
                // Each listed position is rebound; for example, [0, 2] refreshes rows 0 and 2.
                indexUpdate.forEach { adapter.notifyItemChanged(it) }
            }
        }
    }

    /**
     * The request key and bundle from the change dialog are ignored; only the chosen payment type
     * is published before dismissing.
     */
    private fun onPaymentTypeChosen(paymentType: PaymentTypeModel?, s: String, bundle: Bundle) {
        setFragmentResult(
            KEY_PAYMENT_TYPE,
            bundleOf(KEY_PAYMENT_TYPE_OPTION to paymentType)
        )
        dismiss()
    }

    override fun setPaymentType(
        paymentType: PaymentTypeModel?,
        deliveryType: Delivery.DeliveryType?
    ) {
        // A null paymentType passes a null type to fromValue.
        val isCash = PaymentType.DeliveryType.fromValue(paymentType?.type) == PaymentType.DeliveryType.CASH
        val isDelivery = Delivery.DeliveryType.DELIVERY == deliveryType
        // Only cash combined with delivery goes through the change dialog; every other combination
        // publishes at once.
        if (isCash && isDelivery) {
            // The listener is registered on the parent manager, with this fragment as lifecycle
            // owner, before the dialog is shown, so the dialog's result under this key leads to
            // onPaymentTypeChosen.
            parentFragmentManager.setFragmentResultListener("ru.dvfx.upsushiCart.Change.REQUEST.KEY", this) {
                    requestKey, bundle ->
                onPaymentTypeChosen(paymentType, requestKey, bundle)
            }
            CartChangeRedesignDialog.create().show(
                parentFragmentManager,
                "ru.dvfx.upsushiCart.Change.Redesign",
            )
        } else {
            setFragmentResult(
                KEY_PAYMENT_TYPE,
                bundleOf(KEY_PAYMENT_TYPE_OPTION to paymentType)
            )
            dismiss()
        }
    }

    companion object {

        /**
         * Result key and bundle key that the parent must use to read the chosen PaymentTypeModel.
         */
        const val KEY_PAYMENT_TYPE = "ru.dvfx.upsushi.CHOOSE_PAYMENT_TYPE_DIALOG"
        const val KEY_PAYMENT_TYPE_OPTION = "ru.dvfx.upsushi.PAYMENT_TYPE"
    }
}
