/*
 * Hosts a login flow that opens the login screen with flags taken from its arguments, then waits
 * for a result from a child fragment. newInstance packs the target screen, the nav-bar and skip
 * flags and the source screen into arguments that onCreate and the result handlers read back.
 * onCreate builds and injects the component before the base fragment is created, pushes the login
 * screen on first creation only, and registers the result listener. When a result arrives, the
 * fragment routes to the named screen, or hands the name up to its parent and exits, and then
 * reports an authorization event unless the login was skipped.
 */
package app.login

import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import account.ContactChannel
import analytics.CompositeEventReporter
import analytics.MessengerType
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.common.ValueProvider
import app.di2.LoginFlowComponentProvider
import app.di2.LoginInjector
import app.di3.ContextHolder
import app.navigation.Screens
import app.view.base.BaseFlowFragment
import javax.inject.Inject
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router

class SmsFragment2: BaseFlowFragment(), ValueProvider<LoginInjector> {
    companion object {
        /**
         * Readers fall back to defaults for absent keys: nav bar shown, skip not allowed, and an
         * empty string for both screen names.
         */
        fun newInstance(
            screen: String,
            showNavBar: Boolean,
            canSkip: Boolean,
            sourceScreen: String
        ): SmsFragment2 {
            return SmsFragment2().apply {
                arguments = Bundle().apply {
                    putString("ru.dvfx.upsushi.LoginFlowFragment.ARG_SCREEN", screen)
                    putBoolean(
                        "ru.dvfx.upsushi.extra.ARG_SHOW_NAV_BAR", showNavBar
                    )
                    putBoolean("ru.dvfx.upsushi.extra.ARG_CAN_SKIP", canSkip)
                    putString("ru.dvfx.upsushi.extra.ARG_SOURCE_SCREEN", sourceScreen)
                }
            }
        }
    }

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var holder: NavigatorHolder
    @Inject
    lateinit var analyticsUtility: CompositeEventReporter

    private var injector: LoginInjector? = null

    /**
     * Null, and any channel not listed, map to PHONE.
     */
    private fun mapLoginType(loginType: ContactChannel?): MessengerType {
        return when (loginType) {
            ContactChannel.SMS -> MessengerType.SMS
            ContactChannel.WhatsApp -> MessengerType.WHATSAPP
            ContactChannel.WhatsAppSms -> MessengerType.WHATSAPP_SMS
            ContactChannel.Telegram -> MessengerType.TELEGRAM
            else -> MessengerType.PHONE
        }
    }

    /**
     * Throws until initComponent has run in onCreate.
     */
    override val value: LoginInjector
        get() = injector!!

    override fun onTouch(event: MotionEvent) {

    }

    override val navigatorHolder: NavigatorHolder
        get() = holder


    /**
     * Injection sets router, holder and analyticsUtility.
     */
    private fun initComponent() {
        injector = LoginFlowComponentProvider.builder()
            .activityScope(activityScope)
            .activityComponent(activityComponent)
            .contextHolder(ContextHolder(this))
            .build()
        injector!!.injectLoginActivity(this)
    }

    private fun onSmsResult(requestKey: String, sourceBundle: Bundle) {
        println("setFragmentResultListener SmsFragment")
        // For example "main" replaces the current screen with the main screen; a missing argument
        // yields "", which takes the else branch.
        when (val screen = requireArguments().getString("ru.dvfx.upsushi.LoginFlowFragment.ARG_SCREEN", "")) {
            "banners" -> appRouter.replaceScreen(Screens.openBanners())
            "main" -> appRouter.replaceScreen(Screens.openMain())
            "delivery" -> appRouter.replaceScreen(Screens.openDelivery())
            else -> {
                // Unknown target screen: hand it back to the parent and leave the flow
                setFragmentResult(
                    "ru.dvfx.upsushi.LoginFlowFragment.REQUEST_KEY",
                    bundleOf("ru.dvfx.upsushi.LoginFlowFragment.ARG_SCREEN" to screen)
                )
                appRouter.exit()
            }
        }
        // Runs after every branch, including the one that has already called exit.
        handleSmsResult(sourceBundle)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The component must exist before super.onCreate, so that the injected fields are set
        // before the base fragment and the code below read them.
        initComponent()
        super.onCreate(savedInstanceState)
        // Null only on first creation, so a restored fragment does not push a second login screen.
        if (savedInstanceState == null) {
            parentRouter.navigateTo(
                Screens.openLoginFromCart(
                    requireArguments().getBoolean("ru.dvfx.upsushi.extra.ARG_SHOW_NAV_BAR", true),
                    requireArguments().getBoolean("ru.dvfx.upsushi.extra.ARG_CAN_SKIP", false)
                )
            )
        }
        // Registered on every creation, restores included, with this fragment as lifecycle owner;
        // results come from fragments in the child fragment manager.
        childFragmentManager.setFragmentResultListener(
            "ru.dvfx.upsushi.SmsFragment.REQUEST_KEY",
            this
        ) { requestKey, sourceBundle ->
            onSmsResult(requestKey, sourceBundle)
        }
    }

    override val parentRouter: Router
        get() = router

    private fun handleSmsResult(smsFragmentResultBundle: Bundle) {
        // A bundle without the flag counts as skipped, so no event is reported.
        if (smsFragmentResultBundle.getBoolean("ru.dvfx.upsushi.SmsFragment.RESULT_IS_SKIPPED", true)) return
        val sourceScreen = requireArguments().getString("ru.dvfx.upsushi.extra.ARG_SOURCE_SCREEN", "")
        // API 33 and later use the typed overload; older versions read the value untyped and cast
        // it.
        val mType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            smsFragmentResultBundle.getSerializable(
                "ru.dvfx.upsushi.SmsFragment.RESULT_LOGIN_TYPE",
                ContactChannel::class.java
            )
        } else {
            val serializable = smsFragmentResultBundle.getSerializable(
                "ru.dvfx.upsushi.SmsFragment.RESULT_LOGIN_TYPE"
            )
            serializable as ContactChannel
        }
        val msngr = mapLoginType(mType)
        analyticsUtility.reportAuthorization(msngr, sourceScreen)
    }
}
