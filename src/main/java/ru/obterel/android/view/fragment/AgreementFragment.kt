/*
 * Shows an info page, such as an agreement, whose HTML comes from the presenter, inside a WebView
 * with a toolbar, a loading view and a connection-error view. newInstance puts the page type id
 * and a button flag into the arguments, and createPresenter and showData read them back. onCreate
 * injects dependencies from whichever component is available. The presenter then drives the screen
 * through DataView: showData receives the page, and the visibility setters switch the overlays.
 * Before loading, showData appends generated CSS for width and theme colours to the page HTML.
 */
package ru.obterel.android.view.fragment

import account.InfoPageType
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.core.view.isVisible
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import app.di2.LoginInjector
import app.di2.MainInjector
import app.domain.model.InfoPageData
import com.github.terrakok.cicerone.Router
import app.util.DoubleUtils
import app.view.DataView
import app.view.base.BaseFragment
import app.view.base.viewBinding
import dev.chrisbanes.insetter.applyInsetter
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.dvfx.upsushi.R
import ru.obterel.android.databinding.FragmentAgreementBinding
import ru.obterel.android.presenter.AgreementPresenter

class AgreementFragment : BaseFragment(), DataView {

    @InjectPresenter
    lateinit var presenter: AgreementPresenter

    /**
     * Set by injection in onCreate; because it is lateinit, any access before injection throws.
     */
    lateinit var router: Router

    private val binding by viewBinding(FragmentAgreementBinding::bind)


    @ProvidePresenter
    fun createPresenter(): AgreementPresenter {
        // This configures the injected presenter instead of building a new one, so the injector in
        // onCreate must run first. If PAGE_ID_ARG is missing, findById receives id 1.
        presenter.setInfoPageType(
            InfoPageType.findById(requireArguments().getInt(PAGE_ID_ARG, 1))
        )
        return presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Uses the login component when present and the main one otherwise, so this screen works
        // in both flows. Injection comes before super.onCreate so that presenter and router are
        // already set when base-class setup runs.
        if(hasComponent(LoginInjector::class.java)) {
            getComponent(LoginInjector::class.java).injectAgreement(this)
        } else {
            getComponent(MainInjector::class.java).injectAgreementMain(this)
        }
        super.onCreate(savedInstanceState)
    }

    override fun setLoadingVisible(value: Boolean) {
        binding.loadingView.root.isVisible = value
    }

    override fun setProgressVisible(value: Boolean) {
        binding.internetConnectionError.root.isVisible = value
    }

    override fun getLayoutIdOrNull(): Int? = R.layout.fragment_agreement

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A toolbar click leaves the screen through the router.
        binding.toolbar.setOnClickListener(::onToolbarNavigationClick)
        binding.internetConnectionError.retryButton.setOnClickListener(::onRetryClick)
    }

    override fun onViewReady() {
        super.onViewReady()

        // The toolbar and page container get padding for the system bars so content is not drawn
        // under them.
        binding.toolbar.applyInsetter { type(statusBars = true) { padding() } }
        binding.pageView.applyInsetter { type(statusBars = true) { padding() } }
        binding.pageView.applyInsetter { type(navigationBars = true) { padding() } }
    }

    override fun showData(data: InfoPageData) {
        applyDarkModeSettings()
        binding.webview.settings.setBuiltInZoomControls(true)

        val maxWidth = buildMaxWidthCss()
        val colors = buildColorCss()

        // The style blocks come after the page HTML, so under CSS cascade rules they win over
        // earlier body rules of equal specificity.
        val content = "${data.content}$maxWidth\n$colors"

        binding.webview.loadData(
            content,
            "text/html; charset=utf-8", "utf-8"
        )
        binding.submit.isVisible = arguments?.getBoolean(BUTTON_VISIBLE_ARG, false) ?: true

        binding.submit.setOnClickListener(::onActionButtonClick)
        binding.pageView.isVisible = true
        binding.toolbar.setTitleText(data.title)
        binding.webview.setOnTouchListener(::isMoveEvent)
    }

    private fun onToolbarNavigationClick(view: View) {
        router.exit()
    }

    private fun onEmptyAction() = Unit

    private fun onRetryClick(view: View) = reloadAgreement()

    /**
     * Asks the presenter to fetch the page again; the retry button on the connection-error view
     * calls this.
     */
    fun reloadAgreement() {
        presenter.loadInfoPage()
    }

    private fun onActionButtonClick(view: View) {
        onEmptyAction()
    }

    // Consumes move gestures so the WebView itself does not scroll.
    private fun isMoveEvent(view: View, ev: MotionEvent): Boolean = ev.action == MotionEvent.ACTION_MOVE

    private fun applyDarkModeSettings() {
        // On API 33+ with algorithmic darkening, that setting is used. Otherwise it falls back to
        // FORCE_DARK when supported. If neither is supported, the WebView settings are left
        // unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
            // An undefined night mode is treated the same as light mode.
            when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                Configuration.UI_MODE_NIGHT_UNDEFINED,
                Configuration.UI_MODE_NIGHT_NO -> {
                    WebSettingsCompat.setAlgorithmicDarkeningAllowed(binding.webview.settings, false)
                }
                Configuration.UI_MODE_NIGHT_YES -> {
                    WebSettingsCompat.setAlgorithmicDarkeningAllowed(binding.webview.settings, true)
                }
            }
        } else if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
            when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                Configuration.UI_MODE_NIGHT_UNDEFINED,
                Configuration.UI_MODE_NIGHT_NO -> {
                    WebSettingsCompat.setForceDark(binding.webview.settings, WebSettingsCompat.FORCE_DARK_OFF)
                }
                Configuration.UI_MODE_NIGHT_YES -> {
                    WebSettingsCompat.setForceDark(binding.webview.settings, WebSettingsCompat.FORCE_DARK_ON)
                }
            }
        }
    }

    private fun buildColorCss(): String {
        val backgroundColor = resources.getColor(R.color.mono_100)
        val textColor = resources.getColor(R.color.mono_900)

        // Builds the space-separated CSS rgb() form and drops alpha. For example, 0xFF1A2B3C
        // becomes rgb(26 43 60).
        val backgroundColorRgb =
            "rgb(${Color.red(backgroundColor)} ${Color.green(backgroundColor)} ${Color.blue(backgroundColor)})"
        val textColorRgb = "rgb(${Color.red(textColor)} ${Color.green(textColor)} ${Color.blue(textColor)})"

        return "<style>body {background-color: $backgroundColorRgb; color: $textColorRgb;}</style>"
    }

    // Limits the page content to 97.5% of the screen width in dp.
    private fun buildMaxWidthCss(): String {
        // The width comes from the system display metrics, but the density comes from this
        // fragment's resources. For example, 1080 px at density 2.75 gives about 392.7, and times
        // 0.975 that is about 382.9 before DoubleUtils.format.
        val screenSizeInPixels = Resources.getSystem().displayMetrics.widthPixels
        val displayMetrics = resources.displayMetrics
        val screenWidth = screenSizeInPixels / displayMetrics.density
        val width = DoubleUtils.format(screenWidth * 0.975)

        return "<style>body, table {max-width:${width}px}</style>"
    }

    companion object {

        private const val PAGE_ID_ARG = "agreement_link"
        private const val BUTTON_VISIBLE_ARG = "show_button"

        /**
         * The argument keys written here are the same ones createPresenter and showData read back.
         */
        fun newInstance(
                type: InfoPageType,
                showButton: Boolean
        ): AgreementFragment {
            val arguments = Bundle().apply {
                putInt(PAGE_ID_ARG, type.id)
                putBoolean(BUTTON_VISIBLE_ARG, showButton)
            }
            return AgreementFragment().apply { this.arguments = arguments }
        }

    }

}
