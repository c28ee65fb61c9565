/*
 * Declares injection entry points for a PromoFragment, a BannerFragment and a BannerPagerFragment,
 * each through its own method.
 */
package app.di2

import app.login.PromoFragment
import ru.obterel.android.view.fragment.banners.BannerFragment
import ru.obterel.android.view.fragment.banners.BannerPagerFragment

interface BannerInjector {
    fun injectBannerHostActivity(act: PromoFragment)

    fun injectBannerFragment(frg: BannerFragment)
    fun injectBannerPagerFragment(frg: BannerPagerFragment)
}
