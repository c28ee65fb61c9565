/*
 * Hosts a navigation flow whose first screen is the saved-addresses screen, and exposes its
 * dependency component to others through ValueProvider. onCreate builds the component, injects
 * router and holder, and only then lets the base fragment create itself. The navigatorHolder and
 * parentRouter overrides both return those injected fields.
 */
package app.login

import android.os.Bundle
import app.common.ValueProvider
import app.di2.DaggerFlowComponent
import app.di2.MainInjector
import app.di3.ContextHolder
import app.navigation.Screens
import app.view.base.BaseFlowFragment
import javax.inject.Inject
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router

class RootFragment:BaseFlowFragment(),
    ValueProvider<MainInjector> {
    companion object{

    }

    @Inject
    lateinit var router: Router
    @Inject
    lateinit var holder: NavigatorHolder

    private var injector: MainInjector? = null

    private fun initComponent() {
        injector = DaggerFlowComponent.builder()
            .activityScope(activityScope)
            .activityComponent(activityComponent)
            .contextHolder(ContextHolder(this))
            .build()
        // Injection fills router and holder; both are lateinit, so reading navigatorHolder or
        // parentRouter before this call throws.
        injector!!.injectOrderStatus(this)
    }
    override val navigatorHolder: NavigatorHolder
        get() = holder

    override fun onCreate(savedInstanceState: Bundle?) {
        initComponent()
        super.onCreate(savedInstanceState)
        // A restored fragment gets a non-null bundle, so the first screen is pushed only on first
        // creation.
        if (savedInstanceState == null) {
            parentRouter.navigateTo(Screens.openSavedAddresses())
        }
    }

    override val parentRouter: Router
        get() = router

    /**
     * Throws if read before onCreate has built the component.
     */
    override val value: MainInjector
        get() = injector!!
}
