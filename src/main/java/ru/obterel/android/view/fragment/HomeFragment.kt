/*
 * Runs the home screen of the catalog as the view for a Moxy presenter. The presenter pushes data
 * in through the CatalogView callbacks: the catalog grid, category tabs, banners, current orders,
 * delivery line, address, cart button and rating sheet. User actions go back to the presenter, the
 * main router or the parent tabs fragment. The categorySyncEnabled flag decides whether catalog
 * scrolling may move the selected tab. It is set by a user drag and cleared by programmatic jumps.
 * Several selection and progress calls can arrive before their lists hold data. Those calls
 * register one-shot adapter observers and run again once rows are inserted.
 */
package ru.obterel.android.view.fragment

import android.os.Bundle
import android.text.BidiFormatter
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.dvfx.upsushi.R
import ru.obterel.android.databinding.FragmentHomeNewBinding
import ru.obterel.android.presenter.catalog.HomePresenter
import ru.obterel.android.view.dialog.CartItemDialog
import ru.obterel.android.view.dialog.SearchDishDialog
import ru.obterel.android.view.dialog.SortCatalogDialog
import app.navigation.Screens
import app.dialog.injection.NewUpdateHomeDialog
import app.dialog.injection.StopListDialog2
import app.view.base.BaseFragment
import app.view.base.viewBinding
import app.view.CatalogView
import app.login.withMainTabs
import app.util.ui.dpToPx
import app.util.ui.setGone
import app.util.ui.setVisible
import app.util.ui.scrollToPositionTop
import app.support.DateFormatter
import app.support.MarketLauncher
import app.ui.modal.CheckAddressModal
import app.ui.modal.DeliveryTimeModal
import app.domain.model.Cart
import app.domain.model.Delivery
import app.domain.model.Order
import app.domain.model.PromoPage
import app.domain.model.ScoreOrderInfo
import app.common.queue.DeliveryInfo
import app.di2.MainInjector
import app.cart.ui.CatalogAdapter
import app.ui.adapters.BannerAdapter
import app.ui.adapters.CatalogAdapter as CurrentOrdersAdapter
import app.catalog3.CartItem
import app.catalog.model.CatalogHorizontalModel
import app.catalog.model2.CatalogCategoryAdapterModel
import app.catalog.model2.CatalogItemAdapterModel
import app.catalog.model2.CatalogSubcategoryAdapterModel
import ui.adapter.CategoryAdapter
import grid.CatalogSpacingDecoration
import decorations.SpacingDecoration
import dev.chrisbanes.insetter.applyInsetter
import androidx.transition.Fade
import androidx.transition.TransitionManager
import java.util.Date

/**
 * Implements CatalogView, so every override below is a presenter callback. The adapters are lazy
 * and are first touched in setupLists, after the view exists.
 */
class HomeFragment : BaseFragment(),
    CatalogView {

    /**
     * providePresenter returns this field itself, so it must already hold an instance when Moxy
     * asks for the presenter. Reading it before that throws UninitializedPropertyAccessException.
     */
    @InjectPresenter
    lateinit var presenter: HomePresenter

    companion object Factory {

        /**
         * Bundle keys for the optional initial selection. providePresenter reads them back with
         * Int.MIN_VALUE as the default.
         */
        private const val PRODUCT_ARG = "ru.dvfx.upsushiCATALOG.PRODUCT_ID"
        private const val CATEGORY_ARG = "ru.dvfx.upsushiCATALOG.CATEGORY_ID"

        /**
         * Only non-null ids are stored. For example, newInstance(12, null) writes just the
         * category key, and providePresenter later passes (12, Int.MIN_VALUE). The arguments
         * bundle is always set here, even when both ids are null.
         */
        fun newInstance(categoryId: Int?, productId: Int?): HomeFragment {
            val fragment = HomeFragment()
            val arguments = Bundle(2)
            productId?.let {
                arguments.putInt(PRODUCT_ARG, it)
            }
            categoryId?.let {
                arguments.putInt(CATEGORY_ARG, it)
            }
            fragment.arguments = arguments
            return fragment
        }
    }

    private val binding: FragmentHomeNewBinding by viewBinding(FragmentHomeNewBinding::bind)

    // Sync category tabs while scrolling product list.
    private var categorySyncEnabled = false

    /**
     * Assigned only in setupRatingBottomSheet, which showScoreInfo calls before it registers the
     * listeners that use it.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>

    /**
     * The horizontal-catalog flag is read once, on first access, so later changes to it do not
     * reach this adapter instance. Row actions and tag chips route to onCatalogAction and
     * onCatalogTagClick.
     */
    private val catalogAdapter by lazy {
        CatalogAdapter(
            cache.isHorizontalCatalog,
            ::onCatalogAction,
            ::onCatalogTagClick,
        )
    }

    /**
     * Tapping a tab scrolls the catalog to the first row of that category.
     */
    private val categoryAdapter by lazy {
        CategoryAdapter(::scrollCatalogToCategory)
    }

    /**
     * Lazy so that one listener instance exists; setupCatalogList attaches it to the catalog list.
     */
    private val scrollListener by lazy { createScrollListener() }

    private val bannerAdapter by lazy { BannerAdapter() }

    /**
     * The orders list uses a different adapter class, imported under an alias so it does not clash
     * with the cart catalog adapter. Tapping an order opens it through the router.
     */
    private val ordersAdapter by lazy {
        CurrentOrdersAdapter(::openOrder)
    }

    /**
     * Listeners are wired before the lists get adapters. The 30dp elevation draws the
     * connection-error and empty-message overlays above their sibling views.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
        setupLists()
        binding.componentConnectionError.internetConnectionError.elevation = dpToPx(30).toFloat()
        binding.layoutEmptyMessage.root.elevation = dpToPx(30).toFloat()
    }

    /**
     * The loading flag is always applied. Count, total and minimum amount are refreshed only when
     * the cart has items. An empty cart keeps the old texts but hides the button and gives back
     * the navigation-bar padding.
     */
    override fun showCart(cart: Cart) {
        val hasProducts = cart.items.isEmpty().not()
        binding.btnToCart.apply {
            isLoading = cart.isUpdating
            if (hasProducts) {
                setCartItemCount(cart.itemsCountText)
                setTotalAmount(cart.totalAmountClean)
                updateMinimumAmount(cart.minimumAmount, cart.productsPrice)
            }
        }
        setCartButtonVisible(hasProducts)
        updateCartPadding(hasProducts)
    }

    /**
     * Sets the same burger icon that showUnreadMessages sets, so whichever of the two is called
     * last decides the icon.
     */
    override fun setBlocking(show: Boolean) {
        binding.btnBurger.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                if (show) {
                    R.drawable.ic_burger_l_with_notifications
                } else {
                    R.drawable.ic_burger_l_no_notifications
                },
            ),
        )
    }

    /**
     * The list is submitted even when empty, so old rows are cleared while the empty-message
     * overlay is shown.
     */
    override fun showCatalog(
        catalog: List<Triple<CatalogCategoryAdapterModel, List<CatalogSubcategoryAdapterModel>, List<CatalogItemAdapterModel>>>,
    ) {
        setEmptyMessageVisible(catalog.isEmpty())
        catalogAdapter.submitCatalog(catalog)
    }

    /**
     * The delivery line and the orders row are mutually exclusive. With more than one order, the
     * layout manager becomes a horizontal linear one; with 0 or 1 order it is left as it was, so
     * once switched it stays horizontal.
     */
    override fun showOrders(orders: List<Order>) {
        binding.tvDeliveryInfo.isVisible = orders.isNotEmpty().not()
        binding.rvCurrentOrders.isVisible = orders.isNotEmpty()
        if (orders.size > 1) {
            binding.rvCurrentOrders.layoutManager =
                object : LinearLayoutManager(requireContext(), HORIZONTAL, false) {}
        }
        ordersAdapter.submitList(orders)
    }

    /**
     * When showing, or when the catalog already has rows, visibility is set at once. A hide
     * request while the catalog is still empty is delayed until the category adapter first inserts
     * items. The observer then removes itself and hides the shimmer.
     */
    override fun showProgress(show: Boolean) {
        val shimmer = binding.shimmer
        if (show || catalogAdapter.currentList.isNotEmpty()) {
            shimmer.root.isVisible = show
        } else {
            // Hide the shimmer once the categories arrive.
            categoryAdapter.registerAdapterDataObserver(
                object : RecyclerView.AdapterDataObserver() {
                    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                        categoryAdapter.unregisterAdapterDataObserver(this)
                        shimmer.root.isVisible = show
                    }
                }
            )
        }
    }

    override fun showRefresh(show: Boolean) {
        binding.componentConnectionError.internetConnectionError.isVisible = show
    }

    /**
     * A product id takes priority over a category id, and with both null nothing happens. If the
     * catalog is empty, the call is replayed on the first insertion into the catalog adapter. The
     * replay checks again and removes its own observer. No adapter means no retry.
     */
    override fun selectProduct(
        categoryId: Int?,
        productId: Int?,
    ) {
        val catalog = catalogAdapter.currentList

        if (catalog.isNotEmpty()) {
            when {
                productId != null -> scrollToProduct(categoryId, productId)
                categoryId != null -> selectCategory(categoryId)
            }
        } else {
            binding.rvCatalog.adapter?.let { adapter ->
                // Retry once the catalog has been filled.
                adapter.registerAdapterDataObserver(
                    object : RecyclerView.AdapterDataObserver() {
                        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                            adapter.unregisterAdapterDataObserver(this)
                            selectProduct(categoryId, productId)
                        }
                    }
                )
            }
        }
    }

    /**
     * Shown on the activity's fragment manager rather than this fragment's child manager.
     */
    override fun showStops(stopList: List<CartItem>) {
        StopListDialog2.newInstance(stopList, false)
            .show(requireActivity().supportFragmentManager, "StopListNewDialog.TAG")
    }

    /**
     * Dismissing the dialog ends the presenter's progress, and the cache records that the modal
     * was shown. The result listener is bound to this fragment's lifecycle. A true result opens
     * the store page.
     */
    override fun showEmpty() {
        NewUpdateHomeDialog.newInstance("catalog_main").also {
            it.show(childFragmentManager, "NewUpdateHomeDialog")
            it.setOnDismissListener { presenter.hideProgress() }
        }
        cache.markUpdateModalShown()
        childFragmentManager.setFragmentResultListener(
            "NewUpdateHomeDialog.REQUEST_KEY",
            this,
        ) { _: String, b: Bundle ->
            if (b.getBoolean("NewUpdateHomeDialog.RESULT_KEY")) {
                openMarketPage()
            }
        }
    }

    override fun showCategories(categories: List<CatalogCategoryAdapterModel>) {
        categoryAdapter.submitList(categories)
    }

    /**
     * The line is visible only while the orders row is gone, which matches showOrders. A null date
     * builds no DeliveryInfo, so the previous text and icon stay in place.
     */
    override fun setDeliveryTime(deliveryType: Delivery.DeliveryType, deliveryDate: Date?, deliveryTime: Int?) {
        binding.tvDeliveryInfo.also {
            it.isVisible = binding.rvCurrentOrders.isGone
            val deliveryInfo = if (deliveryDate != null) {
                DeliveryInfo(deliveryType, deliveryDate, deliveryTime)
            } else null
            if (deliveryInfo != null) {
                it.text = deliveryInfo.describe(requireContext())
                TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    it,
                    deliveryInfo.getIcon(requireContext()),
                    null,
                    null,
                    null,
                )
            }
        }
    }

    /**
     * Does nothing while the delivery line is hidden, that is, while current orders are shown. The
     * modal receives the delivery type as its ordinal, and its dismissal ends the presenter's
     * progress.
     */
    override fun updateDeliveryTime(deliveryType: Delivery.DeliveryType, deliveryDate: Date?, deliveryTime: Int?) {
        if (binding.tvDeliveryInfo.isGone) return
        DeliveryTimeModal.newInstance(deliveryType.ordinal, deliveryDate, deliveryTime)
            .also {
                it.show(childFragmentManager, "DeliveryTimeModal")
                it.setDismissListener { presenter.hideProgress() }
            }
    }

    /**
     * Example: street "Main", number "5" and a non-empty city give the city_short string, a space,
     * then "Main,", and the number view shows "5". An empty city gives "Main,". An empty number
     * drops the comma and hides the number view.
     */
    override fun showAddressFields(street: String, number: String, cityName: String) {
        val prefix = if (cityName.isEmpty()) {
            ""
        } else {
            getString(R.string.city_short, cityName)
        }
        val streetTitle = if (prefix.isBlank()) {
            street
        } else {
            "$prefix $street"
        }.run {
            if (number.isNotEmpty()) {
                "$this,"
            } else {
                this
            }
        }
        binding.apply {
            tvAddressStreet.text = streetTitle
            tvAddressNumber.isVisible = number.isNotEmpty()
            tvAddressNumber.text = number
        }
    }

    override fun getLayoutIdOrNull(): Int = R.layout.fragment_home_new

    /**
     * Status-bar inset becomes top padding of the root. Navigation-bar inset becomes bottom
     * padding of the catalog and rating sheet and bottom margin of the cart button.
     * updateCartPadding later replaces the catalog's bottom padding while the cart button is
     * visible.
     */
    override fun setupInsets() {
        binding.root.applyInsetter {
            type(statusBars = true) {
                padding(top = true)
            }
        }
        binding.rvCatalog.applyInsetter {
            type(navigationBars = true) {
                padding(bottom = true)
            }
        }
        binding.btnToCart.applyInsetter {
            type(navigationBars = true) {
                margin(bottom = true)
            }
        }
        binding.ratingOrder.root.applyInsetter {
            type(navigationBars = true) {
                padding(bottom = true)
            }
        }
    }

    private fun openSearchDish() {
        SearchDishDialog.create().show(childFragmentManager, "ru.dvfx.upsushiTAG.SEARCH.DISH")
    }

    private fun openSortCatalog() {
        SortCatalogDialog.newInstance().show(childFragmentManager, "ru.dvfx.upsushiTAG.SORT.CATALOG")
    }

    override fun showPages(pageId: Int, pageIdArray: IntArray) {
        mainRouter.navigateTo(Screens.openPage(pageId, pageIdArray))
    }

    /**
     * The injector runs before super.onCreate, because providePresenter reads the presenter field
     * during Moxy's setup.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        getComponent(MainInjector::class.java).injectHome(this)
        super.onCreate(savedInstanceState)
    }

    @ProvidePresenter
    fun providePresenter(): HomePresenter {
        // Arguments are non-null whenever the fragment was built by newInstance. A missing id
        // arrives as Int.MIN_VALUE, so the presenter gets both values in every such case.
        if (arguments != null) {
            presenter.setPendingSelection(
                requireArguments().getInt(
                    CATEGORY_ARG,
                    Int.MIN_VALUE,
                ),
                requireArguments().getInt(
                    PRODUCT_ARG,
                    Int.MIN_VALUE,
                ),
            )
        }

        return presenter
    }

    /**
     * The sorted-catalog subscription lives only between onResume and onPause, so catalog updates
     * reach this view only while it is resumed.
     */
    override fun onPause() {
        super.onPause()
        presenter.unsubscribeCatalog()
    }

    override fun onResume() {
        super.onResume()
        presenter.subscribeSortedCatalog()
    }

    // Selects the category of the first visible catalog item.
    private fun syncCategoryWithScroll(lm: RecyclerView.LayoutManager?) {
        // Only a user drag enables syncing. Programmatic jumps clear the flag, so rows passing by
        // during a jump do not move the selected tab.
        if (lm !is LinearLayoutManager || !categorySyncEnabled) return

        // NO_POSITION comes back when no row is fully visible, for example when one row is taller
        // than the list; the tab then stays unchanged.
        val firstVisiblePosition = lm.findFirstCompletelyVisibleItemPosition()
        if (firstVisiblePosition == RecyclerView.NO_POSITION) return

        val catId = catalogAdapter.getCategoryIdAt(firstVisiblePosition)
        if (catId == categoryAdapter.getSelectedCategoryId()) return

        val catPosition = categoryAdapter.currentList
            .indexOfFirst { it.id == catId }
        // A negative index means the row's category has no tab, and an equal index means the tab
        // is already selected; both leave the strip alone.
        if (catPosition < 0 || catPosition == categoryAdapter.selectedPosition) return

        categoryAdapter.selectPosition(catPosition)

        val catRv = binding.rvCategory
        catRv.scrollToPositionTop(catPosition)
    }

    /**
     * Downward scrolling (dy > 0) collapses the stories header. expandStories handles dy < 0, so
     * for any one scroll event at most one of the two acts.
     */
    private fun collapseStories(dy: Int) =
        binding.cntrMotionLayout.run {
            if (currentState == R.id.transition_stories && dy > 0) {
                transitionToState(R.id.transition_collapsed)
            }
        }

    private fun expandStories(dy: Int) =
        binding.cntrMotionLayout.run {
            if (currentState == R.id.transition_collapsed && dy < 0) {
                transitionToState(R.id.transition_stories)
            }
        }

    // Only if user reaches top again.
    private fun restoreStoriesTransition(verticalOffset: Int) =
        binding.cntrMotionLayout.run {
            // computeVerticalScrollOffset returns 0 only when the list is at its very top. The
            // start transition is set, not run, so the header waits for the next gesture.
            if (verticalOffset == 0) {
                setTransition(R.id.transition_start)
            }
        }

    /**
     * Programmatic scrollToPosition calls still produce onScrolled events but no
     * SCROLL_STATE_DRAGGING, so only a finger drag turns tab syncing back on.
     */
    private fun createScrollListener() = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                categorySyncEnabled = true
            }
        }

        // Runs on every scroll step: tab sync first, then the header motion in both directions,
        // then the top-of-list reset.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            syncCategoryWithScroll(recyclerView.layoutManager)
            collapseStories(dy)
            expandStories(dy)
            restoreStoriesTransition(recyclerView.computeVerticalScrollOffset())
        }
    }

    /**
     * Replays itself on the first insertion into the category adapter when the tabs are empty. An
     * id with no tab does nothing.
     */
    private fun selectCategory(categoryId: Int) {
        if (categoryAdapter.currentList.isEmpty()) {
            // Retry once the categories have been filled.
            categoryAdapter.registerAdapterDataObserver(
                object : RecyclerView.AdapterDataObserver() {
                    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                        categoryAdapter.unregisterAdapterDataObserver(this)
                        selectCategory(categoryId)
                    }
                }
            )
        } else {
            val index = categoryAdapter.currentList.indexOfFirst { it.id == categoryId }
            if (index > -1) {
                categoryAdapter.selectPosition(index)
                binding.rvCatalog.scrollToPosition(index)
                // Scroll catalog
                scrollCatalogToCategory(categoryId)
            }
        }
    }

    /**
     * Clears syncing so the jump does not reselect tabs, and it stays off until the next drag,
     * even when no row matches. The tab strip is scrolled to the selected position already held by
     * the category adapter. The catalog is scrolled to the first row whose category matches.
     */
    private fun scrollCatalogToCategory(categoryId: Int) {
        categorySyncEnabled = false
        val index =
            catalogAdapter.currentList
                .indexOfFirst { it.itemCategoryId == categoryId }
        if (index >= 0) {
            if (binding.cntrMotionLayout.currentState == R.id.transition_expanded) {
                binding.cntrMotionLayout.transitionToEnd()
            }

            // Category select
            binding.rvCategory.scrollToPositionTop(categoryAdapter.selectedPosition)
            // Catalog scroll
            binding.rvCatalog.scrollToPositionTop(index)
        }
    }

    /**
     * Looks for a flat product row first and puts it at the top with zero offset. Failing that,
     * and given a category, it goes to the category's horizontal block. The header always moves to
     * its end state and the product dialog always opens, even when no row was found.
     */
    private fun scrollToProduct(categoryId: Int?, productId: Int) {
        val lm = binding.rvCatalog.layoutManager as? LinearLayoutManager
        val productIndex = catalogAdapter.currentList.indexOfFirst {
            (it is CatalogItemAdapterModel)
                    && it.id == productId
        }
        if (productIndex > -1) {
            lm?.scrollToPositionWithOffset(productIndex, 0)
        } else if (categoryId != null) {
            scrollToCatalogCategory(categoryId, productId)
        }
        binding.cntrMotionLayout.transitionToEnd()

        showCartItemDialog(productId)
    }

    /**
     * Jumps to the category's horizontal block, then scrolls the nested list once a child is
     * attached. Lookup happens then because the block's view holder may not exist until layout.
     * The listener removes itself on the first attach or detach, whether or not the holder was
     * found.
     */
    private fun scrollToCatalogCategory(categoryId: Int, productId: Int) {
        val categoryIndex =
            catalogAdapter.currentList
                .indexOfFirst {
                    (it is CatalogHorizontalModel) &&
                            it.itemCategoryId == categoryId
                }
        if (categoryIndex > -1) {
            binding.rvCatalog.layoutManager?.scrollToPosition(
                categoryIndex,
            )
            binding.rvCatalog.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
                override fun onChildViewAttachedToWindow(v: View) {
                    val holder = binding.rvCatalog.findViewHolderForAdapterPosition(categoryIndex)
                    ((holder as? CatalogAdapter.HorizontalViewHolder))
                        ?.also { hv ->
                            var productIndex = 0
                            // The counter grows for each non-matching item before the match. For
                            // items [A, B, C] and product B it ends at 1, indexOfFirst also gives
                            // 1, and they agree, so 1 is used. Without a match the result is -1.
                            productIndex = hv.itemAdapter.currentList
                                .indexOfFirst { item ->
                                    (item.id == productId).also { selected ->
                                        if (!selected) {
                                            productIndex++
                                        }
                                    }
                                }.run {
                                    if (this == productIndex) {
                                        productIndex
                                    } else {
                                        -1
                                    }
                                }

                            hv.binding.recycler.scrollToPosition(
                                productIndex
                            )
                        }
                    binding.rvCatalog.removeOnChildAttachStateChangeListener(this)
                }

                override fun onChildViewDetachedFromWindow(v: View) {
                    binding.rvCatalog.removeOnChildAttachStateChangeListener(this)
                }
            })
        }
    }

    /**
     * While the cart button is shown, the catalog's bottom padding equals the button height plus
     * its bottom and top margins, so the last rows can scroll clear of it. For example, 56 + 16 +
     * 8 gives 80px. Before the button is laid out, its height is not final, so a one-shot layout
     * listener applies the same sum later. Hiding the button restores the navigation-bar inset
     * padding.
     */
    private fun updateCartPadding(visible: Boolean) {
        if (visible) {
            binding.btnToCart.run {
                if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                    binding.rvCatalog.setPadding(
                        binding.rvCatalog.paddingLeft,
                        binding.rvCatalog.paddingTop,
                        binding.rvCatalog.paddingRight,
                        (height + ((layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)) +
                                ((layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0),
                    )
                } else {
                    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int,
                        ) {
                            v.removeOnLayoutChangeListener(this)
                            binding.rvCatalog.setPadding(
                                binding.rvCatalog.paddingLeft,
                                binding.rvCatalog.paddingTop,
                                binding.rvCatalog.paddingRight,
                                (v.height +
                                        ((v.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)) +
                                        ((v.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0),
                            )
                        }
                    })
                }
            }
        } else {
            binding.rvCatalog.applyInsetter {
                type(navigationBars = true) {
                    padding(bottom = true)
                }
            }
        }
    }

    /**
     * Acts only when the visibility actually changes. The 300ms fade targets just the button. It
     * must begin before the visibility change, because beginDelayedTransition animates the changes
     * made after it.
     */
    private fun setCartButtonVisible(visible: Boolean) {
        binding.btnToCart.apply {
            if (visibility == View.VISIBLE != visible) {
                TransitionManager.beginDelayedTransition(
                    binding.root,
                    Fade().also {
                        it.setDuration(300L)
                        it.addTarget(this)
                    },
                )
                visibility = if (visible) View.VISIBLE else View.GONE
            }
        }
    }

    private fun setEmptyMessageVisible(visible: Boolean) {
        binding.layoutEmptyMessage.root.apply {
            visibility = if (visible) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    /**
     * Opens the product dialog from this screen. The class's canonical name is one of its
     * arguments, and orEmpty covers a null name.
     */
    private fun showCartItemDialog(productId: Int) {
        CartItemDialog()
            .apply {
                arguments = CartItemDialog.argsNew(
                    productId,
                    null,
                    null,
                    false,
                    HomeFragment::class.java.canonicalName.orEmpty(),
                    true,
                )
            }
            .show(childFragmentManager, "CartItemDialog")
    }

    private fun setupLists() {
        setupCatalogList()
        setupCategoryList()
        setupStoriesList()
        setupOrdersList()
    }

    /**
     * Two columns: a product row takes one column, and every other row type, or a position with no
     * row, takes both. For example, [header, product, product, block] lays out as a full-width
     * header, two products side by side, then a full-width block.
     */
    private fun setupCatalogList() {
        binding.rvCatalog.apply {
            val gridLayoutManager = GridLayoutManager(context, 2)
            // Products take one column, every other row spans the full width.
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int =
                    if ((adapter as? CatalogAdapter)?.currentList?.getOrNull(position) is CatalogItemAdapterModel) 1 else 2
            }
            layoutManager = gridLayoutManager

            addItemDecoration(CatalogSpacingDecoration(resources.getDimensionPixelOffset(R.dimen.default_margin)))
            adapter = catalogAdapter

            addOnScrollListener(scrollListener)
        }
    }

    private fun setupCategoryList() {
        binding.rvCategory.also {
            it.adapter = categoryAdapter
        }
    }

    private fun setupOrdersList() {
        binding.rvCurrentOrders.also {
            it.adapter = ordersAdapter
            it.addItemDecoration(
                SpacingDecoration(
                    it.resources.getDimensionPixelOffset(
                        R.dimen.default_padding_half,
                    ),
                ),
            )
        }
    }

    /**
     * The burger and cart buttons act through the parent fragment's main tabs and do nothing
     * without a parent. Both retry buttons reset the presenter.
     */
    private fun setupClickListeners() {
        binding.btnBurger.setOnClickListener {
            parentFragment?.let { parent ->
                parent.withMainTabs {
                    openDrawer()
                }
            }
        }
        binding.tvDeliveryInfo.setOnClickListener {
            presenter.showCurrentCart()
        }
        binding.cntrAddress.setOnClickListener {
            openDeliveryFlow()
        }
        binding.btnFilter.setOnClickListener {
            openSortCatalog()
        }
        binding.btnToCart.setOnClickListener {
            openCartFromTabs()
        }
        binding.etSearch.setOnClickListener {
            openSearchDish()
        }
        bannerAdapter.setListener { banner ->
            presenter.showPages(banner)
        }
        binding.componentConnectionError.btnRetry.setOnClickListener {
            presenter.reset()
        }
        binding.layoutEmptyMessage.btnRetry.setOnClickListener {
            presenter.reset()
        }
    }

    private fun openDeliveryFlow() {
        mainRouter.navigateTo(Screens.openDeliveryFlow(true))
    }

    /**
     * Shows the address check using the street and number texts currently on screen, and dismissal
     * ends the presenter's progress. A false result means the address is not confirmed, and it
     * opens the delivery flow.
     */
    override fun hideCatalogLoading() {
        CheckAddressModal.newInstance(
            binding.tvAddressStreet.text.toString(),
            binding.tvAddressNumber.text.toString(),
        ).also {
                modal ->
            modal.show(childFragmentManager, "CheckAddressModal")
            modal.setDismissListener { presenter.hideProgress() }
        }
        childFragmentManager.setFragmentResultListener(
            "ru.dvfx.upsushi.CheckAddressModal.REQUEST_KEY",
            this,
        ) { _, b ->
            val currentAddress = b.getBoolean("ru.dvfx.upsushi.CheckAddressModal.RESULT_KEY")
            if (!currentAddress) {
                openDeliveryFlow()
            }
        }
    }

    /**
     * Banner spacing uses two offsets, the short margin and the quarter margin.
     */
    private fun setupStoriesList() {
        binding.rvStories.also {
            it.adapter = bannerAdapter
            it.addItemDecoration(
                SpacingDecoration(
                    it.resources.getDimensionPixelOffset(R.dimen.default_margin_short),
                    it.resources.getDimensionPixelOffset(R.dimen.default_margin_quart),
                ),
            )
        }
    }

    /**
     * The sheet behavior is created first because the rating bar and scroll listeners below use
     * it. Changing the rating sets the sheet state and opens the rating dialog with the chosen
     * value.
     */
    override fun showScoreInfo(scoreOrderInfo: ScoreOrderInfo) {
        binding.setupRatingBottomSheet()

        binding.apply {
            ratingOrder.apply {
                date.text = DateFormatter.formatPattern(
                    DateFormatter.DatePattern.DATE_DAY_SHORT_MONTH_YEAR,
                    scoreOrderInfo.date,
                )

                // Wraps the number in BidiFormatter so that "№" and the digits keep their order in
                // right-to-left text.
                orderNumber.text = BidiFormatter.getInstance()
                    .unicodeWrap(String.format("№ %s", scoreOrderInfo.number))
                productsImages.setPhotos(scoreOrderInfo.photos)
                ratingScoreOrder.setOnRatingBarChangeListener { _, rating, _ ->
                    bottomSheetBehavior.setState(5)

                    openRatingDialog(
                        scoreOrderInfo.orderId,
                        rating,
                    )
                }
            }

            ratingContainer.setVisible()
        }

        val catalogList = binding.rvCatalog
        // Reveal the rating sheet once the user starts scrolling the catalog.
        catalogList.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Only downward scrolling reveals the sheet, and the listener removes itself
                    // after doing so once.
                    if (dy > 0) {
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                        catalogList.removeOnScrollListener(this)
                    }
                }
            },
        )
    }

    private fun openRatingDialog(orderId: Int, rating: Float) =
        RatingOrderRedesignFragment.newInstance(
            orderId,
            rating,
        ).show(childFragmentManager, "RatingOrderRedesign")

    override fun showStories(stories: List<PromoPage>) {
        binding.rvStories.isVisible = stories.isNotEmpty()
        bannerAdapter.setItems(stories)
    }

    private fun openMarketPage() {
        MarketLauncher.openMarket(requireContext())
    }

    /**
     * A zero peek height with collapsing skipped keeps the sheet between its expanded and hidden
     * states. Reaching the hidden state sets the whole rating container to gone.
     */
    private fun FragmentHomeNewBinding.setupRatingBottomSheet() {
        bottomSheetBehavior = BottomSheetBehavior.from(ratingOrder.ratingOrderBottomSheet).apply {
            setState(5)
            setPeekHeight(0)
            setSkipCollapsed(true)

            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        BottomSheetBehavior.STATE_HIDDEN -> ratingContainer.setGone()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }
    }

    private fun openCartFromTabs() {
        parentFragment?.let { parent ->
            parent.withMainTabs {
                openCart()
            }
        }
    }

    /**
     * The menu has unread support messages: the burger shows the notification mark.
     */
    override fun showUnreadMessages(exist: Boolean) {
        binding.btnBurger.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                if (exist) R.drawable.ic_burger_l_with_notifications else R.drawable.ic_burger_l_no_notifications,
            ),
        )
    }

    /**
     * Opening a row shows the product dialog. Add and remove go to the presenter with the tapped
     * item.
     */
    private fun onCatalogAction(action: CatalogAdapter.Action) {
        when (action) {
            is CatalogAdapter.Action.Open -> showCartItemDialog(action.item.id)
            is CatalogAdapter.Action.Add -> presenter.addToCart(action.item)
            is CatalogAdapter.Action.Remove -> presenter.removeFromCart(action.item)
        }
    }

    /**
     * A subcategory chip filters its category; the "all" chip comes with a null tag.
     */
    private fun onCatalogTagClick(categoryId: Int?, tagId: Int?) {
        if (categoryId != null) presenter.filterCatalog(categoryId, tagId)
    }

    private fun openOrder(orderId: Int) {
        mainRouter.navigateTo(Screens.openOrder(orderId))
    }
}
