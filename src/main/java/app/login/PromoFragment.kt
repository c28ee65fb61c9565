/*
 * Hosts a nested flow rooted at the banner pager, opened at a promo id together with an id array
 * from arguments. It builds a BannerComponent before super.onCreate but injects this fragment only
 * after it. The root screen is set on first creation.
 */
package app.login

import android.os.Bundle
import app.common.ValueProvider
import app.di2.BannerComponent
import app.di2.BannerInjector
import app.di3.ContextHolder
import app.navigation.Screens
import app.view.base.BaseFlowFragment
import javax.inject.Inject
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router

class PromoFragment : BaseFlowFragment(), ValueProvider<BannerInjector> {

    override val value: BannerInjector
        get() = component!!

    override val parentRouter: Router
        get() = router

    private var component: BannerInjector? = null

    @Inject
    lateinit var holder: NavigatorHolder

    @Inject
    lateinit var router: Router

    override val navigatorHolder: NavigatorHolder
        get() = holder

    private fun injectComponent() {
        component = BannerComponent.builder()
            .activityComponent(activityComponent)
            .activityScope(activityScope)
            .contextHolder(ContextHolder(this))
            .build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        injectComponent()
        super.onCreate(savedInstanceState)
        // holder and router are injected here, after super.onCreate, so these lateinit fields are
        // unset while the base onCreate runs. parentRouter is read only below this point.
        component!!.injectBannerHostActivity(this)
        if (savedInstanceState == null) {
            val promoIds = requireArguments()
                .getInt("ru.dvfx.upsushi.extra.PROMO_PAGE", Int.MIN_VALUE)
            val promoIdsArr = requireArguments()
                .getIntArray("ru.dvfx.upsushi.extra.PROMO_PAGE_ARRAY")
            parentRouter.newRootScreen(Screens.openBannerPager( promoIds,promoIdsArr ?: intArrayOf()))
        }
    }

    companion object {

        /**
         * Both values must be non-null for either to be stored; otherwise the bundle stays empty
         * and onCreate uses Int.MIN_VALUE and an empty array. For example, create(5, null) opens
         * the pager with Int.MIN_VALUE and no ids.
         */
        fun create(promoId: Int?, promoIdArray: IntArray?): PromoFragment {
            val args = Bundle()
            if (promoId != null && promoIdArray != null) {
                args.putInt("ru.dvfx.upsushi.extra.PROMO_PAGE", promoId)
                args.putIntArray("ru.dvfx.upsushi.extra.PROMO_PAGE_ARRAY", promoIdArray)
            }
            val fragment = PromoFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
