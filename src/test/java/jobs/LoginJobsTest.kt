/*
 * Drives the phone login from a fresh launch against the backend started once for the class, and
 * checks both sides of it. A good code must leave a token in the app cache that the server maps
 * back to the number, and a user whose phone reads the same once non-digits are stripped. A wrong
 * code must keep the code screen up with its error shown and no token cached. The expected number
 * is the ten typed digits with a leading 7.
 */
package jobs

import android.view.View
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.dvfx.upsushi.R
import ru.obterel.android.view.fragment.SmsFragment
import stubs.server.LoginState
import testsupport.AppRun
import testsupport.cache
import testsupport.askCode
import testsupport.enterCode
import testsupport.logIn

/** The login from the app's start: by phone and the code the server made. */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {

    companion object {
        @JvmStatic @BeforeClass fun backend() = AppRun.startBackend()
        @JvmStatic @AfterClass fun stop() = AppRun.stopBackend()
    }

    @Test
    fun logInByPhoneAndTheServersCode() {
        val app = AppRun.launch()
        app.logIn("9990001122")

        val token = app.cache.token
        assertEquals("79990001122", LoginState.phoneOf(AppRun.server, token ?: ""))
        assertEquals("79990001122", app.cache.user?.phone?.filter(Char::isDigit))
    }

    @Test
    fun aWrongCodeIsRefusedAndNoOneIsSignedIn() {
        val app = AppRun.launch()
        app.askCode("9990003344")
        assertEquals(listOf("Введите код"), app.texts().filter { it.startsWith("Введите") || it.startsWith("Неверный") })
        val right = AppRun.server.lastCode("9990003344")!!
        // The wrong code is picked from the one the server issued: 2222 if the server made 1111,
        // otherwise 1111, so the typed code can never match.
        app.enterCode(if (right == "1111") "2222" else "1111")
        app.shot("login-wrong-code")

        assertTrue(app.fragments().last() is SmsFragment)
        assertTrue(app.view<View>(R.id.sms_code_error_label).isShown)
        assertNull(app.cache.token)
    }
}
