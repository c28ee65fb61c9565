/*
 * Base activity that wires each screen into Dagger, Moxy and Cicerone, and turns errors into
 * snackbars or dialogs. onCreate builds the per-activity component and injects fields before
 * super.onCreate, so Moxy gets the Dagger-made presenter through providePresenter. The navigator
 * is attached to the holder in onResumeFragments and removed in onPause. All messages go through
 * showMessage or showMessageRes to a snackbar on the fragment in R.id.activity_content. If that
 * fragment is not a BaseFlowFragment, the message is not shown.
 */
package ru.obterel.android.view.base

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.WindowCompat
import app.navigation.AppNavigator
import com.github.piasy.biv.BigImageViewer
import javax.inject.Inject
import analytics.CompositeEventReporter
import app.util.ui.SnackbarHelper
import com.github.piasy.biv.loader.glide.GlideImageLoader
import moxy.MvpAppCompatActivity
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.view.ComposedView
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router
import app.binding.ActivityBinding
import ru.dvfx.upsushi.R
import ru.obterel.android.ObterelApplication
import ru.obterel.android.data.cache.AppCache
import ru.obterel.android.presenter.BaseActivityPresenter
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import app.data.cart.CartError
import app.data.cart.CartError.PromoErrorType
import app.data.cart.CartEvent
import app.di2.AppComponent
import app.di2.BaseViewInjector
import app.di2.BaseViewInjectorComponent
import app.di3.ActivityHolder
import app.view.base.BackPressHandler
import app.view.base.BaseFlowFragment
import errorhandling.ApiException
import java.util.TimeZone

@SuppressLint("Registered")
open class BaseActivity : MvpAppCompatActivity(), ComposedView {

    // Презентер создаётся Dagger и передаётся в Moxy через providePresenter
    @Inject
    @InjectPresenter
    lateinit var presenter: BaseActivityPresenter

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var holder: NavigatorHolder

    @Inject
    lateinit var eventReporter: CompositeEventReporter

    @Inject
    lateinit var appCache: AppCache

    private lateinit var binding: ActivityBinding

    lateinit var rootView: View

    lateinit var activityComponent: BaseViewInjector

    /**
     * The navigator is created lazily, on the first onResumeFragments, so the open getContainerId
     * is called on a fully built object and a subclass override picks the container.
     */
    private val navigatorLazy = lazy { AppNavigator(this, null, getContainerId()) }

    /**
     * Флаг поддержки уведомлений приложением: если значение изменилось, сохраняем его в кэш.
     */
    private fun addSyncAppWideFlag() {
        // The cast throws ClassCastException if the application is not an ObterelApplication.
        val enabled = (application as ObterelApplication).areNotificationsEnabled()
        if (appCache.isNotificationEnabled != enabled) {
            appCache.isNotificationEnabled = enabled
        }
    }

    private val navigator: Navigator
        get() = navigatorLazy.value

    private fun initActivityComponent() {
        // Builds the activity graph from the application graph plus an ActivityHolder wrapping
        // this activity; it must exist before injectActivity runs.
        activityComponent = BaseViewInjectorComponent.builder()
            .appComponent(applicationComponent)
            .activityModule(createActivityModule())
            .build()
    }

    private fun showAlertDialog(text: String) {
        AlertDialog.Builder(this)
            .setMessage(text)
            .setPositiveButton("OK", null)
            .create()
            .show()
    }

    private fun showAddressNotSelectedAlert() {
        val message = R.string.address_not_selected
        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton("OK", null)
            .create()
            .show()
    }

    /**
     * The order of checks decides what the user sees. For a CartError, a non-empty promoEvents
     * list wins, then response items, then the delivery error code, and the error message is the
     * fallback. Example: no promo events and a response with two items gives a dialog titled with
     * the first item.
     */
    override fun showError(e: Throwable) {
        when (e) {
            is CartEvent.LocalCartUpdateError ->
                showMessage(getString(R.string.error_update_local_cart, e.text ?: ""))
            is ApiException -> showMessage(e.message)
            is CartError -> {
                val promoEvents = e.promoEvents
                when {
                    promoEvents?.isNotEmpty() == true -> {
                        val message = R.string.confirm_promo_event_base_bottom_sheet
                        showAlertDialog(getString(message, promoEvents[0].title))
                    }
                    e.response?.items()?.isNotEmpty() == true -> {
                        val message = R.string.confirm_promo_event_base_bottom_sheet
                        val items = e.response!!.items()!!
                        showAlertDialog(getString(message, items[0].title()))
                    }
                    e.errorCode == PromoErrorType.INVALID_DEPARTMENT_DELIVERY.code -> {
                        showAddressNotSelectedAlert()
                    }
                    else -> showMessage(e.message)
                }
            }
            else -> {
                showDefaultError()
            }
        }
    }

    protected fun createActivityModule(): ActivityHolder = ActivityHolder(this)

    /**
     * The !! throws if the application has not yet built appComponent, so read this only after
     * that point.
     */
    val applicationComponent: AppComponent
        get() = (application as ObterelApplication).appComponent!!

    /**
     * Always looks in R.id.activity_content, even when a subclass overrides getContainerId. It
     * returns null when that fragment is not a BaseFlowFragment.
     */
    fun findContentFragment(): BaseFlowFragment? =
        supportFragmentManager.findFragmentById(R.id.activity_content) as? BaseFlowFragment

    // ---------- ComposedView implementation

    override fun showDefaultError() {
        showMessageRes(R.string.error_default)
    }

    override fun showMessage(error: String?) {
        // A null message falls back to the default error string.
        if (error == null) {
            showDefaultError()
            return
        }
        findContentFragment()?.let {
            SnackbarHelper.showError(it, error, 0)
        }
    }

    override fun showMessageRes(message: Int) {
        findContentFragment()?.let {
            SnackbarHelper.showFromResource(it, message, 0)
        }
    }

    override fun showFormattedMessage(resId: Int, vararg formatArgs: Any) {
        showMessage(getString(resId, *formatArgs))
    }

    protected open fun getContainerId(): Int = R.id.activity_content

    fun configureWindowInsets() {
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }


    // ---------- moxy
    @ProvidePresenter
    fun providePresenter(): BaseActivityPresenter {
        // Returns the injected instance so that Moxy keeps it rather than building its own. This
        // works only because injection runs before super.onCreate.
        return presenter
    }

    override fun attachBaseContext(newBase: Context) {
        // Wrapping with ViewPump lets its inflation interceptors act on every view this activity
        // inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        ev?.let {
            // Every touch is passed to the content fragment first; its result never stops normal
            // dispatch.
            findContentFragment()?.onTouch(it)
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onBackPressed() {
        // Uses getContainerId, unlike findContentFragment. A true result from handleBackPressed
        // skips the default back behaviour.
        val fragment = supportFragmentManager.findFragmentById(getContainerId())
        if (fragment is BackPressHandler) {
            val handled = (fragment as BackPressHandler).handleBackPressed()
            if (handled) return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before super.onCreate, because Moxy asks providePresenter for the
        // presenter during that call.
        initActivityComponent()
        activityComponent.injectActivity(this)
        super.onCreate(savedInstanceState)
        binding = ActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        rootView = this.window.decorView.rootView

        // Runs on every activity creation and uses the application context, so the image loader
        // does not hold this activity.
        BigImageViewer.initialize(GlideImageLoader.with(applicationContext))
        // This changes the default time zone for the whole process, so all later date formatting
        // and parsing in the app uses it.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+5"))

        configureWindowInsets()

        // Runs on each activity creation, so the cached flag follows changes made in system
        // settings between launches.
        addSyncAppWideFlag()
    }

    override fun onPause() {
        holder.removeNavigator()
        super.onPause()
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // Paired with holder.removeNavigator() in onPause. The navigator is attached only after fragments have
        // resumed, and is released before super.onPause.
        holder.setNavigator(navigator)
    }
}
