/*
 * Lets the user enter a tip amount for an order, pick a payment type and pay, either through a web
 * payment page or through Google Pay. In onCreate it builds a Wallet payments client and asks
 * asynchronously whether Google Pay is ready. The answer goes to the presenter and to showTypes,
 * which lists the GPAY option only once it is known to be available. The presenter is set up in
 * providePresenter from the order id and types in the arguments, and it drives the view through
 * showTypes, showRequest, openPaymentUrl, setLoadingVisible and openOrder. Both payment flows
 * report back through onActivityResult. The paymentInProgress flag, shared with setLoadingVisible,
 * keeps the loader up while a Google Pay sheet is open.
 */
package ru.obterel.android.view.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.RadioButton
import android.widget.Toast
import app.view.base.BaseFragment
import app.view.base.viewBinding
import app.di2.MainInjector
import app.domain.model.PaymentType
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.navigation.Screens
import ru.dvfx.upsushi.R
import ru.obterel.android.databinding.FragmentOrderTipsBinding
import app.catalog3.PaymentTypeModel
import ru.obterel.android.presenter.TipsPresenter
import ru.obterel.android.view.activity.PaymentActivity
import app.support.GooglePayRequests
import app.support.KeyboardUtils
import app.view.PaymentTypesView
import com.github.terrakok.cicerone.Router
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import java.lang.ref.WeakReference
import java.util.Locale
import javax.inject.Inject

class TipsFragment : BaseFragment(), PaymentTypesView {

    /**
     * Set by onReadyToPayResult and false until the asynchronous readiness check succeeds, so a
     * showTypes call made before then leaves out the GPAY option.
     */
    private var googlePayAvailable = false
    /**
     * True from showRequest until the Google Pay result arrives in onActivityResult; while it is
     * set, setLoadingVisible ignores requests to hide the loader.
     */
    private var paymentInProgress = false
    /**
     * Held weakly and read only in openOrder, which dismisses the dialog if it is still alive
     * before leaving the screen.
     */
    private var chooseCardFragment: WeakReference<ChooseCardFragment>? = null

    @Inject
    lateinit var router: Router

    /**
     * Created in onCreate, before checkGooglePayReady and any showRequest call use it.
     */
    lateinit var mPaymentsClient: PaymentsClient

    @InjectPresenter
    lateinit var presenter: TipsPresenter

    private val binding by viewBinding(FragmentOrderTipsBinding::bind)

    /**
     * Turns the presenter's JSON request into a PaymentDataRequest and hands the loadPaymentData
     * task to AutoResolveHelper, which delivers the outcome to onActivityResult under request code
     * 42; that code must stay equal to the one checked there.
     */
    override fun showRequest(request: String) {
        val paymentDataRequest = PaymentDataRequest.fromJson(request)
        val task = mPaymentsClient.loadPaymentData(paymentDataRequest!!)
        AutoResolveHelper.resolveTask(task, requireActivity(), 42 /*PAYMENT_REQUEST_CODE*/)
        // Set before the loader is shown, so the loader stays visible even if the presenter asks
        // to hide it while the sheet is open.
        paymentInProgress = true
        setLoadingVisible(true)
    }

    override fun getLayoutIdOrNull(): Int? = R.layout.fragment_order_tips

    override fun openPaymentUrl(url: String) {
        PaymentActivity.Launcher.launch(this, url, null, null)
    }

    override fun showTypes(types: List<PaymentType>, currentType: PaymentType?) {
        if (types.isNotEmpty()) {
            // The group is rebuilt from scratch on each call, so repeated calls do not duplicate
            // buttons.
            binding.paymentTypesGroup.removeAllViews()

            // The listener is detached while buttons are added and checked, so marking the current
            // type does not call presenter.selectPaymentType; it is attached again after the loop.
            binding.paymentTypesGroup.setOnCheckedChangeListener(null)
            binding.paymentTypesGroup.visibility = View.VISIBLE

            for (position in types.indices) {
                val paymentType = types[position]
                val radio = requireActivity().layoutInflater.inflate(R.layout.item_segment, binding.paymentTypesGroup, false) as RadioButton

                if (paymentType.type == PaymentType.DeliveryType.GPAY) {
                    // Показ кнопки Google Pay зависит от доступности платежей Google Pay
                    if (!googlePayAvailable) {
                        continue
                    }
                    // Google Pay gets a fixed string label instead of the type's title.
                    radio.setText(R.string.google_pay)
                } else {
                    radio.text = paymentType.title
                }
                // The tag carries the type as text, and it is what the listener passes to
                // presenter.selectPaymentType.
                radio.tag = paymentType.type.toString()

                // The list index becomes the view id, which the checked-change listener uses to
                // find the button again; skipped GPAY entries leave gaps, e.g. types [card, GPAY,
                // cash] without Google Pay give ids 0 and 2.
                radio.id = position
                if (paymentType.type == currentType?.type) {
                    binding.paymentButton.text = paymentType.title
                    radio.isChecked = true
                }

                binding.paymentTypesGroup.addView(radio)
            }

            // The final button label depends only on whether the current type is GPAY; any other
            // type, or none, gets the card-online string.
            binding.paymentButton.setText(if (currentType?.type == PaymentType.DeliveryType.GPAY) {
                R.string.google_pay
            } else {
                R.string.card_online
            })

            binding.paymentTypesGroup.setOnCheckedChangeListener { radioGroup, checkedId ->
                // Если выбрана другая кнопка
                val tappedCard = radioGroup?.findViewById<View>(checkedId) ?: return@setOnCheckedChangeListener
                presenter.selectPaymentType(tappedCard.tag.toString())

                // The label switches to Google Pay only when the tag text equals "google_pay"; any
                // other tag shows the card-online label.
                binding.paymentButton.setText(if (tappedCard.tag.toString() == "google_pay") R.string.google_pay else R.string.card_online)

                radioGroup.invalidate()
            }
            binding.paymentTypesGroup.refresh()
        } else {
            // An empty list hides the whole group and leaves the existing buttons and listener as
            // they were.
            binding.paymentTypesGroup.visibility = View.GONE
        }
    }

    override fun setLoadingVisible(value: Boolean) {
        // Showing is always applied, but hiding is applied only when no Google Pay payment is in
        // progress. For example, with paymentInProgress true, setLoadingVisible(false) does
        // nothing, while setLoadingVisible(true) still shows the loader.
        if (!paymentInProgress || value) {
            binding.loadingView.root.visibility = if (value) View.VISIBLE else View.GONE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result from the web payment page launched in openPaymentUrl; on success the loader is
        // left for the presenter's follow-up to handle.
        if (requestCode == PaymentActivity.Launcher.requestCode()) {
            if (resultCode == Activity.RESULT_OK) {
                presenter.onPaymentSuccess();
            } else {
                paymentInProgress = false
                setLoadingVisible(false)
                Toast.makeText(activity, getString(R.string.error_order_payment), Toast.LENGTH_LONG).show()
            }
        } else if (requestCode == 42 /*PAYMENT_REQUEST_CODE*/) {

            // Cleared before either branch, so the setLoadingVisible(false) below is not ignored.
            paymentInProgress = false

            when (resultCode) {
                Activity.RESULT_OK -> {
                    // The Google Pay result intent is turned into JSON, and the token extracted
                    // from it is sent to the presenter along with the tip payment.
                    val paymentMethodToken = GooglePayRequests.extractToken(PaymentData.getFromIntent(data!!)!!.toJson())
                    presenter.pay(paymentMethodToken, null)
                }
                else -> {
                    setLoadingVisible(false)
                    Toast.makeText(activity, getString(R.string.error_order_payment), Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so injected members are in place before the base
        // class's creation work begins.
        getComponent(MainInjector::class.java).injectTips(this)
        super.onCreate(savedInstanceState)

        // Wallet options: environment 1, theme 1
        val walletOptions = Wallet.WalletOptions.Builder()
                .setEnvironment(1)
                .setTheme(1)
                .build()

        // The client is tied to the host activity and must exist before checkGooglePayReady below.
        mPaymentsClient = Wallet.getPaymentsClient(requireActivity(), walletOptions)

        // Проверка доступности Google Pay
        // Check that Google Pay is available.
        checkGooglePayReady()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.appBar.closeButton.setOnClickListener(::onCloseClicked)

        binding.appBar.titleView.text = getString(R.string.toolbar_tips_fragment)

        // Starts the amount label at zero to match the empty input.
        binding.amountTips.text = String.format(Locale.getDefault(), "%d \u20BD", 0)

        binding.paymentButton.setOnClickListener(::onPayClicked)

        binding.tipsInput.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Empty, non-numeric or out-of-Int-range text counts as 0. "" gives 0 and disables
                // the pay button; "150" gives 150, enables it and shows "150 ₽"; "99999999999"
                // overflows Int, throws NumberFormatException and becomes 0.
                val amount = try { s.toString().toInt() } catch (e: NumberFormatException) { 0 }
                presenter.setTipAmount(amount)

                binding.paymentButton.isEnabled = amount > 0

                binding.amountTips.text = String.format(Locale.getDefault(), "%d \u20BD", amount)
            }
        })

        binding.tipsInput.isFocusableInTouchMode = true
        binding.tipsInput.requestFocus()

        // Only a weak reference reaches the delayed action, so the 400 ms callback does not keep
        // the binding alive; if the binding is gone by then, null is passed to KeyboardUtils.hide.
        val reference = WeakReference(binding)
        binding.tipsInput.postDelayed({ hideKeyboard(reference) }, 400)
    }

    /**
     * Dismisses any live card dialog, then replaces this screen with the tips receipt for the
     * order, so going back does not return here.
     */
    override fun openOrder(orderId: Int) {
        chooseCardFragment?.get()?.dismiss()
        chooseCardFragment = null

        router.replaceScreen(Screens.openTipsReceipt(orderId))
    }

    @ProvidePresenter
    fun providePresenter(): TipsPresenter {
        // Reads the same argument keys that newInstance writes; a missing order id becomes
        // Int.MIN_VALUE and missing types become null. The presenter field must already hold an
        // instance when this runs.
        val orderId = requireArguments().getInt("ru.dvfx.upsushi.extra.ORDER_ID", Int.MIN_VALUE)
        val types = requireArguments().getParcelableArray("ru.dvfx.upsushi.extra.TYPES")
                ?.map { parcelable -> parcelable as PaymentTypeModel }
                ?.toList()

        presenter.initialize(orderId, types)

        return presenter
    }

    private fun onCloseClicked(view: View) {
        router.exit()
    }

    private fun onPayClicked(view: View) {
        // Passes no token, unlike the Google Pay result path, which passes the extracted token.
        presenter.pay(null, null)
    }

    /**
     * hide keyboard
     */
    private fun hideKeyboard(weakBinding: WeakReference<FragmentOrderTipsBinding>) {
        KeyboardUtils.hide(weakBinding.get()?.tipsInput)
    }

    /**
     * Determine the viability of the Google Pay
     */
    private fun checkGooglePayReady() {
        // The call to isReadyToPay is asynchronous and returns a Task. We need to provide an
        // OnCompleteListener to be triggered when the result of the call is known.
        val paymentRequest = GooglePayRequests.buildCardOnlyPaymentRequest() ?: return
        // As with the line above, a null here ends the check and googlePayAvailable stays false.
        val request = IsReadyToPayRequest.fromJson(paymentRequest.toString()) ?: return
        val task = mPaymentsClient.isReadyToPay(request)
        task.addOnCompleteListener(this::onReadyToPayResult)
    }

    private fun onReadyToPayResult(task: Task<Boolean>) {
        // A null result and an ApiException both count as not available; either way the result is
        // passed to the presenter.
        googlePayAvailable = try {
            task.getResult(ApiException::class.java) ?: false
        } catch (exception: ApiException) {
            false
        }

        presenter.setGooglePayAvailable(googlePayAvailable)
    }

    companion object Factory {
        fun newInstance(orderId: Int, types: List<PaymentTypeModel>?): TipsFragment = TipsFragment().apply {
            arguments = Bundle().also {
                it.putInt("ru.dvfx.upsushi.extra.ORDER_ID", orderId)
                // types must be non-null here, and the keys must match the ones providePresenter
                // reads.
                it.putParcelableArray("ru.dvfx.upsushi.extra.TYPES", types!!.toTypedArray())
            }
        }
    }
}
