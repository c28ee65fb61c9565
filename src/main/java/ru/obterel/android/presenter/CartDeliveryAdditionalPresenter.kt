/*
 * Lets the user choose quantities of extra products offered with the cart and then submit them. On
 * the first attach it reads the cart, maps its groups of extra products to models, sets a zero
 * counter per product and shows the list. onItemEvent applies increment and decrement events to
 * each product model's count and to selectedCounts. It then sends the view the positions that
 * changed. hasSelectedItems reads selectedCounts, while submitAdditionals sends the counts held in
 * the models.
 */
package ru.obterel.android.presenter

import ui.adapter.CounterAction
import callback.Callback
import app.cart.usecase.SetCartQuantitiesUseCase
import app.cart.usecase.UpdateAdditionalItemsUseCase
import app.domain.model.Cart
import app.product.ProductMapper
import model.AdditionalProductModel
import model.AdditionalProductsModel
import moxy.InjectViewState
import app.domain.repository.CartRepository
import ru.obterel.android.data.cache.AppCache
import app.view.ItemsView

@InjectViewState
class CartDeliveryAdditionalPresenter(
    private val repository: CartRepository,
    private val updateCartAdditionalUseCase: SetCartQuantitiesUseCase,
    private val setAdditionalItemsUseCase: UpdateAdditionalItemsUseCase,
    private val additionalProductsMapper: ProductMapper,
    private val appCache: AppCache
) : BasePresenter<ItemsView>() {

    /**
     * The groups in display order. The count fields of their products are the quantities that
     * submitAdditionals sends.
     */
    private val additionals = mutableListOf<AdditionalProductsModel>()
    /**
     * Maps group id to a map of product id to count. Only pairs registered by initCounters are
     * ever changed.
     */
    private val selectedCounts = mutableMapOf<String, MutableMap<Int, Int>>()

    /**
     * An event for an unknown group or product changes nothing, because both lookups must find an
     * entry. Decrement has no floor here, so onItemEvent calls it only when the product's count is
     * non-zero.
     */
    private fun updateCounters(event: CounterAction) {
        if (event is CounterAction.Increment) {
            selectedCounts[event.groupId]?.get(event.id)?.let {
                selectedCounts[event.groupId]!![event.id] = it + 1
            }
        } else if (event is CounterAction.Decrement) {
            selectedCounts[event.groupId]?.get(event.id)?.let {
                selectedCounts[event.groupId]!![event.id] = it - 1
            }
        }
    }

    /**
     * Each group gets a new map. If a group id appears twice, only its last products are kept, and
     * every kept product starts at 0.
     */
    private fun initCounters(groups: List<AdditionalProductsModel>) {
        groups.forEach { group ->
            selectedCounts[group.id] = mutableMapOf()
            group.products.forEach { product ->
                selectedCounts[group.id]!![product.id] = 0
            }
        }
    }

    private fun showAdditionals() {
        viewState.showItems(additionals)
    }

    /**
     * dispose runs as soon as subscribe returns, so the lambda handles only a cart delivered
     * during the subscribe call itself.
     */
    private fun loadCart() {
        repository.getCart().subscribe { cart ->
            val addCartProducts = cart.additionalProducts
                ?.map { additionalProductsMapper.mapList(it) }
                ?: mutableListOf()
            additionals.addAll(addCartProducts)

            initCounters(addCartProducts)

            showAdditionals()
        }.dispose()
    }

    /**
     * True once any tracked count is non-zero. For example, one product at 1 and all others at 0
     * gives true.
     */
    fun hasSelectedItems() = selectedCounts.values.any {
        it.values.any {
            it != 0
        }
    }

    fun onItemEvent(event: CounterAction) {
        // Holds the group's index in additionals, then the product's index inside that group. For
        // the third product of the second group it is [1, 2]; it is empty when the group is not
        // found.
        val indexes = mutableListOf<Int>()

        if (event is CounterAction.Increment) {

            val additional = additionals.find {
                it.id == event.groupId
            }
            additional?.let {
                indexes.add(additionals.indexOf(additional))
                val product = additional.products.find {
                    it.id == event.id
                }
                product?.let {
                    indexes.lastOrNull()?.let {
                        indexes.add(additionals[it].products.indexOf(product))
                    }
                    product.count++
                }
            }

            // Runs for every increment, even when no product matched, in which case it changes
            // nothing.
            updateCounters(event)
        } else if (event is CounterAction.Decrement) {

            val additional = additionals.find {
                it.id == event.groupId
            }
            additional?.let {
                indexes.add(additionals.indexOf(additional))
                val product = additional.products.find {
                    it.id == event.id
                }
                product?.let {
                    indexes.lastOrNull()?.let {
                        indexes.add(additionals[it].products.indexOf(product))
                    }
                    // The product's own count, and the tracked one, never drop below 0.
                    if (product.count != 0) {
                        product.count--
                        updateCounters(event)
                    }
                }
            }
        }

        // The view gets the indexes even when they are empty, and hideItems is called after every
        // event.
        viewState.updateItems(indexes)
        viewState.hideItems()
    }

    /**
     * Every product of every group is sent, including those at 0. If two groups share a product
     * id, toMap keeps the count from the later group.
     */
    fun submitAdditionals() {
        val selectedItems = mutableListOf<AdditionalProductModel>()
        additionals.forEach {
            selectedItems.addAll(it.products)
        }

        viewState.setLoadingVisible(true)
        setAdditionalItemsUseCase.execute(
            object : Callback<Cart>() {
                override fun onSuccess(t: Cart) {
                    viewState.setLoadingVisible(false)
                    // On success the view switches to its empty-items state.
                    viewState.showEmptyItems()
                }

                override fun onError(e: Throwable) {
                    viewState.setLoadingVisible(false)
                    viewState.showError(e)
                }
            },
            selectedItems.map {
                it.id to it.count
            }.toMap()
        )
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadCart()
    }
}
