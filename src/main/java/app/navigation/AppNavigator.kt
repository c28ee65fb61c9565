package app.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.FragmentTransaction
import app.support.KeyboardUtils
import app.view.base.BaseFlowFragment
import o3.e_2
import o3.p_2
import p3.b_2
import p3.d_2
import ru.dvfx.upsushi.R

/**
 * Navigator for one fragment container; when parentRouter is set, exiting is passed up to that
 * router instead of being handled here.
 */
open class AppNavigator(
    activity: FragmentActivity,
    private val parentRouter: p_2?,
    containerId: Int,
    fragmentManager: androidx.fragment.app.FragmentManager = activity.supportFragmentManager,
    fragmentFactory: FragmentFactory = fragmentManager.fragmentFactory
) : b_2(activity, containerId, fragmentManager, fragmentFactory) {
    
    override fun b() {
        n().g0()
        // A nested navigator hands the exit over to its parent router
        if (parentRouter != null) {
            parentRouter.e()
        } else {
            super.b()
        }
    }
    
    override fun c(command: e_2) {
        // The keyboard is hidden before every command, so it does not stay open over the screen
        // the command shows.
        KeyboardUtils.hideKeyboard(m())
        super.c(command)
    }
    
    override fun p(
        screen: d_2,
        fragmentTransaction: FragmentTransaction,
        currentFragment: Fragment?,
        nextFragment: Fragment
    ) {
        super.p(screen, fragmentTransaction, currentFragment, nextFragment)
        // No animation for the first screen (no current fragment) or when leaving a
        // BaseFlowFragment.
        if (currentFragment != null && currentFragment !is BaseFlowFragment) {
            fragmentTransaction.setCustomAnimations(
                R.anim.slide_in_fragment, R.anim.fade_out_fragment,
                R.anim.fade_in_fragment, R.anim.slide_out_fragment
            )
        }
    }
}
