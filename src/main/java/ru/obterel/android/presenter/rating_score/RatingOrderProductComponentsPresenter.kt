package ru.obterel.android.presenter.rating_score

import cart.CartComponent
import app.view.ComponentsView
import moxy.InjectViewState
import ru.obterel.android.presenter.BasePresenter

@InjectViewState
class RatingOrderProductComponentsPresenter : BasePresenter<ComponentsView>() {

    /**
     * Edits go to copies in displayedComponents and reach these originals only through
     * submitRatings.
     */
    private var originalComponents = ArrayList<CartComponent>()
    private var displayedComponents: List<CartComponent> = emptyList()

    /**
     * Shows list of components
     */
    private fun showComponents() {
        viewState.showComponents(displayedComponents)
    }

    /**
     * Updates rating
     * @param rating new rating
     * @param position position of the rated component
     */
    fun setRating(rating: Float, position: Int) {
        // position must be a valid index; only the copy changes here.
        displayedComponents[position].rating = rating
    }

    fun setComponents(components: ArrayList<CartComponent>?) {
        components ?: return
        // Null or empty input keeps the previous lists.
        if (components.isEmpty()) return
        originalComponents = components
        displayedComponents = components.map {
            it.copy()
        }
    }

    /**
     * Copies the edited ratings back to the original components and notifies the view
     */
    fun submitRatings() {
        for ((index, component) in displayedComponents.withIndex()) {
            // Indices match because the copies are mapped one to one, and the caller's list object
            // receives the ratings.
            originalComponents[index].rating = component.rating
        }
        viewState.showComponentsLoading()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        showComponents()
    }

}
