/*
 * Declares the application-wide contract. Its getters hand out the shared repositories, the API
 * service, two schedulers, the cache, the analytics objects and the Android Context. One more
 * method injects into ObterelApplication. Callers get these dependencies only through the methods,
 * so the implementing class decides what each one returns and how long it lives.
 */
package app.di2

import android.content.Context
import app.api.ApiService2
import app.domain.repository.CartRepository
import app.domain.repository.CatalogRepository
import app.domain.repository.ChatRepository
import app.domain.repository.CityRepository
import app.domain.repository.GeoRepository
import app.domain.repository.OrderRepository
import app.domain.repository.PromoRepository
import app.domain.repository.SettingsRepository
import app.domain.repository.UserRepository
import app.support.ColorResolver
import analytics.CompositeEventReporter
import io.reactivex.Scheduler
import ru.obterel.android.ObterelApplication
import ru.obterel.android.data.cache.AppCache
import sbp2.SbpMembersSource
import app.tracking.AnalyticsTracker

interface AppComponent {

    fun getRepositoryModule(): OrderRepository
    fun getLogger(): ApiService2
    fun getCacheModule(): CartRepository
    /**
     * This getter and the next both return Scheduler. Callers must choose by method, because the
     * type alone cannot tell getIoScheduler and getMainScheduler apart.
     */
    fun getIoScheduler(): Scheduler
    fun getMainScheduler(): Scheduler
    fun getPreferencesModule(): CatalogRepository
    fun getNavigationModule(): CityRepository
    fun getResourceModule(): SettingsRepository
    fun getAuthModule(): PromoRepository
    fun getDatabaseModule(): GeoRepository
    fun getContext(): Context
    fun getAppCache(): AppCache
    fun getAnalyticsTracker(): AnalyticsTracker
    fun getPushManager(): CompositeEventReporter
    fun getServiceModule(): UserRepository
    fun getApiModule(): ChatRepository
    fun getImageLoader(): ColorResolver
    fun getSbpMembersSource(): SbpMembersSource
    /**
     * This is the only member that takes an argument and returns nothing. It fills in the given
     * application instance instead of handing a value out.
     */
    fun injectApplication(app: ObterelApplication)

}
