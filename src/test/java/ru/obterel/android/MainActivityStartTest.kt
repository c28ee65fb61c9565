package ru.obterel.android

import android.graphics.Color
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import app.feature.dialogs.OnboardingPageFragment
import app.feature.dialogs.TutorialFlowFragment
import app.login.SmsFragment2
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import ru.dvfx.upsushi.R
import ru.obterel.android.view.fragment.LoginFromCartFragment
import testsupport.AppRun

/**
 * The app's own start: MainActivity opens the launch screen, which reads the settings from the
 * server and goes on; a new user comes to the login screen, whose ways of signing in came from the
 * server.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityStartTest {

    companion object {
        @JvmStatic @BeforeClass fun backend() = AppRun.startBackend()
        @JvmStatic @AfterClass fun stop() = AppRun.stopBackend()
    }

    @Test
    fun theLaunchScreenGoesOnToTheLoginWithTheServersSignInWays() {
        // Frames take their time, as on a phone: the tutorial's pages wait 10 s each for the person.
        ShadowChoreographer.setPaused(true)
        val app = AppRun.launch()
        app.waitFor<TutorialFlowFragment>()
        // The bar's filled part shows on the tutorial's white page.
        val segment = app.view<ViewGroup>(R.id.storiesProgressView).getChildAt(0) as ProgressBar
        assertNotEquals(Color.WHITE, segment.progressTintList!!.defaultColor)
        // The server runs a bonus programme and no referral one: its page shows, the invite page doesn't.
        val titles = (1..4).map {
            val page = app.fragments().single { it is OnboardingPageFragment && it.isResumed }
            page.requireView().findViewById<TextView>(R.id.tutorial_title_text).text.toString().also { app.click(R.id.next) }
        }
        assertEquals(listOf("Выбирайте блюда в каталоге", "Следите за курьером на карте", "Копите бонусы за заказы", "Оценивайте заказы"), titles)
        app.waitFor<LoginFromCartFragment>()
        // The launch screen came first, then the tutorial of a first start, then the login.
        assertEquals(listOf("WelcomeFragment2", "LaunchFragment", "TutorialFlowFragment"), app.shown.take(3))
        assertTrue(app.fragments().any { it is SmsFragment2 })
        // The server's data offers SMS and a call (stubs/server/data/rules.json), shown under their names
        // once its answer is in.
        app.idleUntil { "SMS" in app.texts() }
        assertEquals(listOf("SMS", "Звонок"), app.texts().filter { it == "SMS" || it == "Звонок" })
    }
}
