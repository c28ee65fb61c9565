/*
 * Hosts a nested navigation flow whose root is the bonus details screen. onCreate builds a
 * per-fragment DaggerFlowComponent and injects the router and navigator holder before
 * super.onCreate. On first creation it replaces the flow's root with that screen. The built
 * component is also exposed through value, so screens inside the flow can reach it.
 */
package app.login

import android.os.Bundle
import androidx.core.os.bundleOf
import app.common.ValueProvider
import app.di2.DaggerFlowComponent
import app.di2.MainInjector
import app.di3.ContextHolder
import app.navigation.Screens
import app.view.base.BaseFlowFragment
import javax.inject.Inject
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router

class BonusDetailsFragment2 : BaseFlowFragment(), ValueProvider<MainInjector> {


    /**
     * Throws if read before onCreate has run injectComponent, because component starts as null.
     */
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
        component!!.injectPayment(this)
    }

    companion object {

        /**
         * The flag is stored in arguments so it survives recreation. onCreate reads it back under
         * the same key and gets false if the key is absent.
         */
        fun create(isAfterRegistration: Boolean): BonusDetailsFragment2 =
            BonusDetailsFragment2().apply {
                arguments = bundleOf("ru.dvfx.upsushi.ARG_BONUS_DETAILS" to isAfterRegistration)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        injectComponent()
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val isAfterRegistration = requireArguments().getBoolean("ru.dvfx.upsushi.ARG_BONUS_DETAILS")
            parentRouter.newRootScreen(Screens.openBonusDetails(isAfterRegistration))
        }
    }
}
