/*
 * Declares injection for a TutorialFlowFragment, the LaunchFragment and a WelcomeFragment2, with
 * one method for each.
 */
package app.di2

import app.feature.dialogs.TutorialFlowFragment
import app.login.WelcomeFragment2
import ru.obterel.android.view.fragment.LaunchFragment

interface LaunchInjector {
    fun injectSplash(frg: TutorialFlowFragment)
    fun injectLaunch(frg: LaunchFragment)
    fun injectLaunchActivity(act: WelcomeFragment2)
}
