/*
 * Cicerone navigator for MainTabsFragment that places screens into the R.id.content container
 * through the fragment manager and router passed in by createNavigator.
 */
package ru.obterel.android.view.activity

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import app.navigation.AppNavigator
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.androidx.FragmentScreen

import ru.dvfx.upsushi.R

class MainTabsNavigator(
    router: Router, activity: FragmentActivity,
    manager: FragmentManager,
) : AppNavigator(activity, router, R.id.content, manager) {
    override fun setupFragmentTransaction(
        screen: FragmentScreen,
        fragmentTransaction: FragmentTransaction,
        currentFragment: Fragment?, nextFragment: Fragment,
    ) {
        // AppNavigator sets up the transaction for every screen before the clearContainer check.
        super.setupFragmentTransaction(screen, fragmentTransaction, currentFragment, nextFragment)
        if (screen.clearContainer) {
            nextFragment::class.java
        }
    }
}
