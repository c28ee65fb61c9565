/*
 * Declares settings access. Two loads return Singles, while push, sound and two flags are plain
 * synchronous calls and properties.
 */
package app.domain.repository

import io.reactivex.Single
import java.util.Date
import app.domain.settings.Localization as Settings2
import settings.Settings3

interface SettingsRepository {
    fun getSettings(): Single<Settings3>

    fun getUserSettings(): Single<Settings2>

    fun setSoundEnabled(enabled: Boolean)

    /**
     * Synchronous, with no Rx wrapper, unlike getSettings.
     */
    fun isPushEnabled(): Boolean

    fun setPushEnabled(enabled: Boolean)

    fun getLastUpdateTime(): Single<Date>

    /**
     * Mutable properties are read and written directly, without Rx.
     */
    var existUnreadMessages: Boolean

    var hasDeliveryAddress: Boolean
}
