/*
 * Hosts a nested flow that opens the courier position screen for one order number taken from
 * arguments. It builds and injects a DaggerFlowComponent before super.onCreate and exposes that
 * component via value.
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

class OrderStatusFragment : BaseFlowFragment(), ValueProvider<MainInjector> {


    override val value: MainInjector
        get() = component!!


    @Inject
    lateinit var router: Router

    @Inject
    lateinit var holder: NavigatorHolder
    override val navigatorHolder: NavigatorHolder
        get() = holder

    override val parentRouter: Router
        get() = router

    private var component: MainInjector? = null
    private fun injectComponent() {
        component = DaggerFlowComponent.builder()
            .activityComponent(activityComponent)
            .activityScope(activityScope)
            .contextHolder(ContextHolder(this))
            .build()
        component!!.injectOrderActivity(this)
    }

    companion object {

        fun create(orderNumber: String): OrderStatusFragment {
            return OrderStatusFragment().apply {
                // Capacity 1 because exactly one string entry is stored.
                arguments = Bundle(1).apply {
                    putString("ru.dvfx.upsushi.order_number", orderNumber)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        injectComponent()
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            // A missing key yields an empty order number rather than null.
            val orderNumber = requireArguments().getString("ru.dvfx.upsushi.order_number", "")
            // This runs only on first creation. Unlike the sibling flows, it uses Cicerone's
            // newChain, which clears back to the root and forwards to the screen instead of
            // replacing the root.
            parentRouter.newChain(
                Screens.openCourierPosition(true, orderNumber)
            )
        }
    }
}
