package ru.obterel.android.presenter

import app.domain.model.SortModel
import app.domain.repository.CatalogRepository
import app.view.SortView
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

/**
 * The catalog sort sheet: lists the sort options with the active one marked, and makes the picked
 * one active. The catalog repository keeps the sort and re-sorts the catalog it streams.
 */
@InjectViewState
class SortCatalogPresenter(
    private val catalogRepository: CatalogRepository
) : BasePresenter<SortView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        addDisposable(
            Single.zip(
                catalogRepository.getSorts(),
                catalogRepository.getCurrentSort(),
                BiFunction<List<SortModel>, SortModel, Pair<List<SortModel>, SortModel>> { sorts, current ->
                    sorts to current
                }
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { (sorts, current) -> viewState.showSortList(sorts, current) },
                    { viewState.showError(it) }
                )
        )
    }

    /**
     * Picking the active sort again makes the repository fall back to the default one.
     */
    fun selectSort(sort: SortModel) {
        viewState.showSortLoading()
        addDisposable(
            catalogRepository.setSort(sort)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ }, { viewState.showError(it) })
        )
    }
}
