/*
 * Hosts a navigation flow that opens the launch screen and exposes its dependency component
 * through ValueProvider. Unlike the sibling flows, it builds the component before the base
 * onCreate but injects only afterwards. So router and holder are still unset while super.onCreate
 * runs, and any read of navigatorHolder or parentRouter during that call would throw.
 */
package app.login

import android.os.Bundle
import app.common.ValueProvider
import app.di2.LaunchInjector
import app.di2.SmsComponentProvider
import app.di3.ContextHolder
import app.navigation.Screens
import app.view.base.BaseFlowFragment
import javax.inject.Inject
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router

class WelcomeFragment2: BaseFlowFragment(), ValueProvider<LaunchInjector> {
    companion object{

    }
    private var injector: LaunchInjector? = null

    /**
     * Builds the component only; the fields are injected later in onCreate.
     */
    private fun initComponent() {
        injector = SmsComponentProvider.builder()
            .activityScope(activityScope)
            .activityComponent(activityComponent)
            .contextHolder(ContextHolder(this))
            .build()
    }

    @Inject
    lateinit var router: Router
    @Inject
    lateinit var holder: NavigatorHolder

    override val navigatorHolder: NavigatorHolder
        get() = holder

    override fun onCreate(savedInstanceState: Bundle?) {
        initComponent()
        super.onCreate(savedInstanceState)
        // Injection happens only after the base fragment has been created
        injector!!.injectLaunchActivity(this)
        // Pushes the launch screen only on first creation, not on restore.
        if (savedInstanceState == null) {
            parentRouter.navigateTo(Screens.openLaunch())
        }
    }

    override val parentRouter: Router
        get() = router

    /**
     * Throws if read before onCreate.
     */
    override val value: LaunchInjector
        get() = injector!!

}
