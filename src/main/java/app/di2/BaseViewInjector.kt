/*
 * Declares injection into the shared base fragment, activity, flow fragment and bottom sheet
 * classes, and hands out one Cicerone Router for navigation.
 */
package app.di2

import app.view.base.BaseBottomSheet
import app.view.base.BaseFlowFragment
import app.view.base.BaseFragment
import com.github.terrakok.cicerone.Router
import ru.obterel.android.view.base.BaseActivity

interface BaseViewInjector {
    fun injectBaseFragment(baseFragment: BaseFragment)
    fun injectActivity(act: BaseActivity)
    fun provideRouter(): Router
    fun injectBaseSheet(baseSheet: BaseFlowFragment)
    fun injectBaseDialog(baseSheet: BaseBottomSheet)
}
