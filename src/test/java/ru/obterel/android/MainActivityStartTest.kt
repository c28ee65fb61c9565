package ru.obterel.android

import app.login.SmsFragment2
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
        val app = AppRun.launch()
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
