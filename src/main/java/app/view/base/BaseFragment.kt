/*
 * Base fragment for ordinary screens. In onCreate, Dagger injects the app cache, the main router
 * and the event reporter, and the screen is reported; a subclass-supplied layout is then inflated.
 * After the view is created, setupInsets runs before onViewReady. Errors are mapped by type to
 * snackbars or alert dialogs. The DI component for a nested screen is looked up through the parent
 * fragment chain. Rx subscriptions added to disposables are disposed in onDestroy.
 */
package app.view.base

import analytics.CompositeEventReporter
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import app.common.ValueProvider
import errorhandling.ApiException
import app.data.cart.CartError
import app.data.cart.CartEvent
import app.util.ui.SnackbarHelper
import com.github.terrakok.cicerone.Router
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import moxy.MvpAppCompatFragment
import ru.dvfx.upsushi.R
import ru.obterel.android.ObterelApplication
import ru.obterel.android.data.cache.AppCache
import ru.obterel.android.view.base.BaseActivity

abstract class BaseFragment : MvpAppCompatFragment(), MessageView {

    /**
     * Returning null leaves view creation to the superclass implementation instead of inflating a
     * layout.
     */
    abstract fun getLayoutIdOrNull(): Int?

    protected val disposables = CompositeDisposable()

    var isEnabled = true
        protected set

    @Inject
    lateinit var cache: AppCache

    @Inject
    lateinit var mainRouter: Router

    @Inject
    lateinit var utility: CompositeEventReporter

    val app: ObterelApplication
        get() = requireActivity().application as ObterelApplication

    protected open fun onViewReady() {}

    protected open fun setupInsets() {}

    override fun showError(e: Throwable) {
        when (e) {
            is ApiException -> if (e.isCFError) {
                // Errors flagged by isCFError get a fixed resource message instead of the server
                // text.
                showMessageRes(R.string.error_security_provider_vpn)
            } else {
                showMessage(e.message)
            }
            is CartEvent.MaxQuantityException -> showMessage(
                getString(
                    R.string.error_max_quantity,
                    e.limit
                )
            )
            is CartError -> when {
                // The branches are tried in order, so a cart error with cancelled events shows the
                // promo dialog even if its code is the delivery error. Only the first event title
                // or item name is formatted into the dialog.
                !e.cancelledEvents.isNullOrEmpty() -> {
                    showDialogMessage(
                        getString(
                            R.string.confirm_promo_event_base_bottom_sheet,
                            e.cancelledEvents!![0].title
                        )
                    )
                }
                !e.response?.items.isNullOrEmpty() -> {
                    showDialogMessage(
                        getString(
                            R.string.confirm_promo_event_base_bottom_sheet,
                            e.response?.items!![0].name
                        )
                    )
                }
                // When the error code equals INVALID_DEPARTMENT_DELIVERY's numeric code, the
                // address-not-selected alert is shown.
                e.errorCode == CartError.PromoErrorType.INVALID_DEPARTMENT_DELIVERY.code -> {
                    showAddressNotSelected()
                }
                else -> {
                    showMessage(e.message)
                }
            }
            else -> showDefaultError()
        }
    }

    private fun showAddressNotSelected() {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.address_not_selected)
            .setPositiveButton("OK", null)
            .create()
            .show()
    }

    protected fun callPhone(phone: String?) {
        // A null or empty number shows an error snackbar and never starts the dialer.
        if (phone.isNullOrEmpty()) {
            showMessageRes(R.string.error_phone_base_fragment)
            return
        }
        try {
            // ACTION_DIAL opens the dialer with the number filled in, and any failure to start it
            // shows the default error.
            startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null)))
        } catch (e: Throwable) {
            showDefaultError()
        }
    }

    override fun showDefaultError() {
        showMessageRes(R.string.error_default)
    }

    override fun showMessage(error: String?) {
        when {
            error != null -> SnackbarHelper.showError(this@BaseFragment, error, 0)
            else -> showDefaultError()
        }
    }

    override fun showMessageRes(@StringRes message: Int) {
        SnackbarHelper.showFromResource(this@BaseFragment, message, 0)
    }

    override fun showFormattedMessage(@StringRes resId: Int, vararg formatArgs: Any) {
        SnackbarHelper.showError(this@BaseFragment, getString(resId, *formatArgs), 0)
    }

    /**
     * True only when the looked-up component exists and is an instance of type.
     */
    protected fun <C> hasComponent(type: Class<C>) = type.isInstance(components)

    /**
     * Throws ClassCastException when the component has another type. When no component is found it
     * throws the generic Exception, because Class.cast returns null for null.
     */
    protected fun <C> getComponent(type: Class<C>) =
        type.cast(components) ?: throw Exception("HasComponent not impl")

    /**
     * The DI component provided by the nearest parent fragment, or null if there is none.
     */
    val components: Any?
        get() = when (parentFragment) {
            is ValueProvider<*> -> (parentFragment as ValueProvider<*>).value
            is BaseFragment -> (parentFragment as BaseFragment).components
            is BaseBottomSheet -> (parentFragment as BaseBottomSheet).findComponent()
            else -> null
        }

    protected fun openUri(uri: Uri?, marketUrl: String?) {
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // Flags 0 counts every matching activity. When none resolve, marketUrl is opened instead
        // if given; otherwise a not-found message is shown.
        val resInfo = requireActivity().packageManager.queryIntentActivities(intent, 0)

        when {
            resInfo.size > 0 -> startActivity(intent)
            marketUrl != null -> {
                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse(marketUrl)
                startActivity(i)
            }
            else -> showMessageRes(R.string.app_not_found)
        }
    }

    /**
     * Shows an alert with a single dismiss button; showError uses it for cancelled promotion
     * events.
     */
    fun showDialogMessage(message: String?) {
        AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setPositiveButton("OK", null)
            .create()
            .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        (activity as BaseActivity).activityComponent.injectBaseFragment(this)

        // Injection must come first, because reporting reads the lateinit utility field.
        utility.reportShowScreen(javaClass.canonicalName)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val layoutId = getLayoutIdOrNull()
        return when {
            // A non-null layout id is inflated without being attached to container, while null
            // defers to the superclass.
            layoutId == null -> super.onCreateView(inflater, container, savedInstanceState)
            else -> inflater.inflate(
                layoutId,
                container,
                false
            )
        }
    }

    override fun onDestroy() {
        // Disposal happens in onDestroy, not onDestroyView, so subscriptions keep running after
        // the view is gone. Anything added after this point is disposed at once by
        // CompositeDisposable.
        if (!disposables.isDisposed) disposables.dispose()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupInsets runs before onViewReady, and both do nothing unless a subclass overrides
        // them.
        setupInsets()
        onViewReady()
    }
}
