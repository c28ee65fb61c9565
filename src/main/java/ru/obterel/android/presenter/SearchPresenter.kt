/*
 * Drives the search screen. On first attach it starts three independent requests, for the cart,
 * the saved search history and recommended products, and each Callback pushes its result to the
 * view state. Typed text goes to searchDishes, which cancels any pending search. An empty query
 * falls back to history and recommendations; any other query runs a delayed search. The cart field
 * is refreshed by every successful add or remove and is used to mark search results with
 * quantities already in the cart, while add and remove calls highlight the item around the request
 * and report analytics on success.
 */
package ru.obterel.android.presenter

import app.usecase5.CheckPhoneUseCase
import app.usecase5.SearchHistoryUseCase
import analytics.CompositeEventReporter
import callback.Callback
import catalog.GetCategoryByIdUseCase
import catalog.GetRecommendedProductsUseCase
import catalog.SearchUseCase
import app.domain.model.Cart
import app.domain.model.CatalogCategory2
import app.domain.model.CatalogItem
import app.domain.model.SearchHistory
import app.mapper.ProductMapper
import moxy.InjectViewState
import app.catalog3.CatalogItemModel
import ru.obterel.android.view.dialog.SearchDishDialog
import app.cart.usecase.DecrementCartItemUseCase
import app.cart.usecase.GetCartUseCase
import app.cart.usecase.IncrementCartItemUseCase
import app.cart.usecase.ObserveCartUseCase
import app.view.SearchView

/**
 * Управление вводом, историей и выдачей результатов поиска.
 */
@InjectViewState
class SearchPresenter(
    private val addCartItemUseCase: IncrementCartItemUseCase,
    private val searchUseCase: SearchUseCase,
    private val cartSubject: ObserveCartUseCase,
    private val getLastObtainedCartUseCase: GetCartUseCase,
    private val mapper: ProductMapper,
    private val removeCartItemUseCase: DecrementCartItemUseCase,
    private val getSearchHistoryUseCase: SearchHistoryUseCase,
    private val removeUserSearchHistoryUseCase: CheckPhoneUseCase,
    private val getCategoryByIdUseCase: GetCategoryByIdUseCase,
    private val getRecommendedProductsUseCase: GetRecommendedProductsUseCase,
    private val catalogItemModelMapper: ProductMapper,
    private val analyticsUtility: CompositeEventReporter
) : BasePresenter<SearchView>() {

    /**
     * Last raw search result list, replaced on every successful search and emptied by clearSearch.
     */
    private var searchResults: List<CatalogItem> = emptyList()
    /**
     * Stays null until loadCart or a cart change succeeds, and becomes null again after
     * clearSearch; while it is null, searches mark results against an empty item list.
     */
    private var cart: Cart? = null
    /**
     * Full history as last loaded, minus entries deleted locally; only its first three entries
     * reach the view.
     */
    private val searchHistory: MutableList<String> = mutableListOf()

    /**
     * Caps the list at three entries: five entries give back the first three, and two entries come
     * back unchanged.
     */
    private fun limitSearchHistory(citiesList: List<String>): List<String> {
        val items = if ((citiesList.size > 3)) citiesList.subList(0, 3) else citiesList
        return items
    }

    private fun loadCart() {
        // On success the cart is cached and the view is told to clear its search; the trailing
        // null is the use case parameter.
        getLastObtainedCartUseCase.execute(object : Callback<Cart>() {
            override fun onSuccess(result: Cart) {
                cart = result
                viewState.clearSearch()
            }

            override fun onError(error: Throwable) {
                viewState.showError(error)
            }
        }, null)
    }

    private fun loadRecommendedProducts() {
        getRecommendedProductsUseCase.execute(object : Callback<List<CatalogCategory2>>() {
            override fun onError(error: Throwable) {

            }

            // Items of every recommended category are flattened in category order into one list
            // and shown with false as the second argument, where real search results pass true.
            override fun onSuccess(result: List<CatalogCategory2>) {
                val modelList = mutableListOf<CatalogItemModel>()
                for (category in result){
                    modelList += category.items.map {
                        catalogItemModelMapper.mapProduct(it, null)
                    }
                }
                viewState.showSearchResults(modelList, false)
            }

        }, null)
    }

    private fun loadSearchHistory() {
        getSearchHistoryUseCase.execute(object : Callback<SearchHistory>() {
            override fun onSuccess(result: SearchHistory) {
                // Clearing before adding makes each load replace the local history instead of
                // appending duplicates.
                searchHistory.clear()
                searchHistory.addAll(result.items)
                viewState.showSearchHistory(limitSearchHistory(searchHistory))
            }

            override fun onError(error: Throwable) {
                viewState.showError(error)
            }

        }, null)
    }

    private fun sendAddToCartAnalytics(
        productId: Int,
        productCount: Double,
        productPrice: Double,
        productName: String
    ) {
        // canonicalName can be null, and in that case an empty string is sent as the screen name.
        val searchHistoryScreenClassName = SearchDishDialog::class.java.canonicalName
        analyticsUtility.reportCartItemAdded(
            productId,
            productName,
            productPrice,
            productCount,
            searchHistoryScreenClassName ?: ""
        )
    }
    /**
     * The quantity reported to analytics is countToSet when it is given, otherwise the item's
     * countStep; the cart request itself receives only the item mapped by mapper.toCartItem, and
     * userAgreedToTaxiDelivery is not read.
     */
    fun addItemToCart(
        catalogItem: CatalogItemModel,
        countToSet: Double? = null,
        userAgreedToTaxiDelivery: Boolean? = null
    ) {
        val count = countToSet ?: catalogItem.countStep
        val cartItem = mapper.toCartItem(catalogItem)
        // The item is selected before the request and again after either outcome, so the view can
        // show both its pending and its finished state.
        viewState.setSelectedItem(catalogItem.productId)
        addCartItemUseCase.execute(object : Callback<Cart>() {
            override fun onSuccess(result: Cart) {
                cart = result
                // Refreshes the shown model from the returned cart's items, so its displayed count
                // follows the cart.
                catalogItem.applyCartItems(result.items)
                catalogItem.let {
                    sendAddToCartAnalytics(
                        catalogItem.productId,
                        count,
                        catalogItem.price,
                        catalogItem.title
                    )
                }
                viewState.setSelectedItem(catalogItem.productId)
            }

            override fun onError(error: Throwable) {
                viewState.setSelectedItem(catalogItem.productId)
                viewState.showError(error)
            }
        }, cartItem)
    }
    /**
     * Resets only local state and makes no view call; later searches show results without cart
     * quantities until a cart request succeeds.
     */
    fun clearSearch() {
        searchResults = emptyList()
        cart = null
        searchHistory.clear()
    }
    /**
     * The three loads do not wait on each other, so their results may reach the view in any order.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadCart()
        loadSearchHistory()
        loadRecommendedProducts()
    }
    /**
     * Uses the same screen-name fallback as the add-to-cart report.
     */
    private fun sendRemoveFromCartAnalytics(productId: Int, productCount: Double, productPrice: Double, productName: String) {
        val searchHistoryScreenClassName = SearchDishDialog::class.java.canonicalName
        analyticsUtility.reportCartItemRemoved(productId, productName, productPrice,
            productCount, searchHistoryScreenClassName ?: "")
    }

    fun removeItemFromCart(catalogItem: CatalogItemModel) {
        viewState.setSelectedItem(catalogItem.productId)
        val cartItem = mapper.toCartItem(catalogItem)
        removeCartItemUseCase.execute(object : Callback<Cart>() {
            override fun onSuccess(result: Cart) {
                cart = result
                catalogItem.applyCartItems(result.items)
                viewState.setSelectedItem(catalogItem.productId)
                // Analytics reports one countStep as the removed quantity, whatever the cart now
                // holds.
                sendRemoveFromCartAnalytics(catalogItem.productId, catalogItem.countStep, catalogItem.price, catalogItem.title)
            }

            override fun onError(error: Throwable) {
                viewState.setSelectedItem(catalogItem.productId)
                // Unlike the add path, a failure here shows only the error's message text.
                viewState.showMessage(error.message)
            }
        }, cartItem)
    }
    fun removeSearchHistoryItem(itemToDelete: String){
        // The local list changes only when the use case reports true. remove drops the first
        // matching entry, and reapplying the three-entry cap lets a fourth entry move into view.
        removeUserSearchHistoryUseCase.execute(object : Callback<Boolean>() {
            override fun onSuccess(result: Boolean) {
                if (result) {
                    searchHistory.remove(itemToDelete)
                    viewState.showSearchHistory(limitSearchHistory(searchHistory))
                }
            }

            override fun onError(error: Throwable) {
                viewState.showError(error)
            }

        }, itemToDelete)
    }
    /** поиск блюда по тексту запроса с задержкой */
    fun searchDishes(query: String) {
        // Disposing first cancels any search still waiting, so only the latest query can deliver
        // results. An empty query restores history and recommendations instead of searching. Any
        // other query runs with a delay argument of 1000, so rapid typing keeps restarting the
        // wait.
        searchUseCase.dispose()
        if (query.isEmpty()) {
            viewState.setLoadingVisible(false)
            loadSearchHistory()
            loadRecommendedProducts()
            return
        }
        viewState.setLoadingVisible(true)
        searchUseCase.executeDelayed(object : Callback<List<CatalogItem>>() {
            override fun onSuccess(result: List<CatalogItem>) {
                searchResults = result

                val showItem = mapper.mapProducts(searchResults, null)
                // Results are marked against the cached cart, or against an empty list when no
                // cart is held.
                showItem.forEach { it.applyCartItems(cart?.items ?: listOf()) }
                viewState.showSearchResults(showItem, true)
                viewState.setLoadingVisible(false)
            }

            override fun onError(error: Throwable) {
                viewState.setLoadingVisible(false)
                viewState.showError(error)
            }
        }, query, 1000)
    }
    fun showProductDetails(productId: Int) {
        // Only forwards the product id to the view's removeItem.
        viewState.removeItem(productId)
    }

}
