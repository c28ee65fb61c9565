/*
 * Manages a saved-cards screen where changes are staged in memory and then committed in one chain
 * of calls. Each attach reloads the stored user, which replaces the shown list and drops any
 * staged deletions. selectCard and markForDeletion only edit the in-memory list and mark the
 * screen active. applyChanges then sets the default card, deletes the marked cards, refreshes the
 * user remotely and finally calls clearCards. Any failure along the way stops the chain with
 * loading hidden.
 */
package ru.obterel.android.presenter

import callback.Callback
import app.usecase5.RemoveCardsUseCase
import app.usecase5.StoredUserUseCase
import app.usecase5.UserUseCase
import app.domain.model.User
import app.domain.model.User.Card2
import moxy.InjectViewState
import moxy.MvpPresenter
import app.usecase.base.SetDefaultCard
import app.view.PaymentCardsView

@InjectViewState
class SavedCardsPresenter(
    private val getUserUseCase: StoredUserUseCase,
    private val deleteCardUseCase: RemoveCardsUseCase,
    private val updateCardUseCase: SetDefaultCard,
    private val getUserFromRemoteUseCase: UserUseCase
) : MvpPresenter<PaymentCardsView>() {
    /**
     * Set only by selectCard; while it is non-null, applyChanges sends its id as the new default
     * before any deletion.
     */
    private var selectedCard: Card2? = null
    /**
     * This is the list currently shown. It is replaced on each load and shrunk by markForDeletion.
     */
    private var cards = mutableListOf<Card2>()
    /**
     * Holds the cards staged for deletion; it is emptied on each successful load and after a
     * successful delete call.
     */
    private val cardsToDelete = mutableListOf<Card2>()

    private fun deleteCards() {
        if (cardsToDelete.isNotEmpty()) {
            // Sends the ids of every card marked since the cards were last loaded or deleted.
            // Success goes on to the remote refresh, and a failure stops the chain with loading
            // hidden.
            deleteCardUseCase.execute(object : Callback<Boolean>() {
                override fun onSuccess(res: Boolean) {
                    cardsToDelete.clear()
                    loadRemoteUser()
                }

                override fun onError(e: Throwable) {
                    viewState.setLoadingVisible(false)
                    viewState.showError(e)
                }

            }, RemoveCardsUseCase.Params(cardsToDelete.map { it.id }))
        } else {
            loadRemoteUser()
        }
    }

    private fun loadCards() {
        viewState.setLoadingVisible(true)
        getUserUseCase.execute(object : Callback<User>() {
            override fun onSuccess(user: User) {
                // Copying into a new list lets markForDeletion remove entries without changing
                // user.cards.
                cards = user.cards.toMutableList()
                cardsToDelete.clear()
                viewState.showCards(user.cards)
                viewState.setLoadingVisible(false)
            }

            override fun onError(e: Throwable) {
                viewState.showError(e)
                viewState.setLoadingVisible(false)
            }
        }, null)
    }

    private fun loadRemoteUser() {
        getUserFromRemoteUseCase.execute(object : Callback<User>() {
            // The fetched user is not read here; success only ends loading and calls clearCards,
            // the same end state as an apply with nothing to change.
            override fun onSuccess(user: User) {
                viewState.setLoadingVisible(false)
                viewState.clearCards()
            }

            override fun onError(e: Throwable) {
                viewState.showError(e)
                viewState.setLoadingVisible(false)
            }

        }, null)
    }

    /**
     * Removal uses Card2 equality, and the card is appended to cardsToDelete on every call, even
     * if it is already staged.
     */
    fun markForDeletion(model: Card2) {
        cardsToDelete.add(model)
        cards.remove(model)
        viewState.showCards(cards)
        viewState.setActive(true)
    }

    /**
     * Runs on every attach, so staged deletions and the shown list are replaced by freshly loaded
     * cards.
     */
    override fun attachView(view: PaymentCardsView?) {
        super.attachView(view)
        loadCards()
    }

    fun applyChanges() {
        // Example: with no card selected and nothing marked, no request is made and clearCards is
        // called at once.
        if (selectedCard == null && cardsToDelete.isEmpty()) {
            viewState.clearCards()
        } else {
            viewState.setLoadingVisible(true)
            // Order matters: the default card is set first, and deletion only starts in its
            // onSuccess. Without a selected card, the chain starts at deleteCards.
            selectedCard?.let {
                updateCardUseCase.execute(object : Callback<Boolean>() {
                    override fun onSuccess(res: Boolean) {
                        deleteCards()
                    }

                    override fun onError(e: Throwable) {
                        viewState.showError(e)
                        viewState.setLoadingVisible(false)
                    }

                }, SetDefaultCard.SetDefaultCardParams(it.id))
            } ?: deleteCards()
        }
    }

    fun selectCard(model: Card2) {
        // Picking the card that is already selected does nothing. Example: cards 1, 2 and 3 with 1
        // selected; choosing 2 leaves only card 2 flagged.
        if (!model.isSelected) {
            selectedCard = model
            cards.forEach {
                it.isSelected = it.id == model.id
            }
            viewState.showCards(cards)
            viewState.setActive(true)
        }
    }

    companion object {
        private val TAG = "mTAG ${SavedCardsPresenter::class.java.simpleName}"
    }
}
