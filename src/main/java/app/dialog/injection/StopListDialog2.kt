/*
 * Non-cancelable bottom sheet that lists cart items supplied by the caller, with a close button
 * and an optional back-to-catalog button. newInstance packs the items as an array and the button
 * flag into the arguments. onViewCreated then caps the sheet height, attaches a vertical list
 * backed by ProductAdapter, binds the buttons, and finally calls loadCartItems. That method fills
 * the list, or dismisses at once when there are no items.
 */
package app.dialog.injection

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import app.navigation.Screens
import app.view.base.BaseBottomSheet
import app.view.base.viewBinding
import ru.dvfx.upsushi.R
import ru.obterel.android.databinding.DialogStopListBinding
import app.catalog3.CartItem as CartItemModel
import ui.adapter.ProductAdapter

class StopListDialog2 : BaseBottomSheet() {

    companion object {
        private const val SETTABLE_CART_ITEMS_KEY = "StopListNewDialog.SettableCartItems"
        private const val IS_SHOW_BACK_TO_CATALOG_BTN_KEY = "StopListNewDialog.IsShowCatalogBack"

        fun newInstance(
            cartItems: List<CartItemModel>,
            isShowBackToCatalogBtn: Boolean,
        ): StopListDialog2 {
            // loadCartItems reads the items back with getParcelableArray, so they must be stored
            // as a Parcelable array.
            val args = bundleOf(
                SETTABLE_CART_ITEMS_KEY to cartItems.toTypedArray(),
                IS_SHOW_BACK_TO_CATALOG_BTN_KEY to isShowBackToCatalogBtn
            )
            return StopListDialog2().also {
                it.arguments = args
                // With cancellation off, back presses and outside taps do not close the sheet.
                // Only the buttons or an empty item list dismiss it.
                it.isCancelable = false
            }
        }
    }

    override fun getLayoutResId(): Int = R.layout.dialog_stop_list
    private val bindingDelegate by viewBinding(DialogStopListBinding::bind)

    /**
     * Created once per fragment instance and reused if the view is recreated.
     */
    private val adapter by lazy {
        ProductAdapter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adjustMaxHeight()
        bindingDelegate.productsRecycler.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        bindingDelegate.productsRecycler.adapter = adapter
        bindListeners()
        loadCartItems()
    }

    private fun loadCartItems() {
        // Missing arguments or a missing key give an empty list. Each stored element is cast back
        // to CartItemModel.
        val settableCartItems: List<CartItemModel> = arguments
            ?.getParcelableArray(SETTABLE_CART_ITEMS_KEY)
            ?.run { map { it as CartItemModel } }
            ?: emptyList()
        // An empty list dismisses right away, and the button visibility below is still applied to
        // the current view.
        if (settableCartItems.isEmpty()) dismiss()
        else adapter.submitList(settableCartItems)

        val isShowBackToCatalogBtn =
            arguments?.getBoolean(IS_SHOW_BACK_TO_CATALOG_BTN_KEY, false) ?: false
        bindingDelegate.btnBackToCatalog.visibility = if (isShowBackToCatalogBtn) View.VISIBLE else View.GONE
    }

    private fun bindListeners() {
        bindingDelegate.btnClose.setOnClickListener(::onCloseClick)
        bindingDelegate.btnBackToCatalog.setOnClickListener(::onBackToCatalogClick)
    }

    private fun onCloseClick(view: View) = dismiss()

    private fun onBackToCatalogClick(view: View) {
        // Navigation to the main tabs is requested before the sheet dismisses itself.
        mainRouter.navigateTo(Screens.mainTabsScreen())
        dismiss()
    }

    // Limits the sheet to the screen height below the top of the visible window frame.
    private fun adjustMaxHeight() {
        // rect.top is the top offset of the visible frame. For example, with heightPixels 2000 and
        // a top of 80, maxHeight becomes 1920.
        val rect = Rect()
        requireActivity().window.decorView.getWindowVisibleDisplayFrame(rect)
        val screenHeight = rect.top
        val defaultHeight = resources.displayMetrics.heightPixels - screenHeight
        bindingDelegate.root.maxHeight = defaultHeight
    }
}
