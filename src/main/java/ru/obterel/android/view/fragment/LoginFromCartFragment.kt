/*
 * Runs the login screen opened from the cart: a grid of login channel types, a masked phone field,
 * a hidden terms checkbox with a privacy-policy link, and an optional back title and skip button.
 * User input goes to the presenter through setPhone, onAuthTypeSelected, setTermsAccepted and
 * submitLogin. The presenter answers through the TypesView methods, which fill the adapter, enable
 * the next button or open the SMS screen. Injection happens in onCreate, and all view wiring
 * happens in onViewCreated. Two boolean arguments set by newInstance decide whether the back title
 * and skip button appear.
 */
package ru.obterel.android.view.fragment

import account.ContactChannel
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.FragmentAuthCartBinding
import app.checkout.LoginTypeModel
import app.di2.LoginInjector
import ru.tinkoff.decoro.MaskImpl
import app.navigation.Screens
import com.github.terrakok.cicerone.Router
import span.ClickableTextSpan as LinkSpan
import app.support.AppUtils
import app.util.ui.dpToPx
import app.util.ui.gone
import app.util.ui.visible
import app.view.TypesView
import app.view.base.BaseFragment
import app.view.base.viewBinding
import ru.tinkoff.decoro.watchers.FormatWatcher
import ru.tinkoff.decoro.watchers.MaskFormatWatcher
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import dev.chrisbanes.insetter.applyInsetter
import ru.dvfx.upsushi.R
import ru.obterel.android.data.cache.AppCache
import ru.obterel.android.presenter.LoginFromCartPresenter
import ui.adapter.LoginTypeAdapter

class LoginFromCartFragment : BaseFragment(), TypesView {

    /**
     * Moxy gets this same injected instance through providePresenter, so injection has to finish
     * before Moxy asks for it.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: LoginFromCartPresenter

    @Inject
    lateinit var rootRouter: Router

    /**
     * All navigation shown here goes through this router: the privacy policy link, the SMS screen
     * and exit.
     */
    @Inject
    lateinit var router: Router

    @Inject
    lateinit var appCache: AppCache

    private val binding by viewBinding(FragmentAuthCartBinding::bind)
    /**
     * Lazy, so the adapter is built on first use, after injection. Item taps go to
     * presenter.onAuthTypeSelected.
     */
    private val adapter by lazy {
        LoginTypeAdapter(presenter::onAuthTypeSelected)
    }
    /**
     * Null until setupPhoneInput runs, and the text listener unwraps it with !!.
     */
    private var watcher: FormatWatcher? = null

    private fun setupPhoneInput() {
        watcher = MaskFormatWatcher(
            MaskImpl.createTerminated(AppUtils.instance.createPhoneMaskSlots()).apply {
                // Once every mask slot is filled, further typing is rejected.
                setForbidInputWhenFilled(true)
            }
        )
        binding.phoneInput.apply {
            setMaskWatcher(watcher!!)
            doAfterTextChanged {
                // Keeps only digits and drops the first one. For example, unformatted
                // "+1(555)123-45-67" becomes "15551234567" and then "5551234567".
                presenter.setPhone(
                    watcher!!.mask.toUnformattedString().replace("[^0-9]".toRegex(), "").drop(1)
                )
            }
        }
    }

    private fun setupLoginTypesList() {
        val manager = binding.loginTypesList.layoutManager as GridLayoutManager
        manager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // With an odd item count, the last item takes two spans and fills its row. With 5
                // items, positions 0–3 take one span each and position 4 takes two.
                return if (adapter.itemCount % 2 > 0 && position == adapter.itemCount - 1) {
                    2
                } else 1
            }
        })
        binding.loginTypesList.adapter = adapter
    }

    private fun setupRegPersonalCheck() {
        binding.regPersonalCheck.apply {
            // The checkbox is hidden but starts checked. Because the listener is attached after
            // isChecked is set, this initial value is not reported to the presenter.
            visibility = View.GONE
            isChecked = true
            isEnabled = true
            setOnCheckedChangeListener { _, isChecked ->
                presenter.setTermsAccepted(isChecked)
            }
        }
        val spannedStringBuilder = SpannableStringBuilder()
        spannedStringBuilder.append(getString(R.string.registration_personal_1)).append(" ")

        // Start offset of the link: the first text plus one space. The clickable span runs from
        // here to the end of the text.
        val registrationPersonalLength = spannedStringBuilder.length
        spannedStringBuilder.append(getString(R.string.registration_personal_2))

        spannedStringBuilder.setSpan(
            object : LinkSpan() {
                override fun onClick(widget: View) {
                    router.navigateTo(Screens.openPrivacyPolicy())
                }
            },
            registrationPersonalLength,
            spannedStringBuilder.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        binding.regPersonalCheckText.run {
            text = spannedStringBuilder
            // Without LinkMovementMethod, taps never reach the span's onClick.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun setupNavigation() {
        // Arguments can be absent, and comparing with true treats that as false.
        if (arguments?.getBoolean(EXTRA_FROM_SHOW_NAV_BAR) == true) {
            binding.toolbarTitle.visible()
            binding.toolbarTitle.setOnClickListener { router.exit() }
        } else {
            binding.toolbarTitle.gone()
        }
        if (arguments?.getBoolean(EXTRA_FROM_CAN_SKIP) == true) {
            binding.skipButton.visibility = View.VISIBLE
            // The fragment does not navigate itself; whoever listens on RQ_KEY gets skipped = true
            // and decides what happens next.
            binding.skipButton.setOnClickListener { setFragmentResult(RQ_KEY, bundleOf(RQ_RESULT_IS_SKIPPED to true)) }
        } else {
            // INVISIBLE keeps the button's space in the layout, unlike GONE.
            binding.skipButton.visibility = View.INVISIBLE
        }
    }

    fun onRetry() = presenter.loadAuthTypes()

    override fun setLoadingVisible(value: Boolean) {
        binding.loadingView.root.visibility = if (value) View.VISIBLE else View.GONE
    }

    /**
     * Despite the name, this toggles the connection-error block that holds the retry button.
     */
    override fun setProgressVisible(value: Boolean) {
        binding.connectionError.root.visibility = if (value) View.VISIBLE else View.GONE
    }

    override fun showTypes(types: List<LoginTypeModel>) = adapter.submitList(types)

    override fun showUnselected(unselectedType: LoginTypeModel) = adapter.deselect(unselectedType)

    override fun setSelectAll(value: Boolean) {
        binding.nextButton.isEnabled = value
    }

    /**
     * The channel is passed as its enum ordinal, so its value depends on ContactChannel's
     * declaration order. requireArguments throws if the fragment has no arguments.
     */
    override fun confirmPhone(phone: String, type: ContactChannel) {
        router.navigateTo(
            Screens.openSms(
                phone,
                showNavBar = requireArguments().getBoolean(EXTRA_FROM_SHOW_NAV_BAR),
                authType = type.ordinal
            )
        )
    }

    override fun setupInsets() {
        super.setupInsets()
        // Keep the scroll content clear of the system window insets
        binding.scroll.applyInsetter {
            type(true, true) {
                padding()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // isEnabled uses the same nav-bar flag, false when arguments are missing. Injection runs
        // before super.onCreate so the presenter field is set when Moxy requests it.
        isEnabled = arguments?.getBoolean(EXTRA_FROM_SHOW_NAV_BAR) == true
        (getComponent(LoginInjector::class.java)).injectLoginFromCart(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupLoginTypesList()
        setupRegPersonalCheck()
        setupNavigation()
        setupPhoneInput()

        binding.nextButton.setOnClickListener {
            presenter.submitLogin()
        }

        binding.connectionError.retryButton.setOnClickListener {
            onRetry()
        }

        // Reacts only when the scroll view's height changes. When it shrinks, the login text gets
        // compact margins (39/42 dp) and the header is hidden. When it grows, the margins go back
        // to 70/80 dp and the header shows. Equal heights leave everything unchanged.
        binding.scroll.addOnLayoutChangeListener { v, _, _, _, _, _, oldTop, _, oldBottom ->
            val oldHeight = oldBottom - oldTop
            if (v.height != oldHeight) {
                if (v.height < oldHeight) {
                    binding.loginTextView.apply {
                        val lp = layoutParams as LinearLayout.LayoutParams
                        lp.topMargin = dpToPx(39)
                        lp.bottomMargin = dpToPx(42)
                        layoutParams = lp
                    }
                    binding.headerObterel.gone()
                } else {
                    binding.loginTextView.apply {
                        val lp = layoutParams as LinearLayout.LayoutParams
                        lp.topMargin = dpToPx(70)
                        lp.bottomMargin = dpToPx(80)
                        layoutParams = lp
                    }
                    binding.headerObterel.visible()
                }
            }
        }

        // A bottom keyboard inset above 0 collapses the skip button to zero height; otherwise it
        // gets 56 dp. The insets are returned unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.ime())
            if (insets.bottom > 0) {
                binding.skipButton.updateLayoutParams<ViewGroup.LayoutParams> {
                    height = 0
                }
            } else {
                binding.skipButton.updateLayoutParams<ViewGroup.LayoutParams> {
                    height = dpToPx(56)
                }
            }

            return@setOnApplyWindowInsetsListener windowInsets
        }
    }

    @ProvidePresenter
    fun providePresenter(): LoginFromCartPresenter = presenter

    /**
     * Layout that the binding on FragmentAuthCartBinding is bound against.
     */
    override fun getLayoutIdOrNull(): Int {
        return R.layout.fragment_auth_cart
    }

    companion object {
        private const val EXTRA_FROM_SHOW_NAV_BAR = "ru.dvfx.upsushi.extra.EXTRA_FROM_SHOW_NAV_BAR"
        private const val EXTRA_FROM_CAN_SKIP = "ru.dvfx.upsushi.extra.EXTRA_FROM_CAN_SKIP"
        /**
         * Public so the host can register a fragment-result listener under this key and read
         * RQ_RESULT_IS_SKIPPED.
         */
        const val RQ_KEY = "ru.dvfx.upsushi.SmsFragment.REQUEST_KEY"
        const val RQ_RESULT_IS_SKIPPED = "ru.dvfx.upsushi.SmsFragment.RESULT_IS_SKIPPED"

        fun newInstance(
            isFromShowNavBar: Boolean,
            canSkip: Boolean
        ): LoginFromCartFragment  = LoginFromCartFragment().apply {
            // Both flags are always written here, so instances built through newInstance always
            // have arguments for requireArguments in confirmPhone.
            arguments = Bundle().apply {
                putBoolean(EXTRA_FROM_SHOW_NAV_BAR, isFromShowNavBar)
                putBoolean(EXTRA_FROM_CAN_SKIP, canSkip)
            }
        }
    }

}
