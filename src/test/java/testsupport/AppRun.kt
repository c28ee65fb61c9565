package testsupport

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import ru.obterel.android.MainActivity
import stubs.server.StubServer

/**
 * Runs the app as a person would: the replacement server from stubs/, MainActivity started by
 * Robolectric from the manifest's ObterelApplication, and the screen driven through its views.
 * Call [startBackend] from a @BeforeClass (the application is made before each test body runs,
 * so the address and the key store must be set first) and [stopBackend] from an @AfterClass.
 */
class AppRun private constructor(val controller: ActivityController<MainActivity>) {

    val activity: MainActivity get() = controller.get()

    companion object {
        lateinit var server: StubServer
            private set

        fun startBackend() {
            server = StubServer().start(0)
            System.setProperty("backend.url", server.baseUrl())
            System.setProperty("backend.log.url", server.rootUrl())
            System.setProperty("backend.sbp.url", server.rootUrl())
            FakeAndroidKeyStore.install()
        }

        fun stopBackend() = server.stop()

        /** Starts MainActivity and lets the launch screen begin. */
        fun launch(): AppRun = start(Robolectric.buildActivity(MainActivity::class.java))

        /** Starts MainActivity with [intent] (a tapped notification's, or a link's), as the system does. */
        fun launch(intent: android.content.Intent): AppRun =
            start(Robolectric.buildActivity(MainActivity::class.java, intent))

        private fun start(controller: ActivityController<MainActivity>): AppRun {
            val run = AppRun(controller.create())
            controller.get().supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentResumed(fm: FragmentManager, f: Fragment) { run.shown += f.javaClass.simpleName }
            }, true)
            controller.start().postCreate(null).resume().visible()
            return run.also { it.idle() }
        }
    }

    /** The screens (fragments) resumed so far, in order; a screen passed within one idle is here too. */
    val shown = mutableListOf<String>()

    /** Lets the main thread run [millis] of its clock, giving the server calls time to answer. */
    fun idle(millis: Long = 300) {
        var left = millis
        while (left > 0) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(minOf(left, 100)))
            left -= 100
        }
    }

    /**
     * Idles until [check] holds or [timeoutMillis] have passed, on the main thread's clock and on the
     * wall clock both (a busy machine answers slower than the clock runs here); returns whether it holds.
     */
    fun idleUntil(timeoutMillis: Long = 10_000, check: () -> Boolean): Boolean {
        var waited = 0L
        val start = System.currentTimeMillis()
        while (!check()) {
            if (waited >= timeoutMillis && System.currentTimeMillis() - start >= timeoutMillis) return false
            idle(200)
            waited += 200
        }
        return true
    }

    /** Every fragment added now, outer ones first. */
    fun fragments(): List<Fragment> {
        val all = mutableListOf<Fragment>()
        fun walk(manager: FragmentManager) {
            manager.fragments.forEach { all += it; walk(it.childFragmentManager) }
        }
        walk(activity.supportFragmentManager)
        return all
    }

    /** Waits until a resumed fragment of type F shows, and returns it. */
    inline fun <reified F : Fragment> waitFor(timeoutMillis: Long = 30_000): F {
        var found: F? = null
        idleUntil(timeoutMillis) { found = fragments().lastOrNull { it is F && it.isResumed && it.view != null } as F?; found != null }
        return found ?: throw AssertionError("${F::class.java.simpleName} not shown; screens: ${fragments().map { it.javaClass.simpleName }}")
    }

    /** The shown view with this id, searched from the top window's content down. */
    fun <V : View> view(id: Int): V {
        val found = fragments().reversed().mapNotNull { it.view?.findViewById<V>(id) }.firstOrNull { it.isShown }
            ?: activity.findViewById(id)
        return found ?: throw AssertionError("view ${activity.resources.getResourceEntryName(id)} not shown")
    }

    fun click(id: Int) {
        view<View>(id).performClick()
        idle()
    }

    /** Types into the field with this id, or into the first text field inside it (an input layout). */
    fun type(id: Int, text: String) {
        fun field(v: View): EditText? = v as? EditText
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { field(g.getChildAt(it)) } }
        (field(view(id)) ?: throw AssertionError("no text field in ${activity.resources.getResourceEntryName(id)}")).setText(text)
        idle()
    }

    /** Clicks the shown view (or its nearest clickable parent) whose text is [text]. */
    fun clickText(text: String) {
        var found: View? = null
        fun walk(v: View) {
            if (found != null || !v.isShown) return
            if (v is TextView && v.text.toString() == text) found = v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        // The text may come with a server answer still on its way: wait for it up to 10 s.
        idleUntil {
            fragments().filterIsInstance<DialogFragment>().reversed().forEach { d -> d.dialog?.window?.decorView?.let(::walk) }
            walk(activity.window.decorView)
            found != null
        }
        var v: View = found ?: throw AssertionError("\"$text\" not shown; texts: ${texts()}")
        while (!v.isClickable && v.parent is View) v = v.parent as View
        v.performClick()
        idle()
    }

    /** The texts the screen shows now. */
    fun texts(): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        fragments().filterIsInstance<DialogFragment>().forEach { d -> d.dialog?.window?.decorView?.let(::walk) }
        return out
    }

    /**
     * With -Dapp.shots=1 (and -Drobolectric.graphicsMode=NATIVE, so that views draw), saves what the
     * screen shows, its dialogs over it, as target/shots/[name].png; otherwise does nothing.
     */
    fun shot(name: String) {
        if (System.getProperty("app.shots") == null) return
        val root = activity.window.decorView
        if (root.width == 0 || root.height == 0) return
        val bitmap = android.graphics.Bitmap.createBitmap(root.width, root.height, android.graphics.Bitmap.Config.ARGB_8888)
        val canvas = android.graphics.Canvas(bitmap)
        root.draw(canvas)
        fragments().filterIsInstance<DialogFragment>().mapNotNull { it.dialog?.window?.decorView }.forEach { d ->
            canvas.save()
            canvas.translate((root.width - d.width) / 2f, (root.height - d.height).toFloat())
            d.draw(canvas)
            canvas.restore()
        }
        val file = java.io.File("target/shots/$name.png").apply { parentFile.mkdirs() }
        file.outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Runs the views' scrolling animations (a drawer sliding open or shut) to their end, as drawn frames would. */
    fun settle(millis: Long = 600) {
        fun scroll(v: View) {
            v.computeScroll()
            if (v is ViewGroup) for (i in 0 until v.childCount) scroll(v.getChildAt(i))
        }
        repeat((millis / 100).toInt()) { scroll(activity.window.decorView); idle(100) }
    }
}
