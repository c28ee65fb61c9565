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
            .activityScope(provideActivityScope())
            .activityComponent(requireActivityComponent())
            .contextHolder(ContextHolder(this))
            .build()
        injector!!.injectOrderStatus(this)
    }
    override fun getNavigatorHolder(): NavigatorHolder {
        return holder
    }

    /**
     * The component is built and injected before super.onCreate, so router and holder are already
     * set when the base class's onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        initComponent()
        super.onCreate(savedInstanceState)
        // The first screen is opened only on a fresh start and is skipped when the fragment is
        // recreated from saved state.
        if (savedInstanceState == null) {
            getParentRouter().navigateTo(Screens.openSavedAddresses())
        }
    }

    override fun getParentRouter(): Router {
        return router
    }

    /**
     * Throws if called before onCreate has built the injector.
     */
    override fun getValue(): MainInjector {
        return injector!!
    }
}
