/*
 * Hosts a nested flow rooted at the cart confirmation screen. It builds a CheckoutComponent
 * instead of the flow component and exposes it as a CartInjector through value.
 */
package app.login

import android.os.Bundle
import app.common.ValueProvider
import app.di2.CartInjector
import app.di2.CheckoutComponent
import app.di3.ContextHolder
import app.navigation.Screens
import app.view.base.BaseFlowFragment
import javax.inject.Inject
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router

class InfoFragment : BaseFlowFragment(), ValueProvider<CartInjector> {

    override val value: CartInjector
        get() = component!!

    override val parentRouter: Router
        get() = router

    private var component: CartInjector? = null

    @Inject
    lateinit var holder: NavigatorHolder

    @Inject
    lateinit var router: Router

    override val navigatorHolder: NavigatorHolder
        get() = holder

    private fun injectComponent() {
        component = CheckoutComponent.builder()
            .activityComponent(activityComponent)
            .activityScope(activityScope)
            .contextHolder(ContextHolder(this))
            .build()
        // component was assigned just above, so the safe call goes through and fills holder and
        // router.
        component?.injectCartActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        injectComponent()
        super.onCreate(savedInstanceState)
        // The root is set only on first creation, so after recreation the navigation stack is not
        // reset to the confirmation screen.
        if (savedInstanceState == null) {
            parentRouter.newRootScreen(Screens.openCartConfirmation())
        }
    }

    companion object
}
