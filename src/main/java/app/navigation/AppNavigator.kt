/*
 * Extends the Cicerone androidx navigator with three changes. The soft keyboard is hidden before
 * every command. When a parent router was given, going back past the first screen is passed to
 * that router instead of leaving the activity. Fragment transitions get slide and fade animations
 * unless the fragment being left is a BaseFlowFragment.
 */
package app.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.FragmentTransaction
import app.support.KeyboardUtils
import app.view.base.BaseFlowFragment
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.androidx.AppNavigator as CiceroneAppNavigator
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.dvfx.upsushi.R

open class AppNavigator(
    activity: FragmentActivity,
    private val parentRouter: Router?,
    containerId: Int,
    fragmentManager: androidx.fragment.app.FragmentManager = activity.supportFragmentManager,
    fragmentFactory: FragmentFactory = fragmentManager.fragmentFactory
) : CiceroneAppNavigator(activity, containerId, fragmentManager, fragmentFactory) {
    
    override fun activityBack() {
        // Runs queued fragment transactions first, so the fragment manager's state is settled
        // before the exit is handed on.
        fragmentManager.executePendingTransactions()
        // A nested navigator hands the exit over to its parent router
        if (parentRouter != null) {
            parentRouter.exit()
        } else {
            super.activityBack()
        }
    }
    
    override fun applyCommand(command: Command) {
        // Runs before the base class applies the command, so the keyboard is gone before the
        // screen changes.
        KeyboardUtils.hideKeyboard(activity)
        super.applyCommand(command)
    }
    
    override fun setupFragmentTransaction(
        screen: FragmentScreen,
        fragmentTransaction: FragmentTransaction,
        currentFragment: Fragment?,
        nextFragment: Fragment
    ) {
        super.setupFragmentTransaction(screen, fragmentTransaction, currentFragment, nextFragment)
        // When leaving a flow fragment, or when currentFragment is null for the first screen, the
        // transaction stays as the base setup left it.
        if (currentFragment != null && currentFragment !is BaseFlowFragment) {
            fragmentTransaction.setCustomAnimations(
                R.anim.slide_in_fragment, R.anim.fade_out_fragment,
                R.anim.fade_in_fragment, R.anim.slide_out_fragment
            )
        }
    }
}
