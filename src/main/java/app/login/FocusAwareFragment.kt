/*
 * Hosts a nested flow rooted at the delivery selection screen. A DaggerFlowComponent is built and
 * injected before super.onCreate, and the root screen is set only on first creation. It also drops
 * focus and hides the keyboard when the user touches outside the focused text field.
 */
package app.login

import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.widget.EditText
import app.common.ValueProvider
import app.di2.DaggerFlowComponent
import app.di2.MainInjector
import app.di3.ContextHolder
import app.navigation.Screens
import app.support.KeyboardUtils
import app.view.base.BaseFlowFragment
import javax.inject.Inject
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router

class FocusAwareFragment : BaseFlowFragment(), ValueProvider<MainInjector> {

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var holder: NavigatorHolder
    override val navigatorHolder: NavigatorHolder
        get() = holder

    override val parentRouter: Router
        get() = router

    private var component: MainInjector? = null

    override val value: MainInjector get() = component!!

    /**
     * On a touch-down, compares the raw screen coordinates with the focused EditText's global
     * visible rectangle. For example, a field spanning y 100 to 250 and a touch at y 400 falls
     * outside, so focus is cleared and the keyboard hidden. Touches inside the field, and touches
     * when no EditText has focus, change nothing.
     */
    override fun onTouch(event: MotionEvent) {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val v = requireActivity().currentFocus
            if (v is EditText) {
                val outRect = Rect()
                v.getGlobalVisibleRect(outRect)
                if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    v.clearFocus()
                    KeyboardUtils.hideKeyboard(requireActivity())
                }
            }
        }
    }

    private fun injectComponent() {
        component = DaggerFlowComponent.builder()
            .activityComponent(activityComponent)
            .activityScope(activityScope)
            .contextHolder(ContextHolder(this))
            .build()
        component!!.injectAbout(this)
    }

    companion object {
        private val TAG = "mTAG " + FocusAwareFragment::class.java.simpleName

        fun create(): FocusAwareFragment {
            return FocusAwareFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        injectComponent()
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            parentRouter.newRootScreen(Screens.openSelectDelivery(canBack = true))
        }
    }
}
