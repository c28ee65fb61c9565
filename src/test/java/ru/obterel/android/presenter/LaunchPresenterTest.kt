/*
 * Tests LaunchPresenter by running the real GetSettings and RefreshCartUseCase over proxy
 * repositories whose answers come from this class's mutable settings and cart fields. Every
 * scheduler is a trampoline, so the whole chain finishes on the test thread before loadSettings
 * returns, and assertions can follow it at once. A RecordingScreen turns each view command into a
 * label, and refreshFlags records every cart request. The order within a test matters: set the
 * fields, optionally mark the tutorial shown, build the presenter, attach a screen, then call
 * loadSettings.
 */
package ru.obterel.android.presenter

import android.app.Application
import app.cart.usecase.RefreshCartUseCase
import app.domain.model.Cart
import app.domain.repository.CartRepository
import app.domain.repository.SettingsRepository
import app.domain.settings.Localization
import app.usecase.base.GetSettings
import app.view.NavigationViewState
import app.view.ReferralView
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.obterel.android.data.cache.AppCache
import settings.BonusSettings
import settings.Settings3

/** What the launch screen was told, in order (also AppGraphTest's). */
internal class RecordingScreen : ReferralView {
    /**
     * Each command adds one label, named after the screen these tests expect it to lead to, so the
     * list shows both the order and the count of commands.
     */
    val calls = mutableListOf<String>()
    override fun showReferralIntro() { calls += "delivery" }
    override fun hideReferralIntro() { calls += "main" }
    override fun setProgramFlags(hasReferralProgram: Boolean, hasBonusProgram: Boolean) {
        calls += "tutorial(referral=$hasReferralProgram, bonus=$hasBonusProgram)"
    }
    override fun showEmptyReferral() { calls += "update" }
}

/**
 * The launch screen (job 1) picks the next screen from the settings and the cart: the update alert,
 * the onboarding tutorial, the delivery choice (no department yet) or the main screen. The
 * presenter runs the real use cases over repositories answering from memory, and a screen is
 * attached through the presenter's Moxy view state, as Moxy's delegate does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LaunchPresenterTest {

    /**
     * Made afresh in setUp from the Robolectric application; launch marks the tutorial in it
     * before the presenter reads it.
     */
    private lateinit var cache: AppCache
    /**
     * The settings proxy reads this field each time getSettings is called, so a test only has to
     * replace it before loadSettings.
     */
    private var settings: Single<Settings3> = Single.just(settings())
    private var cart: Single<Cart> = Single.just(Cart(cityId = 3, departmentKey = "12"))
    /**
     * Holds the first argument of each updateCart call; an empty list means the cart was never
     * requested.
     */
    private val refreshFlags = mutableListOf<Boolean?>()

    /**
     * isReferralEmpty copies updateRequired, so settings(updateRequired = true) sets both flags to
     * true, while bonusEnabled fills the first and last BonusSettings fields.
     */
    private fun settings(
        updateRequired: Boolean = false,
        referralEnabled: Boolean = true,
        bonusEnabled: Boolean = false,
        horizontalCatalog: Boolean = true,
    ) = Settings3(
        isUpdateRequired = updateRequired,
        isHorizontalCatalog = horizontalCatalog,
        isReferralEmpty = updateRequired,
        isReferralEnabled = referralEnabled,
        bonusSettings = BonusSettings(bonusEnabled, 30, null, bonusEnabled),
        pushNotifications = null,
        appTheme = null,
        localization = Localization(emptyList()),
    )

    /** An implementation of the repository interface answering only what the test names. */
    private inline fun <reified T> repository(noinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
            when (method.name) {
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args?.get(0)
                "toString" -> T::class.java.simpleName
                else -> answer(method.name, args ?: emptyArray())
            }
        } as T

    private fun presenter(): LaunchPresenter {
        // check fails the test as soon as the presenter calls any repository method other than the
        // one named, and the message is that method's name.
        val settingsRepository = repository<SettingsRepository> { name, _ ->
            check(name == "getSettings") { name }
            settings
        }
        val cartRepository = repository<CartRepository> { name, args ->
            check(name == "updateCart") { name }
            refreshFlags += args[0] as Boolean?
            cart
        }
        // Trampoline schedulers run each step on the calling thread, which keeps the recorded
        // calls in a fixed, synchronous order.
        val io = Schedulers.trampoline()
        val main = Schedulers.trampoline()
        return LaunchPresenter(cache, GetSettings(settingsRepository, io, main), RefreshCartUseCase(cartRepository, io, main))
    }

    @Before
    fun setUp() {
        // The use cases wait on the computation scheduler before they run; here that is at once.
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
        // Runs after the computation handler is set, so nothing built later in the test can reach
        // the real computation scheduler.
        cache = AppCache(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() = RxJavaPlugins.reset()

    private fun launch(tutorialShown: Boolean): RecordingScreen {
        if (tutorialShown) cache.markTutorialShown()
        val presenter = presenter()
        val screen = RecordingScreen()
        // The screen is attached before loading, so each command reaches it directly rather than
        // waiting in the view state.
        presenter.attachView(screen)
        presenter.loadSettings()
        return screen
    }

    @Test
    fun moxyFindsTheViewStateOfThePresenterByName() {
        val presenter = presenter()
        assertTrue(presenter.viewState is NavigationViewState)
    }

    @Test
    fun anOutdatedAppShowsTheUpdateAlertAndGoesNoFurther() {
        settings = Single.just(settings(updateRequired = true))
        val screen = launch(tutorialShown = true)
        assertEquals(listOf("update"), screen.calls)
        // The update alert stops the launch before the cart is requested at all.
        assertTrue(refreshFlags.isEmpty())
    }

    @Test
    fun aFirstStartShowsTheTutorialWithTheProgrammesTheSettingsEnable() {
        settings = Single.just(settings(referralEnabled = false, bonusEnabled = true))
        val screen = launch(tutorialShown = false)
        // The settings' programme flags reach the screen unchanged: referral off and bonus on come
        // out as referral=false, bonus=true.
        assertEquals(listOf("tutorial(referral=false, bonus=true)"), screen.calls)
        assertTrue(refreshFlags.isEmpty())
    }

    @Test
    fun aCartWithoutADepartmentLeadsToTheDeliveryChoice() {
        // A departmentKey of "0" is treated as no department, whereas the default cart uses "12".
        cart = Single.just(Cart(cityId = 3, departmentKey = "0"))
        val screen = launch(tutorialShown = true)
        assertEquals(listOf("delivery"), screen.calls)
        // The cart is asked for fresh from the server.
        assertEquals(listOf<Boolean?>(true), refreshFlags)
    }

    @Test
    fun aCartWithADepartmentLeadsToTheMainScreenAndTheCityIsKept() {
        val screen = launch(tutorialShown = true)
        assertEquals(listOf("main"), screen.calls)
        // The default cart's cityId of 3 is stored in the cache.
        assertEquals(3, cache.city)
        // The settings' catalog layout is stored.
        assertTrue(cache.isHorizontalCatalog)
    }

    @Test
    fun aCartThatFailsToLoadLeadsToTheDeliveryChoice() {
        cart = Single.error(RuntimeException("offline"))
        val screen = launch(tutorialShown = true)
        // A failed cart load gives the same outcome as a cart without a department.
        assertEquals(listOf("delivery"), screen.calls)
    }

    @Test
    fun settingsThatFailToLoadDoNotBlockTheLaunch() {
        settings = Single.error(RuntimeException("offline"))
        val screen = launch(tutorialShown = true)
        // With the settings failed and the default cart (department "12"), the launch still
        // reaches the main screen.
        assertEquals(listOf("main"), screen.calls)
    }

    @Test
    fun aChoiceMadeWhileNoScreenIsAttachedReachesTheNextScreenOnce() {
        cache.markTutorialShown()
        val presenter = presenter()
        val first = RecordingScreen()
        presenter.attachView(first)
        presenter.detachView(first)
        // No screen is attached here, so the command is held in the presenter's view state until
        // one is.
        presenter.loadSettings()
        assertTrue(first.calls.isEmpty())

        val second = RecordingScreen()
        presenter.attachView(second)
        assertEquals(listOf("main"), second.calls)
        // One-shot navigation is not replayed to a screen that comes back later.
        presenter.detachView(second)
        val third = RecordingScreen()
        presenter.attachView(third)
        // The third screen receives nothing, because the single command was already delivered to
        // the second.
        assertTrue(third.calls.isEmpty())
    }
}
