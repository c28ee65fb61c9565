package app.di.context

import ru.dvfx.upsushi.R

/**
 * The texts a location request fails with (LocationFetcher).
 */
object AppStrings {
    val gpsDisabledError = R.string.error_gps_disabled
    val finePermissionError = R.string.error_location_permission
    val locationRetryError = R.string.error_location_retry
}
