package app.login

import android.os.Bundle
import app.common.ValueProvider
import app.di2.MessagesInjector
import app.di2.WelcomeComponentProvider
import app.di3.ContextHolder
import app.navigation.Screens
import app.view.base.BaseFlowFragment
import javax.inject.Inject
import o3.j_2
import o3.p_2

class WelcomeFragment : BaseFlowFragment(), ValueProvider<MessagesInjector> {

    /**
     * Throws if read before onCreate has built the component.
     */
    override val value: MessagesInjector get() = component!!

    override val parentRouter: p_2 get() = router

    private var component: MessagesInjector? = null

    @Inject
    lateinit var holder: j_2

    @Inject
    lateinit var router: p_2

    override val navigatorHolder: j_2 get() = holder

    private fun injectComponent() {
        component = WelcomeComponentProvider.builder()
            .activityComponent(activityComponent)
            .activityScope(activityScope)
            .contextHolder(ContextHolder(this))
            .build()
        component!!.injectMessagesActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must precede super.onCreate, since navigatorHolder and parentRouter read lateinit fields
        // that throw until injected.
        injectComponent()
        super.onCreate(savedInstanceState)
        // Only on a fresh creation. A restored instance opens nothing.
        if (savedInstanceState == null) parentRouter.i(Screens.openMessages())
    }
}
