/*
 * Starts the application. It builds the dependency graph and injects its own fields, then sets up
 * Firebase, RxJava error logging, analytics, maps, view inflation and the notification channel.
 * The injected PushTokenWorkerFactory reaches WorkManager through getWorkManagerConfiguration, so
 * injection has to finish before WorkManager is first used. The push token reaches AppCache from
 * two places: the listener registered here and SendPushTokenWorker.
 */
package ru.obterel.android

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.NotificationManagerCompat
import androidx.multidex.MultiDexApplication
import androidx.work.Configuration
import androidx.work.DelegatingWorkerFactory
import app.di2.AppComponent
import app.di2.DaggerAppComponent
import app.di3.AppModule
import app.interceptor.ColorPaletteInterceptor
import app.navigation.PushTokenWorkerFactory
import app.support.ColorResolver
import com.google.android.play.core.missingsplits.MissingSplitsManagerFactory
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.yandex.mapkit.MapKitFactory
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import io.github.inflationx.viewpump.ViewPump
import io.reactivex.plugins.RxJavaPlugins
import javax.inject.Inject
import ru.dvfx.upsushi.R
import ru.obterel.android.data.cache.AppCache

class ObterelApplication : MultiDexApplication(), Configuration.Provider {


    @Inject lateinit var goulashWorkerFactory: PushTokenWorkerFactory
    /**
     * Set by initAppComponent. The public getter returns null before that.
     */
    var appComponent: AppComponent? = null
        private set

    @Inject lateinit var appCache: AppCache
    @Inject lateinit var colorPalette: ColorResolver

    companion object {
        /**
         * Runs once when the class is loaded, before any onCreate.
         */
        init {
            // Enable Vector Drawables compatible mode
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }

        /**
         * Called from the Firebase success listener, possibly after onCreate has returned. It
         * relies on appCache having already been injected.
         */
        private fun sendTokenToCache(application: ObterelApplication, token: String) {
            application.appCache.pushToken = token
        }

        private fun logCrash(t: Throwable) {
            println(t)
            FirebaseCrashlytics.getInstance().recordException(t)
        }
    }

    override fun onCreate() {
        // The component is built and injected first, so the lateinit fields are set before the
        // steps below use them.
        initAppComponent()
        subscribeToPushToken()

        // Below Android 11, if required splits are missing, the library disables the app. Startup
        // then stops here, before super.onCreate and the remaining setup.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R && MissingSplitsManagerFactory.create(this).disableAppIfMissingRequiredSplits()) {
            return
        }

        super.onCreate()

        // setup error logger
        RxJavaPlugins.setErrorHandler { t -> logCrash(t) }

        setupYandexMetrica()
        setupMapKit()
        initDependencies()

        createNotificationChannel(applicationContext)

        // Clear previous user
        appCache.setUser(null)
    }

    fun setupYandexMetrica() {
        val config = YandexMetricaConfig.newConfigBuilder("<appmetrica-api-key>")
            .withCrashReporting(true)
            .withLocationTracking(true)
            .build()

        YandexMetrica.activate(applicationContext, config)
        YandexMetrica.enableActivityAutoTracking(this)
    }

    fun setupMapKit() {
        MapKitFactory.setApiKey("<yandex-mapkit-api-key>")
    }

    override fun getWorkManagerConfiguration(): Configuration {
        // The delegating factory asks goulashWorkerFactory first. If no factory returns a worker
        // for a class, WorkManager falls back to its default reflection-based creation.
        val factory = DelegatingWorkerFactory().apply {
            addFactory(goulashWorkerFactory)
        }
        return Configuration.Builder().setWorkerFactory(factory).build()
    }

    fun areNotificationsEnabled(): Boolean {
        return areNotificationChannelsEnabled(NotificationManagerCompat.from(this))
    }

    fun initAppComponent() {
        appComponent = DaggerAppComponent.builder().appModule(AppModule(this)).build().also {
            it.injectApplication(this)
        }
    }

    fun initDependencies() {
        ViewPump.init(ViewPump.builder().addInterceptor(ColorPaletteInterceptor(colorPalette)).build())
    }

    /**
     * Channels exist only from Android O. Recreating an existing id on each start does not reset
     * the user's importance choice.
     */
    private fun createNotificationChannel(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val id = context.getString(R.string.channel_id)
            val name = context.getString(R.string.channel_name)
            val importance = NotificationManager.IMPORTANCE_HIGH
            val channelGeneral = NotificationChannel(id, name, importance)
            val notificationManager: NotificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channelGeneral)
        }
    }

    /**
     * True only if app notifications are on and, from Android O, no channel is blocked with
     * IMPORTANCE_NONE. For example, one blocked channel out of three gives false.
     */
    private fun areNotificationChannelsEnabled(notificationManager: NotificationManagerCompat): Boolean =
        if (notificationManager.areNotificationsEnabled()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager.notificationChannels
                    .firstOrNull { it.importance == NotificationManager.IMPORTANCE_NONE } == null
            } else true
        } else false

    /**
     * Initializes Firebase explicitly before Crashlytics and Messaging are used, since this runs
     * ahead of super.onCreate. The token listener writes to AppCache only on success, and failures
     * are not handled here.
     */
    private fun subscribeToPushToken() {
        FirebaseApp.initializeApp(this)
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        FirebaseMessaging.getInstance().token.addOnSuccessListener { token -> sendTokenToCache(this, token) }
    }
}
