package app.di2

import app.view.base.BaseBottomSheet
import app.view.base.BaseFlowFragment
import app.view.base.BaseFragment
import o3.p_2
import ru.obterel.android.view.base.BaseActivity

interface BaseViewInjector {
    fun injectBaseFragment(baseFragment: BaseFragment)
    fun injectActivity(act: BaseActivity)
    fun provideRouter(): p_2
    /**
     * BaseFlowFragment instances come here, while BaseBottomSheet instances go to
     * injectBaseDialog.
     */
    fun injectBaseSheet(baseSheet: BaseFlowFragment)
    fun injectBaseDialog(baseSheet: BaseBottomSheet)
}
