package app.tracking

import ru.obterel.android.data.cache.AppCache

/**
 * Tells HomePresenter whether the update modal is due; the date it was last shown is kept in
 * AppCache.
 */
class AnalyticsTracker(private val appCache: AppCache) {

    fun isUpdateModalDue(): Boolean = appCache.isUpdateModalDue

    fun markUpdateModalShown() {
        appCache.markUpdateModalShown()
    }
}
