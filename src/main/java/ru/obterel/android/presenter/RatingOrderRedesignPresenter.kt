/*
 * Drives an order rating screen. When the view first attaches, it loads the order, maps its
 * products to rating items and keeps the order's promo options. It then holds the user's star
 * rating, per-item ratings, checked options, recommendation flag and feedback in mutable fields.
 * The setters only store values, and nothing is sent until submitRating builds one request from
 * whatever the fields hold at that moment. setOrderId has to run before the first attach, because
 * the load reads orderId at that point.
 */
package ru.obterel.android.presenter

import analytics.CompositeEventReporter
import analytics.ReportButton
import io.reactivex.observers.DisposableSingleObserver
import app.domain.model.Order
import app.domain.model.RatingProduct
import app.mapper.RatingMapper
import cart.CartComponent
import app.usecase2.GetOrderUseCase
import app.usecase2.ScoreOrderUseCase
import app.view.OrderInfoView
import moxy.InjectViewState

@InjectViewState
class RatingOrderRedesignPresenter(
    private val getOrderUseCase: GetOrderUseCase,
    private val scoreUseCase: ScoreOrderUseCase,
    private val ratingMapper: RatingMapper,
    private val utility: CompositeEventReporter
) : BasePresenter<OrderInfoView>() {

    /**
     * Filled by the order load. setItemRating indexes into this list and mapRatingItems builds the
     * request from it, so both see an empty list until the load succeeds.
     */
    private var ratingItems: List<CartComponent> = emptyList()
    /**
     * Holds promo options of both types in one list. The show methods filter it by type, and
     * setOptionChecked replaces entries in it.
     */
    private val options: MutableList<Order.OrderStatusItem> = mutableListOf()
    /**
     * Stays 0 unless setOrderId runs, and is read both for the load and for the submitted request.
     */
    private var orderId = 0
    private var rating = 0
    private var isRecommend = false
    private var feedback: String = ""

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadRatingItems()
    }

    fun setOrderId(id: Int) {
        orderId = id
    }

    fun setRecommend(state: Boolean) {
        isRecommend = state
    }

    fun setFeedback(feedBack: String) {
        feedback = feedBack
    }

    fun setRating(rating: Int) {
        this.rating = rating
    }

    fun showNegativeOptions() {
        // Matching is by exact string, so an option with any other type, or a null type, is shown
        // by neither this method nor showPositiveOptions.
        val filtered = options.filter { "negative" == it.type }
        viewState.showOrderItems(filtered)
    }

    fun showPositiveOptions() {
        val filtered = options.filter { "positive" == it.type }
        viewState.showOrderItems(filtered)
    }

    fun setItemRating(rating: Float, index: Int) {
        // index must be a position in ratingItems; the list is empty before the order loads, so
        // any call then throws IndexOutOfBoundsException.
        val item = ratingItems[index]
        item.rating = rating
        // Only an expandable item with children that is rated below 5 shows its components: 4.5
        // shows them, 5.0 does not. The rating is stored either way.
        if (item.isExpandable && item.children.isNotEmpty() && rating < 5f) {
            val items = item.children
            viewState.showComponentsTitle(item.title.orEmpty(), ArrayList(items))
        }
    }

    fun submitRating() {
        // The loading indicator is hidden here only in onError; on success, only sendRateEvent and
        // showOrderId are called.
        viewState.setLoadingVisible(true)
        scoreUseCase.execute(object : DisposableSingleObserver<Order>() {
            override fun onSuccess(t: Order) {
                sendRateEvent()
                viewState.showOrderId(orderId)
            }

            override fun onError(e: Throwable) {
                viewState.showMessage(e.message)
                viewState.setLoadingVisible(false)
            }
        }, buildRatingRequest())
    }

    private fun buildRatingRequest(): ScoreOrderUseCase.Params {
        // Each field is read at call time, so the request carries the values as they stand when
        // submitRating is called.
        val id = orderId
        val products = mapRatingItems()
        val score = rating
        // Checked options of both types are sent together, whichever filtered list the view last
        // showed.
        val checkedOptions = options.filter { it.isChecked }
        // Feedback is trimmed, so "  tasty " is sent as "tasty" and an all-space entry becomes an
        // empty comment.
        val comment = feedback.trim()
        val emptyOptions = emptyList<Order.OrderStatusItem>()
        val recommend = isRecommend
        val promo = Order.OrderPromo(score, comment, checkedOptions, emptyOptions, recommend)
        return ScoreOrderUseCase.Params(id, products, promo)
    }

    private fun loadRatingItems() {
        // showOrderVisibility is set back to false only in onSuccess, after the components and
        // date have been passed to the view.
        viewState.showOrderVisibility(true)
        getOrderUseCase.execute(object : DisposableSingleObserver<Order>() {
            override fun onSuccess(t: Order) {
                val iterable = t.products
                val list = ArrayList<CartComponent>()
                val iterator = iterable.iterator()
                while (iterator.hasNext()) {
                    val product = iterator.next()
                    val component = ratingMapper.toCartComponent(product)
                    list.add(component)
                }
                ratingItems = list
                val option = t.promo
                // A missing promo or a null items list leaves options unchanged; items that are
                // present are appended to whatever options already holds.
                if (option != null) {
                    val items = option.items
                    if (items != null) {
                        options.addAll(items)
                    }
                }
                viewState.showOrderComponents(list)
                // The third argument is true only when deliveryType is exactly "delivery".
                viewState.showOrderDate(t.number, t.date, "delivery" == t.deliveryType)
                viewState.showOrderVisibility(false)
            }

            override fun onError(e: Throwable) {
                viewState.showMessage(e.message)
            }
        }, GetOrderUseCase.GetOrderParams(orderId, true, false))
    }

    // Items that are children of another item are left out of the request
    private fun mapRatingItems(): List<RatingProduct> {
        val items = ratingItems
        val children = ArrayList<CartComponent>()
        val iterator = items.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            children.addAll(item.children)
        }
        // List minus compares with equals and drops every match. With items [A, B, C] where
        // A.children is [C], children is [C] and only A and B are mapped.
        val topLevelItems = items - children
        val result = ArrayList<RatingProduct>()
        val topLevelIterator = topLevelItems.iterator()
        while (topLevelIterator.hasNext()) {
            val item = topLevelIterator.next()
            val product = ratingMapper.toRatingProduct(item)
            result.add(product)
        }
        return result
    }

    fun setOptionChecked(isChecked: Boolean, id: Int) {
        // An id that isn't found gives -1, and the call does nothing.
        val index = options.indexOfFirst { id == it.id }
        if (index >= 0) {
            val option = options[index]
            // The entry is replaced by a copy, so the new flag lives only in options, not in
            // filtered lists already handed to the view.
            options[index] = option.copy(isChecked = isChecked)
        }
    }

    private fun sendRateEvent() {
        utility.reportButtonClick(ReportButton.SEND_ORDER_RATE)
    }

    companion object
}
