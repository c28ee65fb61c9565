/*
 * Moxy view contract for the catalog screen. It covers the catalog and its categories, cart and
 * stop-list state, delivery time and address, orders, stories and unread chat messages. Stored
 * commands replay their latest call to a re-attached view. One-shot commands run once.
 */
package app.view

import app.catalog.model2.CatalogCategoryAdapterModel
import app.catalog.model2.CatalogItemAdapterModel
import app.catalog.model2.CatalogSubcategoryAdapterModel
import app.catalog3.CartItem
import app.domain.model.Cart
import app.domain.model.Delivery
import app.domain.model.Order
import app.domain.model.PromoPage
import app.domain.model.ScoreOrderInfo
import app.view.base.MessageView
import java.util.Date
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

interface CatalogView : MvpView, MessageView {
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun selectProduct(categoryId: Int?, productId: Int?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPages(pageId: Int, pageIdArray: IntArray)

    /**
     * Each Triple pairs a category with its own subcategory list and its item list, in that order.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showCatalog(catalog: List<Triple<CatalogCategoryAdapterModel, List<CatalogSubcategoryAdapterModel>, List<CatalogItemAdapterModel>>>)

    /**
     * SkipStrategy delivers the call only to a view attached at that moment and never stores it. A
     * detached view misses the update, and only setDeliveryTime survives re-attach.
     */
    @StateStrategyType(SkipStrategy::class)
    fun updateDeliveryTime(deliveryType: Delivery.DeliveryType, deliveryDate: Date?, deliveryTime: Int?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideCatalogLoading()

    /**
     * Same parameters as updateDeliveryTime, but stored. A re-attached view receives the last
     * value passed here, even if later updateDeliveryTime calls changed what it showed.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setDeliveryTime(deliveryType: Delivery.DeliveryType, deliveryDate: Date?, deliveryTime: Int?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showAddressFields(street: String, number: String, cityName: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showCategories(categories: List<CatalogCategoryAdapterModel>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showProgress(show: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showRefresh(show: Boolean)

    /**
     * One-shot, so the stop list reaches the view once and is not restored after recreation.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showStops(stopList: List<CartItem>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showScoreInfo(scoreOrderInfo: ScoreOrderInfo)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showCart(cart: Cart)

    /**
     * One-shot despite carrying a flag, so a blocking state set before recreation is not restored
     * to the new view.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setBlocking(show: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showOrders(orders: List<Order>)

    /**
     * One-shot while showOrders is stored, so after re-attach the last showOrders call is replayed
     * and the empty state is not.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showEmpty()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showStories(stories: List<PromoPage>)

    /**
     * Whether the support chat has unread messages (the burger shows a dot); only the latest value
     * is replayed.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showUnreadMessages(exist: Boolean)
}
