/*
 * Shows the user's order history as a paged list and acts as the OrderListView that
 * OrdersHistoryPresenter drives. The presenter pushes orders, loading, error and paging state
 * through the OrderListView methods, and this class maps each one onto views in the binding.
 * Adapter clicks open an order, a rating sheet or a repeat-order dialog. Their results come back
 * through childFragmentManager result listeners and are handed to the presenter. A shimmer starts
 * on every resume and keeps running until showOrders or showOrdersLoading stops it and reveals the
 * scroll view.
 */
package ru.obterel.android.view.fragment

import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import ui.adapter.OrderHistoryAdapter
import analytics.ReportButton
import app.view.base.BaseFragment
import app.view.base.viewBinding
import decorations.DividerDecoration
import decorations.SectionItemDecoration
import dev.chrisbanes.insetter.applyInsetter
import app.di2.MainInjector
import app.dialog.injection.RepeatOrderDialog
import app.domain.model.CartItem2
import app.domain.model.Order
import app.util.ui.setGone
import app.util.ui.setVisible
import app.util.ui.toModel
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import com.github.terrakok.cicerone.Router
import app.navigation.OrderRouter
import app.navigation.Screens
import ru.dvfx.upsushi.R
import ru.obterel.android.data.cache.AppCache
import ru.obterel.android.databinding.FragmentOrdersHistoryBinding
import ru.obterel.android.presenter.OrdersHistoryPresenter
import ru.obterel.android.view.dialog.StopListDialog
import app.view.OrderListView
import java.lang.ref.WeakReference
import javax.inject.Inject

class OrdersHistoryFragment : BaseFragment(), OrderListView {

    // Region Properties
    private val binding by viewBinding(FragmentOrdersHistoryBinding::bind)

    lateinit var appCache: AppCache

    /**
     * Built on first access, not at construction, so appCache must already be assigned by the time
     * the adapter is first read in setupRecyclerView. The screen width is captured once and is not
     * re-read later.
     */
    private val adapter by lazy {
        OrderHistoryAdapter(appCache.screenWidth) { event ->
            when (event) {
                is OrderHistoryAdapter.OrderClickEvent.OnItemClick -> router.navigateTo(Screens.openFinishedOrder(event.orderId))
                is OrderHistoryAdapter.OrderClickEvent.OnRatingClick -> {
                    // The click is reported before the sheet opens. The sheet's answer arrives
                    // later through the listener registered in onCreate, because both use
                    // childFragmentManager.
                    utility.reportButtonClick(ReportButton.RATE_ORDER)
                    RatingOrderRedesignFragment.newInstance(event.orderId, event.ratingValue)
                        .show(childFragmentManager, "RatingOrderRedesign")
                }
                is OrderHistoryAdapter.OrderClickEvent.OnRepeatClick -> showRepeatOrderDialog(event.orderId)
            }
        }
    }

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var appRouter: Router

    private var stopListDialogRef: WeakReference<StopListDialog>? = null

    @InjectPresenter
    lateinit var presenter: OrdersHistoryPresenter

    @ProvidePresenter
    fun providePresenter() = presenter

    override fun getLayoutIdOrNull(): Int? = R.layout.fragment_orders_history

    // Endregion

    // Region Overrides
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so router, appRouter and the other injected fields
        // are set before any base-class setup runs.
        getComponent(MainInjector::class.java).injectOrdersHistory(this)
        super.onCreate(savedInstanceState)
        // This is registered once per fragment instance with the fragment as lifecycle owner. The
        // key must match the one the rating sheet sets its result under, or onRatingResult never
        // fires.
        childFragmentManager.setFragmentResultListener(
            "RatingOrderRedesign_request_key",
            this,
            FragmentResultListener(::onRatingResult)
        )
    }

    override fun onViewReady() {
        super.onViewReady()

        // The scroll view is padded below the navigation bar, the catalog button gets a margin
        // instead, and the toolbar is padded under the status bar.
        binding.scrollView.applyInsetter {
            type(navigationBars = true) {
                padding()
            }
        }

        binding.layoutEmptyOrders.toCatalogLayout.applyInsetter {
            type(navigationBars = true) {
                margin()
            }
        }

        binding.toolbarTitle.applyInsetter {
            type(statusBars = true) {
                padding()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        updateLoadingState(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbarTitle.setTitleText(getString(R.string.orders_history_title))
        binding.toolbarTitle.setOnClickListener(::onToolbarClick)
        binding.layoutEmptyOrders.toCatalogButton.setOnClickListener(::onEmptyCatalogClick)

        setupRecyclerView()

        // A real order id was passed, so that order is opened on top right away. This throws
        // ClassCastException unless the injected router is an OrderRouter at runtime.
        if (requireArguments().getInt(ARGS_ORDER_ID, NO_ORDER_ID) != NO_ORDER_ID) {
            (router as OrderRouter).showOrder(requireArguments().getInt(ARGS_ORDER_ID, Int.MIN_VALUE))
        }
        binding.componentConnectionError.refreshButton.setOnClickListener(::onRefreshClick)
    }
    // Endregion

    // Region Methods
    fun refreshOrders() {
        presenter.loadFirstPage()
    }

    // Endregion

    // Region Internals
    companion object {
        private val TAG: String = "mTAG " + OrdersHistoryFragment::class.java.simpleName

        // Marks that no order id was passed in the arguments
        private const val NO_ORDER_ID = -208410239
        private const val ARGS_ORDER_ID = "orderId"
        /**
         * A null orderId leaves the key out of the bundle, so the getInt in onViewCreated falls
         * back to NO_ORDER_ID and no order is opened.
         */
        fun newInstance(orderId: Int?) = OrdersHistoryFragment().apply {
            arguments = Bundle().apply {
                orderId?.let { this.putInt(ARGS_ORDER_ID, orderId) }
            }
        }
    }


    // Endregion
    private fun updateLoadingState(isLoading: Boolean) {
        // true only starts the shimmer and changes no visibility. false stops it, hides it and
        // shows the scroll view, so the list appears only after a false call.
        if (isLoading) {
            binding.layoutShimmer.root.startShimmer()
        } else {
            binding.layoutShimmer.root.stopShimmer()
            binding.layoutShimmer.root.setGone()
            binding.scrollView.setVisible()
        }
    }

    // Region Rating
    private fun onRatingResult(requestKey: String, result: Bundle) {
        // getInt gives 0 if the sheet did not put this key, and 0 is then passed to scrollToOrder.
        val orderId = result.getInt("RatingOrderRedesign_result_key")
        presenter.scrollToOrder(orderId)
    }

    // Endregion


    // Region Ui Callbacks
    private fun onToolbarClick(view: View) {
        router.exit()
    }

    private fun onEmptyCatalogClick(view: View) {
        appRouter.newRootScreen(Screens.openMainTabs())
    }

    private fun onRefreshClick(view: View) {
        refreshOrders()
    }
    // Endregion


    // Region OrderListView
    override fun showOrders(orders: List<Order>) {
        binding.layoutEmptyOrders.emptyLayout.setGone()
        adapter.submitList(orders)
        updateLoadingState(false)
    }

    override fun selectOrder(orderIndex: Int) {
        adapter.markFinished(orderIndex)
    }

    /**
     * Unlike showOrdersLoading, this leaves the screen through appRouter instead of showing the empty
     * layout.
     */
    override fun showEmptyOrders() {
        appRouter.exit()
    }

    override fun showOrdersLoading() {
        // Like showOrders, this ends the shimmer, so the scroll view becomes visible with the
        // empty-orders layout inside it.
        binding.layoutEmptyOrders.root.visibility = View.VISIBLE
        updateLoadingState(false)
    }

    override fun setProgressVisible(isVisible: Boolean) {
        // The connection error panel holds the refresh button wired in onViewCreated, which
        // reloads the first page.
        binding.componentConnectionError.root.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setLoadingVisible(isVisible: Boolean) {
        binding.loadingView.root.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setRefreshing(isRefreshing: Boolean) {
        binding.paginationProgress.visibility = if (isRefreshing) View.VISIBLE else View.GONE
    }

    override fun setFilterVisible(isAdd: Boolean) {
        if (isAdd) {
            // Paging works off the outer NestedScrollView, because the RecyclerView has nested
            // scrolling turned off in setupRecyclerView.
            binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                onScrolledToBottom(v, scrollX, scrollY, oldScrollX, oldScrollY)
            })
        } else {
            // The cast picks NestedScrollView's own listener overload, because a bare null would
            // match both it and View's setOnScrollChangeListener.
            binding.scrollView.setOnScrollChangeListener(null as NestedScrollView.OnScrollChangeListener?)
        }
    }

    override fun showOrderStops(orderId: Int, stopList: List<CartItem2>) {
        val stopListDialog = StopListDialog.newInstance(
            getString(R.string.stop_list_dialog_message),
            stopList.map { it.toModel() },
            getString(R.string.ingredient_agreement_cancel),
            getString(R.string.ingredient_agreement_confirm)
        )
        // Only a weak reference is kept, so this field does not keep a dismissed dialog in memory.
        stopListDialogRef = WeakReference(stopListDialog)
        // Confirming repeats the order with the cart replaced and the stopped items removed.
        // Declining drops the reference, resets the stack to the main tabs and closes the dialog.
        stopListDialog.setOnResultListener { confirmed ->
            if (confirmed)  {
                presenter.repeatOrder(orderId, isReplaceCart = true, isRemoveItems = true)
            } else  {
                stopListDialogRef = null
                appRouter.newRootScreen(Screens.openMainTabs())
                stopListDialog.dismiss()
            }
        }
        stopListDialog.show(childFragmentManager, "StopListDialog")
    }
    // Endregion

    // Region Pagination internals
    // Requests the next page once the content end has been scrolled past
    private fun onScrolledToBottom(
        v: NestedScrollView?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // Without a view there is nothing to measure, so the event is ignored.
        val viewRecyclerView = v ?: return

        val view = viewRecyclerView.getChildAt(viewRecyclerView.childCount - 1)

        // This compares the last child's bottom with the visible bottom edge. With bottom 2000,
        // height 800 and scrollY 1250, diff is 2000 − 2050 = −50, so the next page is requested.
        // Any scroll event while diff stays negative calls loadNextPage again.
        val diff = (view.bottom - (viewRecyclerView.height + viewRecyclerView.scrollY))
        if (diff < 0) {
            presenter.loadNextPage()
        }

    }

    private fun setupRecyclerView() {
        // With nested scrolling off, the list scrolls together with the outer scroll view, whose
        // scroll events drive paging.
        binding.ordersHistoryRecyclerView.isNestedScrollingEnabled = false
        binding.ordersHistoryRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.ordersHistoryRecyclerView.adapter = adapter
        // The callback is true for every position except 0, so the first item gets no section
        // divider.
        binding.ordersHistoryRecyclerView.addItemDecoration(
            SectionItemDecoration(
                sectionCallback = { position -> position > 0 },
                divider = DividerDecoration(requireContext())
            )
        )
    }

    // Endregion

    // Region Repeat order
    private fun showRepeatOrderDialog(orderId: Int) {
        RepeatOrderDialog.create()
            .show(childFragmentManager, "repeat_order")
        // Setting a listener for an existing key replaces the old one, so only the orderId of the
        // latest dialog is captured.
        childFragmentManager.setFragmentResultListener(
            "repeat_order",
            this,
            FragmentResultListener { resultKey, result -> onRepeatOrderResult(orderId, resultKey, result) }
        )
    }

    private fun onRepeatOrderResult(orderId: Int, requestKey: String, result: Bundle) {
        // A missing value falls back to 2, so only an explicit 1 under this key repeats the order.
        if (requestKey == "repeat_order" && result.getInt("repeat_order", 2) == 1) {
            presenter.repeatOrder(orderId, true)
        }
    }

    // Endregion

}
