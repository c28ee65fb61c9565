/*
 * Builds and hands out the app's shared dependencies from the ObterelApplication it is given. It
 * covers the app context, the file-backed AppCache, the Room database, RxJava schedulers, the
 * HTTP-backed ApiService2, the analytics reporter list and a ColorResolver. A set of bind methods
 * exposes each concrete repository through its domain interface. Several providers take an
 * AppCache argument, so the caller must create it with provideAppCache first.
 */
package app.di3

import android.content.Context
import analytics.EventReporter
import analytics.FirebaseEventTracker
import analytics.YandexEventTracker
import app.api.ApiService2
import app.api.RetrofitApiRepository
import app.domain.repository.CacheStore
import app.domain.repository.CartRepository
import app.domain.repository.CatalogRepository
import app.domain.repository.ChatRepository
import app.domain.repository.CityRepository
import app.domain.repository.GeoRepository
import app.domain.repository.OrderRepository
import app.domain.repository.PromoRepository
import app.domain.repository.SettingsRepository
import app.domain.repository.UserRepository
import app.http.ServerTimeInterceptor
import errorhandling.ErrorLogger
import app.repository.AddressRepository
import app.repository.BannerRepository
import app.repository.CacheRepository
import storage.SbpMembersStore as SbpMembersSourceImpl
import app.support.ColorResolver
import app.tracking.AnalyticsTracker
import androidx.room.Room
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import ru.obterel.android.ObterelApplication
import ru.obterel.android.data.cache.AppCache
import ru.obterel.android.data.db.AppDatabase
import sbp2.SbpMembersSource

class AppModule(private val application: ObterelApplication) {

    /**
     * The order is fixed: the Firebase reporter comes first and the Yandex reporter second.
     */
    fun provideAnalyticsReporters(
        yandexAnalyticsReporter: YandexEventTracker,
        firebaseAnalyticsReporter: FirebaseEventTracker
    ): List<EventReporter> = listOf(
        firebaseAnalyticsReporter,
        yandexAnalyticsReporter
    )

    /**
     * Each call creates a new AppCache. Reusing one instance is left to the caller.
     */
    fun provideAppCache(): AppCache {
        return AppCache(application)
    }

    fun provideContext(): Context {
        return application
    }

    fun provideAppRepository(appCache: AppCache): ColorResolver {
        return ColorResolver(appCache, application)
    }

    /**
     * Opens the "local.db" file. On a schema version change with no migration path, Room drops and
     * recreates the tables, which loses the stored rows.
     */
    fun provideDatabase(): AppDatabase {
        return Room.databaseBuilder(
            application,
            AppDatabase::class.java,
            "local.db"
        ).fallbackToDestructiveMigration().build()
    }

    /**
     * Pool meant for blocking IO work. The type is Scheduler, the same as provideMainScheduler, so
     * callers cannot tell the two apart by type.
     */
    fun provideIoScheduler(): Scheduler {
        return Schedulers.io()
    }

    fun provideParser(appCache: AppCache): AnalyticsTracker {
        return AnalyticsTracker(appCache)
    }

    fun provideMainScheduler(): Scheduler {
        return AndroidSchedulers.mainThread()
    }

    /**
     * The returned client is configured with the cache, the error logger and the server-time
     * interceptor.
     */
    fun provideHttpClient(
        appCache: AppCache,
        logError: ErrorLogger,
        timeInterceptor: ServerTimeInterceptor
    ): ApiService2 {
        return RetrofitApiRepository(appCache, logError, timeInterceptor)
    }

    /**
     * Each bind method returns its argument unchanged, so the interface and the implementation are
     * the same object. The parameter and return types decide which pair is bound.
     */
    fun bindCartRepository(impl: BannerRepository): PromoRepository {
        return impl
    }

    fun bindOrderRepository(impl: CacheRepository): CacheStore {
        return impl
    }

    fun bindUserRepository(impl: app.repository.CartRepository): CartRepository {
        return impl
    }

    fun bindCatalogRepository(catalogRepository: app.repository.CatalogRepository): CatalogRepository {
        return catalogRepository
    }

    fun bindProfileRepository(impl: AddressRepository): GeoRepository {
        return impl
    }

    fun bindPaymentRepository(impl: app.repository.UserRepository): UserRepository {
        return impl
    }

    fun bindPromoRepository(impl: app.repository.ChatRepository): ChatRepository {
        return impl
    }

    fun bindGiftRepository(impl: app.repository.OrderRepository): OrderRepository {
        return impl
    }

    fun bindDeliveryRepository(impl: app.repository.CityRepository): CityRepository {
        return impl
    }

    /**
     * SbpMembersSourceImpl is storage.SbpMembersStore under an import alias.
     */
    fun bindSettingsRepository(impl: SbpMembersSourceImpl): SbpMembersSource {
        return impl
    }

    fun bindStoreRepository(impl: app.repository.SettingsRepository): SettingsRepository {
        return impl
    }
}
