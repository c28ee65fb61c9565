/*
 * Drives the phone confirmation screen, where the user types a code into four boxes while the
 * presenter calls back through the AuthView methods. Those methods show the message for the chosen
 * ContactChannel, the resend countdown, errors and loading, and publish the final result.
 * Arguments written by newInstance are read in providePresenter and handed to setPhoneData.
 * onCreate runs injection before super.onCreate. onViewCreated wires focus movement and deletion
 * between the boxes, and every box edit runs submitCodeIfFilled, which sends the joined code to
 * the presenter once no box is blank.
 */
package ru.obterel.android.view.fragment

import account.ContactChannel
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.KeyEvent
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.setFragmentResult
import app.view.base.BaseFragment
import app.view.base.viewBinding
import app.binding.SmsCodeBinding
import app.di2.LoginInjector
import dev.chrisbanes.insetter.applyInsetter
import ru.tinkoff.decoro.MaskImpl
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import com.github.terrakok.cicerone.Router
import ru.cloudpayments.sdk.util.hideKeyboard
import ru.dvfx.upsushi.R
import ru.obterel.android.presenter.SmsCodePresenter
import app.ui.widget.StyleFontSpan
import ru.tinkoff.decoro.slots.PredefinedSlots
import app.util.ui.setGone
import app.util.ui.setVisible
import app.view.AuthView

class SmsFragment : BaseFragment(), AuthView {

    lateinit var secondaryRouter: Router
    /**
     * Used by the back button to leave this screen; as a lateinit it must be assigned before the
     * first click, or reading it throws UninitializedPropertyAccessException.
     */
    lateinit var router: Router

    /**
     * providePresenter returns this field rather than building a new presenter, so the field must
     * be filled before that method runs.
     */
    @InjectPresenter
    lateinit var presenter: SmsCodePresenter

    private val binding: SmsCodeBinding by viewBinding(SmsCodeBinding::bind)

    companion object {

        // Argument keys shared by newInstance and providePresenter; ARG_SMS carries the showNavBar
        // flag.
        private const val ARG_PHONE: String = "ru.dvfx.upsushi.PHONE"
        private const val ARG_SMS: String = "ru.dvfx.upsushi.SMS"
        private const val ARG_TYPE: String = "ru.dvfx.upsushi.TYPE"

        // The channel is stored as an Int that providePresenter uses as an index into
        // ContactChannel.values(), so type must be a valid ordinal; passing
        // ContactChannel.Call.ordinal restores Call. A null phone is stored as is.
        fun newInstance(phone: String?, showNavBar: Boolean, type: Int): SmsFragment {

            val args: Bundle = Bundle()
            args.putString(ARG_PHONE, phone)
            args.putBoolean(ARG_SMS, showNavBar)
            args.putInt(ARG_TYPE, type)

            val fragment: SmsFragment = SmsFragment()
            fragment.setArguments(args)

            return fragment
        }
    }

    override fun getLayoutIdOrNull(): Int? {
        return R.layout.fragment_sms_code
    }

    /**
     * Runs after every edit of any code box. It first resets the labels and calls updateErrors(),
     * then submits only when no box is blank. Each box is trimmed and the results joined in order,
     * so boxes holding "1", "2", "3", "4" send "1234". An edit made while all four boxes stay
     * filled submits again.
     */
    private fun submitCodeIfFilled() {
        binding.smsCodeErrorLabel.setGone()
        binding.smsCodeBoldLabel.setVisible()
        updateErrors()
        if (!binding.editCode1.getText().toString().isBlank() &&
            !binding.editCode2.getText().toString().isBlank() &&
            !binding.editCode3.getText().toString().isBlank() &&
            !binding.editCode4.getText().toString().isBlank()
        ) {
            // skipAuth has an empty body in this class, so this call does nothing before the code
            // is sent.
            skipAuth()
            presenter.onCodeEntered(
                binding.editCode1.getText().toString().trim()
                        + binding.editCode2.getText().toString().trim()
                        + binding.editCode3.getText().toString().trim()
                        + binding.editCode4.getText().toString().trim()
            )
        }
    }

    /**
     * Formats a template with the masked number, then styles the number bold and in mono_900. Call
     * picks call_text; every other channel, including SMS, gets sms_registration_text.
     */
    private fun buildCallMessage(
        authType: ContactChannel,
        phoneNumberMasked: String,
    ): SpannableStringBuilder {

        val spannable: SpannableStringBuilder = SpannableStringBuilder()

        val textRes: Int = if (authType == ContactChannel.Call) {
            R.string.call_text
        } else {
            R.string.sms_registration_text
        }

        val text: String = getString(
            textRes,
            phoneNumberMasked,
        )

        spannable.append(text)

        // Номер в тексте начинается с первого символа '+'
        var plusPosition: Int = -1

        // Precondition: the formatted text must contain a '+', otherwise plusPosition stays -1 and
        // setSpan below throws IndexOutOfBoundsException on the negative start.
        for ((index, char) in text.withIndex()) {

            if (char == '+') {

                plusPosition = index
                break
            }
        }

        // getFont can return null; the nullable Typeface goes to StyleFontSpan unchanged.
        val boldFont: Typeface? = ResourcesCompat.getFont(
            requireContext(),
            R.font.raleway_bold,
        )

        // Both spans run from plusPosition for the masked number's length: with '+' at index 10
        // and an 18-character number they cover indices 10 up to 28, end excluded.
        // INCLUSIVE_EXCLUSIVE styles text inserted at the start of the range but not at its end.
        spannable.setSpan(
            StyleFontSpan(boldFont),
            plusPosition,
            plusPosition + phoneNumberMasked.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
        )

        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.mono_900),),
            plusPosition,
            plusPosition + phoneNumberMasked.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
        )

        return spannable
    }

    /**
     * Same steps as buildCallMessage, but it always uses whatsapp_sms_text and bolds with a plain
     * StyleSpan instead of the raleway_bold font; the same '+' precondition applies.
     */
    private fun buildWhatsAppMessage(
        authType: ContactChannel,
        phoneNumberMasked: String,
    ): SpannableStringBuilder {

        val spannable: SpannableStringBuilder = SpannableStringBuilder()

        val text: String = getString(
            R.string.whatsapp_sms_text,
            phoneNumberMasked,
        )

        spannable.append(text)

        // Номер в тексте начинается с первого символа '+'
        var plusPosition: Int = -1

        for ((index, char) in text.withIndex()) {

            if (char == '+') {

                plusPosition = index
                break
            }
        }

        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            plusPosition,
            plusPosition + phoneNumberMasked.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
        )

        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.mono_900),),
            plusPosition,
            plusPosition + phoneNumberMasked.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
        )

        return spannable
    }

    /**
     * Receives the seconds left before a new code may be requested. At zero or below, the
     * countdown is swapped for the repeat button, whose click asks the presenter for a new code.
     * Above zero, the button is hidden, its listener removed, and the countdown text is picked by
     * channel; for example, 45 with Call fills timer_update_call with "45".
     */
    override fun showSmsTimer(
        second: Int,
        authType: ContactChannel,
    ) {

        val binding: SmsCodeBinding = this.binding

        if (second <= 0) {

            binding.repeat.setOnClickListener {

                presenter.requestCode()
            }
            binding.repeat.setVisible()
            binding.repeatTimer.setGone()
        } else {

            binding.repeat.setOnClickListener(null)
            binding.repeat.setGone()
            binding.repeatTimer.setVisible()

            // Channels other than Call, SMS and WhatsAppSms leave the timer visible with whatever
            // text it already had.
            when (authType) {

                ContactChannel.Call -> {

                    binding.repeatTimer.setText(
                        getString(
                            R.string.timer_update_call,
                            second.toString()
                        )
                    )
                }

                ContactChannel.SMS, ContactChannel.WhatsAppSms -> {

                    binding.repeatTimer.setText(
                        getString(
                            R.string.timer_update_whatsapp_sms,
                            second.toString()
                        )
                    )
                }

                else -> {
                }
            }
        }
    }

    /**
     * Once the view is ready, the header gets status bar padding and the scroll view gets keyboard
     * and navigation bar padding through the two applier objects.
     */
    override fun onViewReady() {

        super.onViewReady()

        binding.imgHeader.applyInsetter(HeaderInsetsApplier)

        binding.scrollView.applyInsetter(ScrollInsetsApplier)
    }

    /**
     * The phone is run through the RUS_PHONE_NUMBER mask before it goes into the message. Call, SMS
     * and WhatsAppSms keep the code fields. WhatsApp and all other channels hide code entry and
     * offer repeatBtn.
     */
    override fun showPhoneAuth(
        phone: String,
        authType: ContactChannel,
    ) {

        val binding: SmsCodeBinding = this.binding
        // insertFront feeds the raw phone into a mask built from RUS_PHONE_NUMBER, and toString
        // yields the formatted text passed to the message builders.
        val list: MaskImpl = MaskImpl.createTerminated(PredefinedSlots.RUS_PHONE_NUMBER)

        list.insertFront(phone)

        // Each branch changes only the views it names. A view hidden by one branch, such as
        // imgHeader or smsCodeLabel for WhatsApp, therefore stays hidden if a later call picks
        // Call or SMS.
        when (authType) {

            ContactChannel.Call -> {

                binding.codeLayout.setVisible()
                binding.imgCall.setVisible()
                binding.smsCodeLabel.setText(buildCallMessage(authType, list.toString()))
                binding.repeat.text = getString(R.string.call_repeat)
                binding.smsCodeErrorLabel.setText(getString(R.string.wrong_registration_text_code_word))
                binding.smsCodeBoldLabel.setText(getString(R.string.registration_text_code_word))
                binding.smsCodeBoldLabel.setVisible()
            }

            // SMS reuses buildCallMessage, which falls back to sms_registration_text because the
            // channel is not Call; unlike Call, it hides imgCall and imgTitle.
            ContactChannel.SMS -> {

                binding.codeLayout.setVisible()
                binding.smsCodeLabel.setText(buildCallMessage(authType, list.toString()))
                binding.repeat.text = getString(R.string.sms_repeat)
                binding.smsCodeErrorLabel.setText(getString(R.string.call_error_text))
                binding.smsCodeBoldLabel.setText(getString(R.string.whatsapp_sms_enter_code))
                binding.imgTitle.setGone()
                binding.imgCall.setGone()
                binding.smsCodeBoldLabel.setVisible()
            }

            // WhatsAppSms leaves imgTitle as it is and builds its text with buildWhatsAppMessage.
            ContactChannel.WhatsAppSms -> {

                binding.codeLayout.setVisible()
                binding.smsCodeLabel.setText(buildWhatsAppMessage(authType, list.toString()))
                binding.smsCodeErrorLabel.setText(getString(R.string.call_error_text))
                binding.smsCodeBoldLabel.setText(getString(R.string.whatsapp_sms_enter_code))
                binding.smsCodeBoldLabel.setVisible()
                binding.imgCall.setGone()
                binding.repeat.text = getString(R.string.sms_repeat)
            }

            // No code is typed for WhatsApp. The code boxes and message are hidden, imgCall is
            // reused for the WhatsApp icon, and repeatBtn, not repeat, requests a new code.
            ContactChannel.WhatsApp -> {

                binding.codeLayout.setGone()
                binding.smsCodeBoldLabel.setGone()
                binding.imgHeader.setGone()
                binding.imgCall.setImageResource(R.drawable.vector_login_whatsapp)
                binding.imgTitle.setGone()
                binding.smsCodeLabel.setGone()
                binding.imageSubtitle.setText(R.string.sms_text_socket_whatsapp)
                binding.imageSubtitle.setVisible()
                binding.backBtn.text = getString(R.string.back_to_auth)
                binding.repeat.setGone()
                binding.repeatBtn.setVisible()
                binding.repeatBtn.text = getString(R.string.sms_repeat_socket_whatsapp)
                binding.repeatBtn.setOnClickListener {

                    presenter.requestCode()
                }
            }

            else -> {

                // Every remaining channel gets the same screen as WhatsApp, but with the
                // vector_login_telegram icon and the sms_text_socket and sms_repeat_socket texts.
                binding.codeLayout.setGone()
                binding.smsCodeBoldLabel.setGone()
                binding.imgHeader.setGone()
                binding.imgCall.setImageResource(R.drawable.vector_login_telegram)
                binding.imgTitle.setGone()
                binding.smsCodeLabel.setGone()
                binding.imageSubtitle.setText(R.string.sms_text_socket)
                binding.imageSubtitle.setVisible()
                binding.backBtn.text = getString(R.string.back_to_auth)
                binding.repeat.setGone()
                binding.repeatBtn.setVisible()
                binding.repeatBtn.text = getString(R.string.sms_repeat_socket)
                binding.repeatBtn.setOnClickListener {

                    presenter.requestCode()
                }
            }
        }
    }

    /**
     * Publishes the outcome under the request key with two entries: the skip flag, and the
     * ContactChannel stored as a Serializable, which Kotlin enums are. The Bundle(2) argument only
     * sizes the bundle for those two entries.
     */
    override fun showSkipped(
        isSkipped: Boolean,
        loginType: ContactChannel,
    ) {

        val result = Bundle(2,)

        result.putBoolean(

            "ru.dvfx.upsushi.SmsFragment.RESULT_IS_SKIPPED",
            isSkipped
        )
        result.putSerializable(

            "ru.dvfx.upsushi.SmsFragment.RESULT_LOGIN_TYPE",
            loginType
        )

        setFragmentResult(

            "ru.dvfx.upsushi.SmsFragment.REQUEST_KEY",
            result
        )
    }

    /**
     * Opens appUrl when it is non-null and non-empty. If starting that activity throws, for
     * example because nothing installed handles the URI, webUrl is opened with ACTION_VIEW
     * instead. An empty or null appUrl goes straight to webUrl.
     */
    override fun showAppLinks(
        appUrl: String?,
        webUrl: String?,
    ) {

        if ((appUrl != null) && appUrl.isNotEmpty()) {

            val uri = Uri.parse(appUrl)

            val appIntent = Intent(

                Intent.ACTION_VIEW,
                uri
            )

            try {

                startActivity(appIntent)
            } catch (e: Exception) {

                // Приложение не открылось — открываем ссылку в браузере
                val uriWeb = Uri.parse(webUrl)
                val browserIntent = Intent(

                    Intent.ACTION_VIEW,
                    uriWeb
                )

                startActivity(browserIntent)
            }
        } else {

            val uriWeb = Uri.parse(webUrl)
            val browserIntent = Intent(

                Intent.ACTION_VIEW,
                uriWeb
            )

            startActivity(browserIntent)
        }
    }

    /**
     * GONE rather than INVISIBLE, so the hidden loading overlay takes no layout space.
     */
    override fun setLoadingVisible(value: Boolean) {

        binding.loadingLayout.root.setVisibility(
            if (value) {
                View.VISIBLE
            } else {
                View.GONE
            },
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Injection runs before super.onCreate, so injected fields such as presenter are already
        // set when the superclass setup runs.
        getComponent(LoginInjector::class.java).injectSms(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {

        isEnabled = true
        super.onViewCreated(view, savedInstanceState)
        // The back button is always shown and always leaves through router.exit; the WhatsApp and
        // other-channel branches of showPhoneAuth only change its text.
        this.binding.backBtn.setVisibility(View.VISIBLE)
        this.binding.backBtn.setOnClickListener {
            router.exit()
        }
        // Focus starts in the first box so typing begins there.
        binding.editCode1.requestFocus()
        binding.editCode1.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {}

            // The condition is true unless the box is non-null and blank. Focus therefore advances
            // after a digit is typed but stays put when the box is cleared, and submitCodeIfFilled
            // runs either way; typing 5 into editCode1 moves focus to editCode2.
            override fun afterTextChanged(s: Editable?) {

                if (!((s != null) &&
                    (TextUtils.getTrimmedLength(s) == 0))
                ) {

                    binding.editCode2.requestFocus()
                }

                submitCodeIfFilled()
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {}
        },)

        binding.editCode2.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {}

            // Same rule as editCode1: a non-blank edit moves focus on to editCode3.
            override fun afterTextChanged(s: Editable?) {

                if (!((s != null) &&
                    (TextUtils.getTrimmedLength(s) == 0))
                ) {

                    binding.editCode3.requestFocus()
                }

                submitCodeIfFilled()
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {}
        },)

        binding.editCode3.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {}

            // Same rule again, moving focus on to editCode4.
            override fun afterTextChanged(s: Editable?) {

                if (!((s != null) &&
                    (TextUtils.getTrimmedLength(s) == 0))
                ) {

                    binding.editCode4.requestFocus()
                }

                submitCodeIfFilled()
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {}
        },)

        binding.editCode4.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {}

            // The last box has nothing to move to, so it only tries to submit.
            override fun afterTextChanged(s: Editable?) {

                submitCodeIfFilled()
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {}
        },)

        // Удаление в пустом поле очищает предыдущее поле и переводит на него фокус
        binding.editCode2.setOnKeyListener { _, keyCode, event ->

            if (keyCode == KeyEvent.KEYCODE_DEL) {

                // Only a delete pressed on an already empty box moves back. Checking ACTION_DOWN
                // acts once per press instead of on both the down and the up event.
                val text = binding.editCode2.text

                if ((text == null || text.isBlank()) &&
                    (event.action == KeyEvent.ACTION_DOWN)
                ) {

                    // Clearing the previous box fires its watcher. The now-empty text keeps focus
                    // there and the code is no longer complete, so nothing is submitted.
                    binding.editCode1.text?.clear()
                    binding.editCode1.requestFocus()
                }
            }

            // Returning false leaves the key event unconsumed, so the EditText's own delete
            // handling still runs.
            false
        }

        binding.editCode3.setOnKeyListener { _, keyCode, event ->

            if (keyCode == KeyEvent.KEYCODE_DEL) {

                // Same as editCode2, one box further along.
                val text = binding.editCode3.text

                if ((text == null || text.isBlank()) &&
                    (event.action == KeyEvent.ACTION_DOWN)
                ) {

                    binding.editCode2.text?.clear()
                    binding.editCode2.requestFocus()
                }
            }

            false
        }

        binding.editCode4.setOnKeyListener { _, keyCode, event ->

            if (keyCode == KeyEvent.KEYCODE_DEL) {

                // Same as editCode2, for the last pair of boxes.
                val text = binding.editCode4.text

                if ((text == null || text.isBlank()) &&
                    (event.action == KeyEvent.ACTION_DOWN)
                ) {

                    binding.editCode3.text?.clear()
                    binding.editCode3.requestFocus()
                }
            }

            false
        }
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, windowInsets ->

            // Картинку скрываем, пока снизу есть отступ
            val technicalInsets = windowInsets.getInsets(WindowInsetsCompat.Type.ime())
            // Only the ime bottom inset is checked, so navigation bar insets alone never hide the
            // image.
            val hasInsets = technicalInsets.bottom > 0

            binding.imgCallContainer.visibility = if (hasInsets) View.GONE else View.VISIBLE
            // The insets are returned unchanged, so this listener does not consume them.
            windowInsets
        }
    }

    @ProvidePresenter
    fun providePresenter(): SmsCodePresenter {
        // Cancels every notification this app has shown before the presenter is handed out.
        NotificationManagerCompat.from(requireContext()).cancelAll()

        // When arguments is null, setPhoneData is skipped and the presenter is returned as is.
        arguments?.let {

            // Reads back the ordinal written by newInstance and defaults to the ordinal of SMS
            // when the key is missing; an out-of-range number throws
            // ArrayIndexOutOfBoundsException.
            val type = ContactChannel.values()[
                it.getInt(
                    ARG_TYPE,
                    ContactChannel.SMS.ordinal
                )
            ]

            presenter.setPhoneData(

                it.getString(

                    ARG_PHONE,
                    null
                ),
                it.getBoolean(

                    ARG_SMS,
                    false
                ),
                type,
            )
        }
        // This returns the field itself, so presenter must already be assigned by onCreate;
        // reading an unset lateinit throws UninitializedPropertyAccessException.
        return presenter
    }
    /**
     * true marks the code as wrong: the keyboard is hidden, all four boxes are tinted
     * color_red_30, the error label replaces the bold label, and codeLayout plays the swinging
     * animation. false restores the mono_200 tints and shows the bold label again in place of the
     * error label.
     */
    override fun updateErrors(
            error: Boolean,
    ) {

        if (error) {

            requireActivity().hideKeyboard()

            binding.editCode1.setBackgroundTintList(
                ContextCompat.getColorStateList(

                    requireContext(),
                    R.color.color_red_30
                ),
            )
            binding.editCode2.setBackgroundTintList(

                ContextCompat.getColorStateList(

                    requireContext(),
                    R.color.color_red_30
                ),
            )
            binding.editCode3.setBackgroundTintList(

                ContextCompat.getColorStateList(

                    requireContext(),
                    R.color.color_red_30
                ),
            )
            binding.editCode4.setBackgroundTintList(

                ContextCompat.getColorStateList(

                    requireContext(),
                    R.color.color_red_30
                ),
            )

            binding.smsCodeErrorLabel.setVisible()
            binding.smsCodeBoldLabel.setGone()

            val shake = AnimationUtils.loadAnimation(
                context,
                R.anim.swinging
            )

            shake.setAnimationListener(SwingAnimationListener())
            binding.codeLayout.startAnimation(shake)
        } else {

            binding.editCode1.setBackgroundTintList(

                ContextCompat.getColorStateList(

                    requireContext(),
                    R.color.mono_200
                ),
            )
            binding.editCode2.setBackgroundTintList(

                ContextCompat.getColorStateList(

                    requireContext(),
                    R.color.mono_200
                ),
            )
            binding.editCode3.setBackgroundTintList(

                ContextCompat.getColorStateList(

                    requireContext(),
                    R.color.mono_200
                ),
            )
            binding.editCode4.setBackgroundTintList(

                ContextCompat.getColorStateList(

                    requireContext(),
                    R.color.mono_200
                ),
            )

            binding.smsCodeErrorLabel.setGone()
            binding.smsCodeBoldLabel.setVisible()
        }
    }

    /**
     * Has an empty body; its only caller in this class is submitCodeIfFilled.
     */
    override fun skipAuth() {
    }
}
