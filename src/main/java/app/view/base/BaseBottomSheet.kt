/*
 * Shared base for the app's Moxy bottom-sheet dialogs. It injects a router and event reporter from
 * the hosting activity, reports each shown screen, opens fully expanded and inflates the layout a
 * subclass names. Errors passed to showError become snackbars, alerts or an address picker,
 * depending on their kind. Nested sheets reach an injection component by walking up parent
 * fragments through findComponent.
 */
package app.view.base

import analytics.CompositeEventReporter
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import errorhandling.ApiException
import app.dialog.injection.SelectAddressDialog
import app.data.cart.CartError
import app.data.cart.CartEvent
import com.github.terrakok.cicerone.Router
import app.navigation.Screens
import app.util.ui.SnackbarHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import javax.inject.Inject
import moxy.MvpBottomSheetDialogFragment
import ru.dvfx.upsushi.R
import app.common.ValueProvider
import ru.obterel.android.view.base.BaseActivity

abstract class BaseBottomSheet : MvpBottomSheetDialogFragment(), MessageView {

    @Inject lateinit var utility: CompositeEventReporter
    @Inject lateinit var mainRouter: Router
    private var dismissListener: DismissListener? = null

    /**
     * Shows the address picker as a child dialog and listens on the same request key. A true
     * result_key opens the delivery flow and closes the picker. The listener is tied to
     * viewLifecycleOwner, so this must run while the view exists.
     */
    private fun showSelectAddressDialog() {
        val dialog = SelectAddressDialog.create()
        childFragmentManager.setFragmentResultListener(
            "ru.dvfx.upsushi.SelectAddressDialog.request_key",
            viewLifecycleOwner
        ) { key, args ->
            if (key != "ru.dvfx.upsushi.SelectAddressDialog.request_key") return@setFragmentResultListener
            if (args.getBoolean("result_key")) {
                mainRouter.navigateTo(Screens.openDeliveryFlow(true))
                dialog.dismiss()
            }
        }
        dialog.show(childFragmentManager, "SelectAddressDialog")
    }

    /**
     * Error kinds are checked in a fixed order, and the first match wins; anything unrecognised
     * gets the default message. For example, a CartError with no promo events and the
     * INVALID_DEPARTMENT_DELIVERY code opens the address picker instead of a snackbar.
     */
    override fun showError(error: Throwable) {
        if (error is ApiException) {
            showMessage(error.message)
            return
        }

        if (error is CartEvent.MaxQuantityException) {
            showMessage(
                getString(
                    R.string.error_max_quantity,
                    error.maxQuantity
                )
            )
            return
        }

        if (error is CartError) {
            // Promo events on the error itself take precedence over those on its cart. Only the
            // first event's title is shown in the alert.
            if (!error.promoEvents.isNullOrEmpty()) {
                showAlert(getString(R.string.confirm_promo_event_base_bottom_sheet, error.promoEvents!![0].title))
            } else if (!error.cart?.promoEvents().isNullOrEmpty()) {
                showAlert(getString(R.string.confirm_promo_event_base_bottom_sheet, error.cart?.promoEvents()!![0].title()))
            } else if (error.errorCode == CartError.PromoErrorType.INVALID_DEPARTMENT_DELIVERY.code) {
                showSelectAddressDialog()
            } else {
                showMessage(error.message)
            }
            return
        }

        showDefaultError()
    }

    /**
     * Class.cast throws ClassCastException when the found component is another type. It returns
     * null when none is found, which then throws the generic Exception.
     */
    protected fun <C> getComponent(type: Class<C>): C {
        return type.cast(findComponent()) ?: throw Exception("HasComponent not impl")
    }
    /**
     * Lets subclasses test for a component before calling getComponent. It returns false when none
     * is found or the component is another type.
     */
    protected fun <C> hasComponent(type: Class<C>): Boolean {
        return type.isInstance(findComponent())
    }

    /**
     * Only one listener is kept; setting another replaces the previous one.
     */
    fun setOnDismissListener(listener: DismissListener) {
        dismissListener = listener
    }

    override fun showDefaultError() {
        showMessageRes(R.string.error_default)
    }

    /**
     * A null message falls back to R.string.error_default through showDefaultError.
     */
    override fun showMessage(error: String?) {
        if(error == null) {
            showDefaultError()
        }else{
            SnackbarHelper.showError(this, error, 0)
        }
    }

    /**
     * Plain alert with a single OK button that only closes it, used for promo conflicts.
     */
    fun showAlert(message: String?) {
        AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setPositiveButton("OK", null)
            .create()
            .show()
    }

    override fun showMessageRes(message: Int) = SnackbarHelper.showFromResource(this, message, 0)

    fun showSnackbarResId(stringResId: Int) = SnackbarHelper.showSuccess(this, getString(stringResId), 0)

    override fun showFormattedMessage(resId: Int, vararg formatArgs: Any) {
        SnackbarHelper.showError(this, getString(resId, *formatArgs), 0)
    }

    /**
     * ValueProvider is checked before BaseFragment and BaseBottomSheet, so the nearest parent that
     * provides a component wins. Returns null when the parent chain ends without one.
     */
    fun findComponent(): Any? {
        val parent = parentFragment
        return when {
            parent is ValueProvider<*> -> (parentFragment as ValueProvider<*>).value
            (parent is BaseFragment) -> (parentFragment as BaseFragment).components
            (parent is BaseBottomSheet) -> (parentFragment as BaseBottomSheet).findComponent()
            else -> null
        }
    }

    /**
     * Injection comes before reportShowScreen because utility is lateinit and reading it earlier
     * would throw. The cast requires a BaseActivity host. The reported screen name is the concrete
     * subclass's canonical name.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (activity as BaseActivity).activityComponent.injectBaseDialog(this)

        utility.reportShowScreen(this::class.java.canonicalName)

        super.onCreate(savedInstanceState)
    }

    /**
     * Opens fully expanded with the collapsed state skipped, so a downward drag hides the sheet
     * instead of stopping at a peek height.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): android.app.Dialog {
        val dialog = BottomSheetDialog(requireContext())

        dialog.behavior.apply {
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val layoutId = getLayoutResId()

        // Change soft input mode to ADJUST_RESIZE for BottomSheets
        dialog?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )

        // A null from getLayoutResId falls back to whatever the superclass onCreateView returns.
        return if (layoutId == null) {
            super.onCreateView(inflater, container, savedInstanceState)
        } else {
            inflater.inflate(layoutId, container, false)
        }
    }

    abstract fun getLayoutResId(): Int?

    override fun onDismiss(dialog: DialogInterface) {
        // The framework's dismissal runs first, and then the listener is notified if one was set.
        super.onDismiss(dialog)
        dismissListener?.onDismiss()
    }

    /**
     * Single-method interface, so callers can pass a Kotlin lambda to setOnDismissListener.
     */
    fun interface DismissListener {
        fun onDismiss()
    }
}
