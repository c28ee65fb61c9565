/*
 * Collects bank card details in a bottom sheet and hands them to ChooseCardPresenter. Each field
 * pushes its text to the presenter on every change. The presenter answers through the TotalView
 * callbacks: showState marks a field as invalid, showTotal writes the price on the pay button, and
 * showPaymentCard posts the chosen card as a fragment result and closes the sheet. Dependencies
 * are injected in onCreate before super.onCreate, because providePresenter reads the presenter
 * field. Listeners are attached in onViewCreated, once the view exists.
 */
package ru.obterel.android.view.fragment

import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import android.view.View
import android.widget.CompoundButton
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.view.base.BaseBottomSheet
import app.view.base.viewBinding
import app.binding.CardPaymentBinding
import app.checkout.CardFieldError
import app.di2.CartInjector
import app.di2.MainInjector
import ru.tinkoff.decoro.MaskImpl
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.catalog3.PaymentCard
import ru.dvfx.upsushi.R
import ru.obterel.android.presenter.ChooseCardPresenter
import app.support.AppUtils
import app.support.PriceFormatter
import validation.LengthValidator
import app.view.TotalView
import ru.tinkoff.decoro.watchers.MaskFormatWatcher
import ru.tinkoff.decoro.watchers.FormatWatcher
import java.util.Locale

class ChooseCardFragment :
    BaseBottomSheet(),
    TotalView {

    private val binding by viewBinding(CardPaymentBinding::bind)
    private var maskWatcher: FormatWatcher? = null

    private fun setupListeners() {
        with(binding) {
            cardNumberLayout.launchSameLengthValidator(LengthValidator(10))
            // Null text is sent as an empty string, so the presenter always gets a non-null value.
            cardNumberLayout.doAfterTextChanged {
                presenter.setCardNumber(it?.toString().orEmpty())
            }
            // LocaleList and setImeHintLocales exist only from API 24, so older devices skip the
            // English keyboard hint.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                cardholderNameLayout.setImeHintLocales(LocaleList(Locale.ENGLISH))
            }
            cardholderNameLayout.doAfterTextChanged {
                presenter.setCardholder(it?.toString().orEmpty())
            }

            val expirySlot = AppUtils.createExpiryMaskSlots()
            // The terminated mask stops at its last slot, and isForbidInputWhenFilled rejects
            // extra keystrokes once every slot is filled.
            val form = MaskImpl.createTerminated(expirySlot)
            form.isForbidInputWhenFilled = true
            maskWatcher = MaskFormatWatcher(form)
            cardDateMonthYearLayout.setMaskWatcher(maskWatcher)
            // The presenter gets the formatted mask text, not the raw `value`. maskWatcher was
            // assigned just above, so the `!!` calls cannot fail here. A formatted length of 5
            // counts as a complete date and moves the CVV field into its validation frame.
            cardDateMonthYearLayout.doAfterTextChanged { value ->
                presenter.setCardExpiry(maskWatcher!!.mask.toString())
                // Full expiry date entered
                if (maskWatcher!!.mask.toString().length == 5) {
                    binding.cardCvvLayout.showValidationFrame()
                }
            }

            cardCvvLayout.doAfterTextChanged {
                presenter.setCardCvv(it?.toString().orEmpty())
            }

            // Changes to the checkbox only update the presenter's remember-card flag. Nothing is
            // saved until submit.
            cardSaveCheckBox.setOnCheckedChangeListener(this@ChooseCardFragment::onSaveCardChanged)
            paymentButton.setOnClickListener(this@ChooseCardFragment::onSendClicked)
        }
    }

    private fun onSaveCardChanged(checkBox: CompoundButton, value: Boolean) {
        presenter.setRememberCard(value)
    }

    private fun onSendClicked(view: View) {
        presenter.submit()
    }

    /**
     * The when expression covers each CardFieldError subtype and sets both the error text and the
     * error flag on the matching field. The CVV and cardholder branches always use the empty-field
     * message. The expiry and number branches pick the empty-field or input message through
     * isEmptyError.
     */
    override fun showState(value: CardFieldError) = when (value) {
        is CardFieldError.CardCVV -> {
            binding.cardCvvLayout.setTextError(getString(value.emptyFieldError()))
            binding.cardCvvLayout.setErrorState(true)
        }
        is CardFieldError.CardExpDate -> {
            val stringId =
                if (value.isEmptyError()) value.emptyFieldError() else value.inputFieldError()
            binding.cardDateMonthYearLayout.setTextError(getString(stringId))
            binding.cardDateMonthYearLayout.setErrorState(true)
        }
        is CardFieldError.CardHolder -> {
            binding.cardholderNameLayout.setTextError(getString(value.emptyFieldError()))
            binding.cardholderNameLayout.setErrorState(true)
        }
        is CardFieldError.CardNumber -> {
            binding.cardNumberLayout.setErrorState(true)
            val stringId =
                if (value.isEmptyError()) value.emptyFieldError() else value.inputFieldError()
            binding.cardNumberLayout.setTextError(getString(stringId))
        }
    }

    /**
     * The currency-formatted total is placed into the pay button's string resource, so the label
     * changes whenever the presenter sends a new amount.
     */
    override fun showTotal(totalAmountClean: Float) {
        binding.paymentButton.text = getString(
            R.string.cart_send_button_with_price,
            PriceFormatter.formatFloatWithCurrency(totalAmountClean)
        )
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_choose_card
    }

    /**
     * Moxy calls this to get the presenter instance. It returns the injected field after giving it
     * the public key. The `!!` throws if the fragment was built without the key argument that
     * create puts in.
     */
    @ProvidePresenter
    fun providePresenter(): ChooseCardPresenter {
        presenter.setPublicKey(requireArguments().getString("ru.dvfx.upsushi.extra.PUBLIC_KEY")!!)
        return presenter
    }

    @InjectPresenter
    lateinit var presenter: ChooseCardPresenter

    /**
     * The card, which may be null, goes back to the listener under the dialog result key, and the
     * sheet then closes itself.
     */
    override fun showPaymentCard(paymentCard: PaymentCard?) {
        setFragmentResult(
            "ru.dvfx.upsushi.CHOOSE_CARD_DIALOG",
            bundleOf("ru.dvfx.upsushi.CHOOSE_CARD" to paymentCard)
        )
        dismiss()
    }

    companion object Factory {
        /**
         * Both values are stored as arguments so they survive fragment re-creation.
         * providePresenter reads the public key back from them.
         */
        fun create(publicKey: String, gateway: String): ChooseCardFragment {
            val args = Bundle().apply {
                putString("ru.dvfx.upsushi.extra.PUBLIC_KEY", publicKey)
                putString("ru.dvfx.upsushi.extra.GATEWAY", gateway)
            }
            return ChooseCardFragment().apply {
                arguments = args
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The injector is chosen by which component is available: the cart flow if present,
        // otherwise the main one.
        if (hasComponent(CartInjector::class.java))
            getComponent(CartInjector::class.java).injectChooseCard(this)
        else
            getComponent(MainInjector::class.java).injectChooseCardMain(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }
}
