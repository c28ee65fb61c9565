/*
 * Shows a bottom sheet that lists the components of one ordered set so each can be rated, then
 * hands the ratings to its presenter. The factory packs a title and the component list into the
 * arguments. createPresenter unpacks the list into the injected presenter, and the presenter shows
 * it through showComponents. The adapter forwards each rating to setRating, and the apply button
 * calls submitRatings.
 */
package ru.obterel.android.view.dialog.rating_score

import android.os.Build
import android.os.Bundle
import android.view.View
import cart.CartComponent
import app.di2.MainInjector
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ui.adapter.RatingAdapter
import ru.dvfx.upsushi.R
import ru.obterel.android.databinding.DialogRatingOrderProdcutComponentsBinding
import ru.obterel.android.presenter.rating_score.RatingOrderProductComponentsPresenter
import app.view.base.ThemedBottomSheet
import app.view.base.viewBinding
import app.view.ComponentsView

class RatingOrderProductComponentsDialog : ThemedBottomSheet(), ComponentsView {

    override fun getLayoutResId() = R.layout.dialog_rating_order_prodcut_components

    override fun getDialogHeight() = 22

    @InjectPresenter
    lateinit var presenter: RatingOrderProductComponentsPresenter

    private val binding: DialogRatingOrderProdcutComponentsBinding by viewBinding(DialogRatingOrderProdcutComponentsBinding::bind)

    private val adapter: RatingAdapter by lazy {
        // Built lazily, so the bound reference presenter::setRating is taken on first use in
        // onViewCreated, after injection has set the presenter. A property initializer would run
        // at construction and read the lateinit field before it is set.
        RatingAdapter(presenter::setRating)
    }

    @ProvidePresenter
    fun createPresenter(): RatingOrderProductComponentsPresenter {
        val components = requireArguments().run {
            // The class-typed getParcelableArrayList overload exists only from API 33, so older
            // releases use the untyped form. Either form returns null when the key is absent, and
            // that null goes on to setComponents.
            if (Build.VERSION.SDK_INT >= 33) {
                getParcelableArrayList(
                    KEY_COMPONENTS,
                     CartComponent::class.java
                )
            } else {
                getParcelableArrayList<CartComponent>(KEY_COMPONENTS)
            }
        }
        presenter.setComponents(components)
        return presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // createPresenter reads the injected presenter field, so injection runs before
        // super.onCreate passes control to the base class.
        getComponent(MainInjector::class.java).injectRatingOrderProductComponents(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setTitleText(buildTitle())
        binding.rvOrderProductComponents.adapter = adapter
        binding.buttonApply.setOnClickListener {
            presenter.submitRatings()
        }
    }

    private fun buildTitle(): String {
        return buildString {
            // A missing title falls back to an empty string. For the title Sushi Set, the result
            // is the products_in_set text, then a space, then "Sushi Set" in quotes. An empty
            // title leaves only the resource text.
            val title = requireArguments().getString(KEY_TITLE, "")
            append(getString(R.string.products_in_set))
            if (title.isNotEmpty()) {
                append(" \"$title\"")
            }
        }
    }

    override fun showComponents(components: List<CartComponent>) {
        adapter.submitList(components)
    }

    override fun showComponentsLoading() {
        dismiss()
    }

    companion object {

        private const val KEY_TITLE = "androidx.multidex.rating_components.title"
        private const val KEY_COMPONENTS = "androidx.multidex.rating_components.components"

        fun newInstance(componentsParentTitle: String, components: ArrayList<CartComponent>) =
            RatingOrderProductComponentsDialog().apply {
                arguments = Bundle(2).apply {
                    putString(KEY_TITLE, componentsParentTitle)
                    putParcelableArrayList(KEY_COMPONENTS, components)
                }
            }
    }
}
