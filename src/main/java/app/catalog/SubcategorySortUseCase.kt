/*
 * Passes a category id and an optional tag id to the repository's selectCategory, and moves the
 * subscription onto the injected scheduler.
 */
package app.catalog

import app.domain.repository.CatalogRepository
import io.reactivex.Completable
import io.reactivex.Scheduler

class SubcategorySortUseCase(
    private val repository: CatalogRepository,
    private val executionScheduler: Scheduler
) {
    fun setCatalogSubcategorySort(categoryId: Int, tagId: Int?): Completable {
        return repository.selectCategory(categoryId, tagId).subscribeOn(executionScheduler)
    }
}
