/*
 * Hosts a nested flow rooted at the messages screen, using a MessagesInjector from
 * WelcomeComponentProvider that is exposed through value. The component is built and injected
 * before super.onCreate. That way holder and router are set before the base onCreate runs and
 * before parentRouter is read.
 */
package app.login

import android.os.Bundle
import app.common.ValueProvider
import app.di2.MessagesInjector
import app.di2.WelcomeComponentProvider
import app.di3.ContextHolder
import app.navigation.Screens
import app.view.base.BaseFlowFragment
import javax.inject.Inject
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router

class WelcomeFragment : BaseFlowFragment(), ValueProvider<MessagesInjector> {

    override val value: MessagesInjector get() = component!!

    override val parentRouter: Router get() = router

    private var component: MessagesInjector? = null

    @Inject
    lateinit var holder: NavigatorHolder

    @Inject
    lateinit var router: Router

    override val navigatorHolder: NavigatorHolder get() = holder

    private fun injectComponent() {
        component = WelcomeComponentProvider.builder()
            .activityComponent(activityComponent)
            .activityScope(activityScope)
            .contextHolder(ContextHolder(this))
            .build()
        component!!.injectMessagesActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        injectComponent()
        super.onCreate(savedInstanceState)
        // The root is set only on first creation, so a recreated fragment keeps its restored
        // stack.
        if (savedInstanceState == null) parentRouter.newRootScreen(Screens.openMessages())
    }
}
