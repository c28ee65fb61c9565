package ru.obterel.android.presenter

import app.domain.model.CatalogItem
import app.view.TagListView
import callback.Callback
import catalog.GetCatalogItemFromLocalUseCase
import catalog.GetCatalogItemFromRemoteUseCase
import moxy.InjectViewState

/**
 * Shows the tags of one catalog item, read from the loaded catalog or, when the catalog does not
 * hold the item, from the server. The sheet closes when the item can't be had or has no tags.
 */
@InjectViewState
class TagsDialogPresenter(
    private val getCatalogItemFromLocalUseCase: GetCatalogItemFromLocalUseCase,
    private val getCatalogItemFromRemoteUseCase: GetCatalogItemFromRemoteUseCase
) : BasePresenter<TagListView>() {

    private var itemId = 0

    /**
     * Call before the first attach; the item is loaded then.
     */
    fun setItemId(itemId: Int) {
        this.itemId = itemId
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        getCatalogItemFromLocalUseCase.execute(object : Callback<CatalogItem>() {
            override fun onSuccess(item: CatalogItem) = showTags(item)

            // Not in the loaded catalog: ask the server.
            override fun onError(e: Throwable) = loadRemoteItem()
        }, itemId)
    }

    private fun loadRemoteItem() {
        getCatalogItemFromRemoteUseCase.execute(object : Callback<CatalogItem>() {
            override fun onSuccess(item: CatalogItem) = showTags(item)

            override fun onError(e: Throwable) = viewState.dismiss()
        }, itemId)
    }

    private fun showTags(item: CatalogItem) {
        if (item.tags.isEmpty()) {
            viewState.dismiss()
        } else {
            viewState.showTags(item.tags)
        }
    }

    override fun onDestroy() {
        getCatalogItemFromLocalUseCase.dispose()
        getCatalogItemFromRemoteUseCase.dispose()
        super.onDestroy()
    }
}
