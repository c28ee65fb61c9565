package app.login

import android.os.Bundle
import app.common.ValueProvider
import app.di2.CartInjector
import app.di2.CheckoutComponent
import app.di3.ContextHolder
import app.navigation.Screens
import app.view.base.BaseFlowFragment
import javax.inject.Inject
import o3.j_2
import o3.p_2

class InfoFragment : BaseFlowFragment(), ValueProvider<CartInjector> {

    override val value: CartInjector
        get() = component!!

    override val parentRouter: p_2
        get() = router

    private var component: CartInjector? = null

    @Inject
    lateinit var holder: j_2

    @Inject
    lateinit var router: p_2

    override val navigatorHolder: j_2
        get() = holder

    private fun injectComponent() {
        component = CheckoutComponent.builder()
            .activityComponent(activityComponent)
            .activityScope(activityScope)
            .contextHolder(ContextHolder(this))
            .build()
        // The component was just assigned, so this safe call always injects.
        component?.injectCartActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection precedes super.onCreate so the lateinit router and holder are set first.
        injectComponent()
        super.onCreate(savedInstanceState)
        // Opened only on a fresh creation, not after restore.
        if (savedInstanceState == null) {
            parentRouter.i(Screens.openCartConfirmation())
        }
    }

    companion object
}
