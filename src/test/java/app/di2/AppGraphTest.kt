package app.di2

import android.app.Activity
import android.os.Looper
import app.di3.ActivityHolder
import app.di3.ContextHolder
import app.login.WelcomeFragment2
import ru.obterel.android.presenter.RecordingScreen
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.obterel.android.ObterelApplication
import ru.obterel.android.view.fragment.LaunchFragment
import testsupport.AppRun

/**
 * The dependency graph as ObterelApplication.onCreate builds it: the application's own fields
 * are injected from it, and a presenter taken from it (the launch screen's, through the start
 * flow's component) works on the real repositories against the replacement server.
 */
@RunWith(RobolectricTestRunner::class)
class AppGraphTest {

    companion object {
        @JvmStatic @BeforeClass fun backend() = AppRun.startBackend()
        @JvmStatic @AfterClass fun stop() = AppRun.stopBackend()
    }

    private fun launchPresenterFromTheGraph(app: ObterelApplication) = LaunchFragment().also { fragment ->
        val component = app.appComponent!!
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        val scope = BaseViewInjectorComponent.builder().activityModule(ActivityHolder(activity)).appComponent(component).build()
        SmsComponentProvider.builder().activityComponent(component).activityScope(scope)
            .contextHolder(ContextHolder(WelcomeFragment2())).build()
            .injectLaunch(fragment)
    }.presenter

    /** A launch presenter from the graph loads the settings; what it told its screen. */
    private fun launchCalls(app: ObterelApplication): List<String> {
        val screen = RecordingScreen()
        launchPresenterFromTheGraph(app).apply { attachView(screen); loadSettings() }
        repeat(200) {
            if (screen.calls.isNotEmpty()) return screen.calls
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        return screen.calls
    }

    @Test
    fun theApplicationBuildsTheGraphAndALaunchPresenterFromItReadsTheServer() {
        val app = RuntimeEnvironment.getApplication() as ObterelApplication
        val component = app.appComponent!!
        // The application's fields come from the graph.
        assertSame(component.getAppCache(), app.appCache)

        // A first start: the server's settings (referral off, bonus on) choose the tutorial.
        assertEquals(listOf("tutorial(referral=false, bonus=true)"), launchCalls(app))

        // After the tutorial, the server's new cart has no department yet: the delivery choice.
        app.appCache.markTutorialShown()
        assertEquals(listOf("delivery"), launchCalls(app))
    }
}
