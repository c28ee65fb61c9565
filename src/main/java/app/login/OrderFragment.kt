/*
 * Hosts a nested flow rooted at the orders history screen, optionally for one order id passed in
 * arguments. Injection through a DaggerFlowComponent comes before super.onCreate, and the root
 * screen is set only on first creation. Touches outside a focused text field clear its focus and
 * hide the keyboard.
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
import ru.cloudpayments.sdk.util.hideKeyboard
import app.view.base.BaseFlowFragment
import javax.inject.Inject
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router

class OrderFragment : BaseFlowFragment(), ValueProvider<MainInjector> {

    override val value: MainInjector
        get() = component!!

    override val parentRouter: Router
        get() = router

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var holder: NavigatorHolder
    override val navigatorHolder: NavigatorHolder
        get() = holder

    /**
     * Tests the raw touch point against the focused EditText's global visible rectangle. Only a
     * touch-down outside it clears focus and hides the keyboard, using the payment library's
     * Activity extension.
     */
    override fun onTouch(event: MotionEvent) {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val v = requireActivity().currentFocus
            if (v is EditText) {
                val outRect = Rect()
                v.getGlobalVisibleRect(outRect)
                if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    v.clearFocus()
                    requireActivity().hideKeyboard()
                }
            }
        }
    }

    private var component: MainInjector? = null

    private fun injectComponent() {
        component = DaggerFlowComponent.builder()
            .activityComponent(activityComponent)
            .activityScope(activityScope)
            .contextHolder(ContextHolder(this))
            .build()
        component!!.injectCatalog(this)
    }

    companion object {
        private val TAG = "mTAG " + OrderFragment::class.java.simpleName
        private val DEFAULT_ORDER_ID = -208410239

        /**
         * A null orderId leaves the key out entirely, so onCreate falls back to DEFAULT_ORDER_ID.
         * For example, create(null) opens the history screen with that constant, and create(42)
         * opens it with 42.
         */
        fun create(orderId: Int?): OrderFragment {
            val args = Bundle()
            if (orderId != null) {
                args.putInt("orderId", orderId)
            }
            val fragment = OrderFragment()
            fragment.arguments = args

            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        injectComponent()
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val orderId = requireArguments().getInt("orderId", DEFAULT_ORDER_ID)
            parentRouter.newRootScreen(Screens.openOrdersHistory(orderId))
        }
    }
}
