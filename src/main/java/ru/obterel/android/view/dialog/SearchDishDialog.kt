/*
 * A bottom-sheet dish search screen that serves as the Moxy view for SearchPresenter. Each edit of
 * the input goes to the presenter, which calls back into showSearchResults, showSearchHistory,
 * setLoadingVisible and setSelectedItem to redraw the sheet. Two RecyclerViews share the sheet:
 * one holds catalog items, either search results or recommendations depending on the isSearchItems
 * flag, and the other holds past queries. The show methods switch the visibility of those lists,
 * their titles and the empty placeholder. Injection runs in onCreate before super, and views are
 * wired in onViewCreated.
 */
package ru.obterel.android.view.dialog

import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.SearchBinding
import app.catalog3.CatalogItemModel
import app.di2.MainInjector
import app.util.ui.setGone
import app.util.ui.setVisible
import app.view.SearchView
import app.view.base.ThemedBottomSheet
import app.view.base.viewBinding
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.dvfx.upsushi.R
import ru.obterel.android.data.cache.AppCache
import ru.obterel.android.presenter.SearchPresenter
import ui.adapter.CatalogAdapter
import ui.adapter.ChatAction
import ui.adapter.StringListAdapter

class SearchDishDialog : ThemedBottomSheet(), SearchView {

    @Inject
    lateinit var appCache: AppCache

    @InjectPresenter
    lateinit var presenter: SearchPresenter

    private val binding by viewBinding(SearchBinding::bind)

    /**
     * Passed to the base sheet unchanged through getDialogHeight.
     */
    private val themeResId = 22

    /**
     * Lazy, so it is built on first use in bindViews. ADD and REMOVE events change the cart, and
     * any other action opens details by productId. The width argument is the full display width in
     * pixels from system resources, not this window's width.
     */
    private val searchAdapter by lazy {
        CatalogAdapter(
            onEvent = {
            when (it.action) {
                ChatAction.ActionType.ADD -> {
                    presenter.addItemToCart(it.model)
                }
                ChatAction.ActionType.REMOVE -> {
                    presenter.removeItemFromCart(it.model)
                }
                else -> {
                    presenter.showProductDetails(it.model.productId)
                }
            }

        }, Resources.getSystem().displayMetrics.widthPixels)
    }

    /**
     * Deleting an entry goes to the presenter. Tapping one puts its text into the input, which
     * fires the text watcher and so starts a search for that text.
     */
    private val historyAdapter by lazy {
        StringListAdapter(
            removeItem = {
                presenter.removeSearchHistoryItem(it)
            }, onItemClick = {
                binding.searchInput.setText(it)
            }
        )
    }

    /**
     * Must run after the view exists, because binding reads from it. The returned watcher is
     * ignored by onViewCreated.
     */
    private fun bindViews(): TextWatcher {
        binding.searchRv.adapter = this.searchAdapter
        binding.searchRv.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.historyRv.adapter = historyAdapter
        binding.historyRv.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.removeText.setOnClickListener { clearSearchInput(it) }
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Every change is passed to the presenter, including clearing to empty. An empty input
            // also hides the clear button and the results list.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.isNullOrEmpty()) {
                    binding.removeText.setGone()
                    binding.searchRv.setGone()
                    presenter.searchDishes(s.toString())
                } else {
                    binding.removeText.setVisible()
                    binding.searchRv.setVisible()
                    presenter.searchDishes(s.toString())
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        }
        binding.searchInput.addTextChangedListener(textWatcher)
        return textWatcher
    }

    /**
     * Injection runs before super.onCreate, so injected fields are already set when base-class
     * creation runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        subscribeToEvents()
        super.onCreate(savedInstanceState)
    }

    override fun onPause() {
        super.onPause()
        // Each pause asks the presenter to reset the search.
        presenter.clearSearch()
    }

    override fun onResume() {
        super.onResume()
        // Each time the sheet resumes, focus returns to the input.
        binding.searchInput.requestFocus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
    }

    private fun clearSearchInput(v: View) {
        binding.searchInput.setText("")
    }

    private fun subscribeToEvents() {
        getComponent(MainInjector::class.java).injectSearchDish(this)
    }


    override fun getDialogHeight() = themeResId

    override fun getLayoutResId(): Int? {
        return R.layout.fragment_search_dish
    }

    /**
     * isMutableItem = true is always passed. canonicalName is null for local or anonymous classes, so ""
     * is used then.
     */
    override fun removeItem(id: Int) {
        // Shows the cart item sheet as a child fragment with an empty tag, passing the product id
        // and this class as the origin.
        CartItemDialog().apply {
            arguments = CartItemDialog.createArguments(
                productId = id,
                null,
                null,
                false,
                cameDirectlyFrom = SearchDishDialog::class.java.canonicalName ?: "",
                isMutableItem = true,
            )
        }.show(childFragmentManager, "")
    }

    override fun showSearchHistory(history: List<String>) {
        binding.empty.setGone()
        if (history.isNotEmpty()) {
            // toList hands submitList a new list instance, because ListAdapter ignores a
            // resubmitted identical instance. A non-empty history also hides the recommended
            // title.
            historyAdapter.submitList(history.toList())
            binding.historyRv.setVisible()
            binding.searchHistoryTitle.setVisible()
            binding.recommendedTitle.setGone()
        } else {
            binding.historyRv.setGone()
            binding.searchHistoryTitle.setGone()
        }
    }

    override fun setSelectedItem(id: Int) {
        // Example: with current productIds [5, 9], id 9 gives index 1. An id not in the list gives
        // -1, and the method returns early. The payload asks for a partial rebind of that row.
        val selectedIndex = searchAdapter.currentList.indexOfFirst { it.productId == id }
        if (selectedIndex < 0) return
        searchAdapter.notifyItemChanged(selectedIndex, "ITEM_COUNT")
    }

    /**
     * Used when isSearchItems is false. Unlike search results, recommendations are shown alongside
     * the history list and its title.
     */
    private fun showRecommended(items: List<CatalogItemModel>) {
        if (items.isEmpty()) {
            searchAdapter.submitList(emptyList())
            binding.recommendedTitle.setGone()
        } else {
            searchAdapter.submitList(items)
            binding.searchRv.setVisible()
            binding.recommendedTitle.setVisible()
            binding.empty.setGone()
            binding.historyRv.setVisible()
            binding.searchHistoryTitle.setVisible()
        }
    }

    private fun showSearchResults(items: List<CatalogItemModel>) {
        // An empty result replaces both lists with the empty placeholder. A non-empty result shows
        // only the results list.
        if (items.isEmpty()) {
            searchAdapter.submitList(emptyList())
            binding.searchRv.setGone()
            binding.historyRv.setGone()
            binding.searchHistoryTitle.setGone()
            binding.empty.setVisible()
        } else {
            searchAdapter.submitList(items)
            binding.searchRv.setVisible()
            binding.empty.setGone()
            binding.historyRv.setGone()
            binding.searchHistoryTitle.setGone()
        }
    }

    override fun showSearchResults(items: List<CatalogItemModel>, isSearchItems: Boolean) {
        if (isSearchItems) {
            showSearchResults(items)
        } else {
            showRecommended(items)
        }
    }

    override fun setLoadingVisible(value: Boolean) {
        // While loading, the shimmer replaces every list, title and the placeholder. Turning
        // loading off only hides the shimmer, and the other views keep their state until a show
        // method sets them.
        if (value) {
            binding.shimmer.searchDishShimmer.setVisible()
            binding.shimmer.searchDishShimmer.startShimmer()
            binding.searchRv.setGone()
            binding.empty.setGone()
            binding.historyRv.setGone()
            binding.searchHistoryTitle.setGone()
            binding.recommendedTitle.setGone()
        } else {
            binding.shimmer.searchDishShimmer.setGone()
            binding.shimmer.searchDishShimmer.stopShimmer()
        }
    }

    override fun clearSearch() {
        binding.searchLayout.setVisible()
    }

    @ProvidePresenter
    fun createPresenter(): SearchPresenter {
        return presenter
    }

    companion object {

        /**
         * Factory that takes no arguments.
         */
        fun create(): SearchDishDialog = SearchDishDialog()
    }
}
