/*
 * Keeps settings in memory. getSettings loads stores remotely, maps them, and caches the result.
 * As side effects it also updates the push flag and colour palette. getUserSettings reuses that
 * cached copy, push and sound flags live only in fields, and getLastUpdateTime reads the server
 * time state.
 */
package app.repository

import settings.SettingsFactory as SettingsDataFactory
import settings.Settings3 as AppSettings
import app.domain.settings.Localization
import app.http.ServerTimeService
import app.http.TimeState
import app.mapper3.DeliveryMapper
import io.reactivex.Single
import java.util.Date
import ru.obterel.android.data.cache.AppCache

class SettingsRepository(
    private val factory: SettingsDataFactory,
    private val mapper: DeliveryMapper,
    private val cache: AppCache,
    private val timeService: ServerTimeService
) : app.domain.repository.SettingsRepository {
    private var isPushEnabled = false
    private var isSoundEnabled = false
    /**
     * Set only by getSettings, so until then getUserSettings triggers a remote load.
     */
    private var settings: AppSettings? = null
    override var existUnreadMessages = false
    override var hasDeliveryAddress = false

    override fun setPushEnabled(isEnabled: Boolean) {
        isPushEnabled = isEnabled
    }

    override fun isPushEnabled(): Boolean = isPushEnabled

    override fun setSoundEnabled(isEnabled: Boolean) {
        isSoundEnabled = isEnabled
    }

    override fun getUserSettings(): Single<Localization> {
        return if (settings != null) {
            Single.just(settings!!.localization)
        } else {
            getSettings().map { it.localization }
        }
    }

    override fun getSettings(): Single<AppSettings> {
        return factory.remote().stores
            .map { mapper.map(it) }
            .doOnSuccess {
                settings = it
                // A null or non-positive pushNotifications disables push, while a value such as 2
                // enables it.
                setPushEnabled((it.pushNotifications ?: 0) > 0)
                cache.setColorPalette(it.appTheme)
            }
    }

    override fun getLastUpdateTime(): Single<Date> {
        // The state is read when getLastUpdateTime is called, not when the Single is subscribed.
        return Single.just(timeService.state)
            .map {
                // An uninitialized state becomes an error emission rather than a default date.
                when (it) {
                    is TimeState.Initialized -> it.date
                    is TimeState.Uninitialized -> throw Exception("Time not initialized")
                }
            }
    }
}
