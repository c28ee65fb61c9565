/*
 * Base fragment for a navigation flow that hosts child screens in its own container and is driven
 * by a Cicerone router. Dagger injects the app router and the event reporter in onCreate, before
 * the screen is reported. A navigator is built once on first use and is attached to the subclass's
 * navigator holder only between onResume and onPause. Back presses go first to the visible child,
 * then to the child back stack. Errors, including cart promotion errors, become snackbars or alert
 * dialogs.
 */
package app.view.base

import analytics.CompositeEventReporter
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import errorhandling.ApiException
import app.data.cart.CartError
import app.di2.AppComponent
import app.di2.BaseViewInjector
import app.navigation.AppNavigator
import app.util.ui.SnackbarHelper
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router
import javax.inject.Inject
import moxy.MvpAppCompatFragment
import ru.dvfx.upsushi.R
import ru.obterel.android.view.base.BaseActivity

abstract class BaseFlowFragment : MvpAppCompatFragment(R.layout.fragment_base_flow), BackPressHandler, MessageView {

    /**
     * onCreateView inflates this value, so a subclass that overrides it changes the layout that is
     * used.
     */
    open val layoutId: Int
        get() = R.layout.fragment_base_flow

    open val containerId: Int
        @IdRes get() = R.id.content

    abstract val navigatorHolder: NavigatorHolder
    abstract val parentRouter: Router

    /**
     * Both getters cast the host activity, and they throw when the fragment is detached or hosted
     * by another activity type.
     */
    protected val activityScope: BaseViewInjector
        get() = (activity as BaseActivity).activityComponent

    protected val activityComponent: AppComponent
        get() = (activity as BaseActivity).applicationComponent

    protected val navigator: Navigator
        get() = lazyNavigator.value

    protected val childManager: FragmentManager
        get() = childFragmentManager

    /**
     * createNavigator runs only once, on the first read of navigator, which is normally the first
     * onResume.
     */
    private val lazyNavigator = lazy {
        createNavigator()
    }

    @Inject
    lateinit var appRouter: Router

    @Inject
    lateinit var utility: CompositeEventReporter

    protected open fun onViewReady() {}

    protected fun openUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        try {
            // Any failure to start the activity, such as no app handling the URL, is shown as the
            // default error.
            startActivity(intent)
        } catch (e: Throwable) {
            showDefaultError()
        }
    }

    /**
     * Navigates with the parent flow's router when nested in another flow,
     * otherwise with the app router.
     */
    protected open fun createNavigator(): Navigator {
        // This reads the parent flow's parentRouter, not this fragment's own. A top-level flow, or
        // one nested in another fragment type, falls back to the injected appRouter.
        val parentRouter = (parentFragment as? BaseFlowFragment)?.parentRouter
            ?: appRouter

        return AppNavigator(
            activity = requireActivity(),
            parentRouter = parentRouter,
            containerId = containerId,
            fragmentManager = childManager
        )
    }

    override fun handleBackPressed(): Boolean {
        // A child that consumes the press makes this return true. Otherwise one child back stack
        // entry is popped and true is returned. With no entries left it returns false, so the
        // caller handles the press.
        val fragment = childManager.findFragmentById(containerId)
        return when {
            fragment is BackPressHandler && fragment.handleBackPressed() -> true
            childManager.backStackEntryCount == 0 -> false
            else -> {
                childManager.popBackStack()
                true
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before the report call, because utility is lateinit and stays unset
        // until injected.
        activityScope.injectBaseSheet(this)

        utility.reportShowScreen(javaClass.canonicalName)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(layoutId, container, false)
    }

    override fun onPause() {
        // Detaching before pausing means router commands issued while the fragment is not resumed
        // are not executed by this navigator.
        navigatorHolder.removeNavigator()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        navigatorHolder.setNavigator(navigator)
    }

    open fun onTouch(event: MotionEvent) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewReady()
    }

    private fun showAlert(message: String) {
        AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setPositiveButton("OK", null)
            .create()
            .show()
    }

    override fun showError(e: Throwable) {
        when (e) {
            is ApiException -> showMessage(e.message)

            is CartError -> {
                // Cancelled events take priority over response items, and only the first entry of
                // either is formatted into the alert.
                if (!e.cancelledEvents.isNullOrEmpty())
                    showAlert(
                        "Акция \"%s\" отменена. ".format(e.cancelledEvents!![0].title)
                    )
                else if (!e.response?.items.isNullOrEmpty())
                    showAlert(
                        "Акция \"%s\" отменена. ".format(
                            e.response?.items!![0].name
                        )
                    )
                else
                    showMessage(e.message)
            }

            else -> showDefaultError()
        }
    }

    override fun showDefaultError() {
        showMessageRes(R.string.error_default)
    }

    /**
     * A null message falls back to the generic default error text.
     */
    override fun showMessage(error: String?) {
        when {
            error != null -> SnackbarHelper.showError(this@BaseFlowFragment, error, 0)
            else -> showDefaultError()
        }
    }

    override fun showMessageRes(@StringRes message: Int) {
        SnackbarHelper.showFromResource(this@BaseFlowFragment, message, 0)
    }

    override fun showFormattedMessage(@StringRes resId: Int, vararg formatArgs: Any) {
        SnackbarHelper.showError(this@BaseFlowFragment, getString(resId, *formatArgs), 0)
    }
}
