/*
 * Runs the launch screen. Shortly after the view appears the logo is revealed, and when that
 * animation ends the presenter is asked to load settings. The ReferralView callbacks then shrink
 * the logo away and navigate: to a web screen when there is no cached token, to the account
 * screen, or to an app update prompt. Pending Rx work lives in the shared disposables, which are
 * released together with the view binding so the delayed reveal cannot touch a released view.
 */
package ru.obterel.android.view.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewAnimationUtils
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import app.view.base.BaseFragment
import app.view.base.viewBinding as viewBindingWithCleanup
import app.di2.LaunchInjector
import io.reactivex.Completable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.max
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.navigation.Screens
import com.github.terrakok.cicerone.Router
import ru.dvfx.upsushi.R
import ru.obterel.android.databinding.FragmentLaunchBinding
import ru.obterel.android.presenter.LaunchPresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import app.support.ColorResolver
import app.support.MarketLauncher
import app.view.ReferralView

class LaunchFragment : BaseFragment(), ReferralView {

    @Inject
    @InjectPresenter
    lateinit var presenter: LaunchPresenter

    @Inject
    lateinit var helper: ColorResolver
    @Inject
    lateinit var appRouter: Router
    @Inject
    lateinit var router: Router

    // Pending work is disposed when the view binding is released
    private val binding by viewBindingWithCleanup(FragmentLaunchBinding::bind) {
        // The check means a binding released more than once does not dispose again.
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }

    override fun getLayoutIdOrNull(): Int? = R.layout.fragment_launch

    override fun onCreate(savedInstanceState: Bundle?) {
        isEnabled = false
        getComponent(LaunchInjector::class.java).injectLaunch(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Waits 300 ms on the main thread, then runs animateLogoIn there too, since it touches
        // views. If the binding is released first, the timer is disposed along with it.
        disposables.add(
                Completable.timer(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                        .andThen(Completable.fromCallable { animateLogoIn() })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe()
        )
    }

    override fun showReferralIntro() {
        animateLogoOut {
            // Without a login token the user goes to the "delivery" web screen first.
            // canonicalName falls back to "" if null.
            if (cache.token.isNullOrEmpty())
                appRouter.navigateTo(Screens.openWebScreen("delivery",
                        showNavBar = false,
                        canSkip = true,
                        sourceScreen = LaunchFragment::class.java.canonicalName ?: ""))
            else appRouter.navigateTo(Screens.openDeliveryFlow())
        }
    }

    override fun hideReferralIntro() {
        animateLogoOut {
            if (cache.token.isNullOrEmpty())
                // This uses the same token check as showReferralIntro, but leads to the "main" web
                // screen or to the main tabs.
                appRouter.navigateTo(Screens.openWebScreen("main",
                        showNavBar = false,
                        canSkip = true,
                        sourceScreen = LaunchFragment::class.java.canonicalName ?: ""))
            else appRouter.navigateTo(Screens.openMainTabs())
        }
    }

    override fun setProgramFlags(hasReferralProgram: Boolean, hasBonusProgram: Boolean) {
        // Uses router, not appRouter, which every other navigation in this class uses.
        router.navigateTo(Screens.openAccount(hasReferralProgram, hasBonusProgram))
    }

    override fun showEmptyReferral() {
        val alert = AlertDialog.Builder(requireContext())
                .setMessage(getString(R.string.need_update_launch_fragment))
                .setNegativeButton(R.string.cancel) { dialog, which ->
                    onUpdateCancelled(dialog, which)
                }.setPositiveButton(R.string.update) { dialog, which ->
                    onUpdateConfirmed(dialog, which)
                }.create()

        // The buttons of an AlertDialog exist only once it is shown, so the negative button is
        // tinted from the show listener rather than right after create.
        alert.setOnShowListener {
            tintNegativeButton(alert, it)
        }

        alert.show()
    }

    private fun onUpdateCancelled(dialog: DialogInterface, which: Int) {
        // Declining the update closes the hosting activity instead of continuing the launch.
        requireActivity().finish()
    }

    private fun onUpdateConfirmed(dialog: DialogInterface, which: Int) {
        // Opens the store page, then closes the activity as well.
        MarketLauncher.openMarket(requireContext())
        requireActivity().finish()
    }

    private fun tintNegativeButton(alert: AlertDialog, dialogInterface: DialogInterface) {
        val button = alert.getButton(AlertDialog.BUTTON_NEGATIVE)
        button.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray_title_light_2))
    }

    @ProvidePresenter
    fun providePresenter() = presenter

    private fun animateLogoIn() {
        val logo = binding.logoLayout
        val cx = logo.width / 2
        val cy = logo.height / 2

        // The reveal grows from the centre out to the larger side. A 400×300 logo gives centre
        // (200,150) and final radius 400, which covers the corners at distance 250.
        val finalRadius = max(logo.width, logo.height).toFloat()

        val anim = ViewAnimationUtils.createCircularReveal(logo, cx, cy, 0f, finalRadius)
        anim.duration = 600

        val animation = AnimationUtils.loadAnimation(context, R.anim.fragment_launch_in)

        // The circular reveal starts when the view animation starts, so both play together.
        // Settings load only after the view animation ends.
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                presenter.loadSettings()
            }

            override fun onAnimationStart(animation: Animation) {
                anim.start()
            }
        })

        logo.startAnimation(animation)

        binding.logoLayout.visibility = View.VISIBLE
    }

    private fun animateLogoOut(endAnimation: () -> Unit) {
        val logo = binding.logoLayout

        val cx = logo.width / 2
        val cy = logo.height / 2
        val initialRadius = max(logo.width, logo.height).toFloat()

        // The reverse reveal shrinks from the larger side down to 0. It starts at once, alongside
        // the fragment_launch_out animation.
        val anim = ViewAnimationUtils.createCircularReveal(logo, cx, cy, initialRadius, 0f)
        anim.duration = 600
        anim.start()

        val animation = AnimationUtils.loadAnimation(context, R.anim.fragment_launch_out)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                // Navigation runs before the logo is hidden, so the next screen is requested while
                // the logo is still on view.
                endAnimation()
                binding.logoLayout.visibility = View.GONE
            }

            override fun onAnimationStart(animation: Animation) {
            }

        })


        logo.startAnimation(animation)
    }
}
