/*
 * Loads and applies compensations in a fixed order: the cart first, then the stored user. The
 * cart's compensation ids seed selectedIds, and the user's compensations are then shown alongside
 * that selection. Choosing a compensation replaces the selection and sends it to the apply use
 * case. The loading indicator is turned on at the start of each chain and off in whichever
 * callback ends it.
 */
package ru.obterel.android.presenter.cart

import callback.Callback
import app.cart.usecase.GetCartUseCase
import app.cart.usecase.GetProductsByIdsUseCase
import app.domain.model.Cart
import app.domain.model.Compensation
import app.domain.model.User
import moxy.InjectViewState
import ru.obterel.android.presenter.BasePresenter
import app.usecase5.StoredUserUseCase
import app.view.CompensationsView

@InjectViewState
class CompensationPresenter constructor(
    private val userUseCase: StoredUserUseCase,
    private val getLastObtainedCartUseCase: GetCartUseCase,
    private val applyCompensationUseCase: GetProductsByIdsUseCase
) : BasePresenter<CompensationsView>() {

    private var compensations: List<Compensation> = listOf()

    /**
     * Shared selection state. loadCart appends the cart's ids to it, and onCompensationSelected
     * replaces them; it is passed both to the view and to the apply use case.
     */
    private val selectedIds = mutableListOf<Int>()

    /**
     * Applies the currently selected compensations.
     */
    private fun applyCompensation() {
        viewState.setLoadingVisible(true)
        applyCompensationUseCase.execute(
            object : Callback<Cart>() {
                override fun onSuccess(t: Cart) {
                    viewState.setLoadingVisible(false)
                    viewState.hideCompensations()
                }

                override fun onError(t: Throwable) {
                    viewState.setLoadingVisible(false)
                    viewState.showError(t)
                }
            },
            selectedIds
        )
    }


    private fun loadCompensations() {
        userUseCase.execute(object : Callback<User>() {
            override fun onSuccess(t: User) {
                viewState.setLoadingVisible(false)
                // A null list from the user is treated as no compensations.
                compensations = t.compensations ?: listOf()
                viewState.showCompensations(compensations, selectedIds)
            }

            override fun onError(t: Throwable) {
                viewState.setLoadingVisible(false)
                viewState.showError(t)
            }
        }, null)
    }

    /**
     * Loads the cart to preselect its compensations, then loads the available ones.
     */
    private fun loadCart() {
        viewState.setLoadingVisible(true)
        getLastObtainedCartUseCase.execute(object : Callback<Cart>() {
            override fun onSuccess(t: Cart) {
                // The cart's ids are appended without clearing, so they add to anything already in
                // the list.
                selectedIds.addAll(t.compensations.map { it.id })
                loadCompensations()
            }

            override fun onError(t: Throwable) {
                viewState.setLoadingVisible(false)
                viewState.showError(t)
            }
        }, null)
    }

    fun onCompensationSelected(id: Int?) {
        // A null id leaves the selection empty, so an empty list is applied. Any other id makes
        // the selection exactly that one id.
        selectedIds.clear()
        id?.let { selectedIds.add(id) }
        applyCompensation()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadCart()
    }
}
