/*
 * Produces one device location as an RxJava Single. fetchLocation fails immediately if GPS is off
 * or if neither location permission is granted. Otherwise it registers a one-shot listener whose
 * emitter is set inside Single.create. Disposing the subscription unregisters that listener and
 * clears its emitter. A 15-second timeout turns an unanswered request into an error.
 */
package app.di.context

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Criteria
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import androidx.core.content.ContextCompat
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

@Suppress("DEPRECATION")
class LocationFetcher(private val context: Context) {

    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /**
     * The criteria ask for low power, fine accuracy and speed, but not altitude, bearing or cost.
     * requestSingleUpdate picks the provider that matches them.
     */
    private fun createCriteria(): Criteria =
        Criteria().apply {
            powerRequirement = Criteria.POWER_LOW
            accuracy = Criteria.ACCURACY_FINE
            isSpeedRequired = true
            isAltitudeRequired = false
            isBearingRequired = false
            isCostAllowed = false
        }

    fun fetchLocation(): Single<Location> {
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER).not()) {
            return Single.error(Exception(context.getString(AppStrings.gpsDisabledError)))
        }

        // Either permission is enough. The error is returned only when both fine and coarse access
        // are missing.
        if ((ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) &&
            (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
            return Single.error(Exception(context.getString(AppStrings.finePermissionError)))
        }

        // One listener is created for each fetchLocation call, and every subscription to the
        // returned Single sets its own emitter on it.
        val singleLocationListener = SingleLocationListener()

        return Single.create<Location> {
            singleLocationListener.setEmitter(it)
            // RxJava disposes this resource after onSuccess, on timeout and on unsubscribe. Each
            // path unregisters the listener, so no further updates reach it.
            it.setDisposable(object : Disposable {
                private var mDisposed: Boolean = false
                override fun dispose() {
                    // The flag makes a second dispose call a no-op, so removeUpdates runs only
                    // once.
                    if (isDisposed.not()) {
                        locationManager.removeUpdates(singleLocationListener)
                        singleLocationListener.setEmitter(null)
                        mDisposed = true
                    }
                }

                override fun isDisposed(): Boolean {
                    return mDisposed
                }
            })
            // Callbacks are delivered on the main looper, whatever thread subscribes.
            locationManager.requestSingleUpdate(createCriteria(), singleLocationListener, Looper.getMainLooper())
        }.timeout(15, TimeUnit.SECONDS, Single.error(Exception(context.getString(AppStrings.locationRetryError))))
    }

    /**
     * Forwards each location fix to the current emitter. The provider-state callbacks are left
     * empty, so they neither emit nor fail.
     */
    class SingleLocationListener : LocationListener {

        private var emitter: SingleEmitter<Location>? = null

        fun setEmitter(emitter: SingleEmitter<Location>?) {
            this.emitter = emitter
        }

        override fun onLocationChanged(location: Location) {
            // After disposal the emitter is null, so a fix that arrives late is dropped.
            emitter?.onSuccess(location)
        }

        override fun onProviderDisabled(provider: String) {
        }

        override fun onProviderEnabled(provider: String) {
        }

        override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {
        }
    }

}
