package start

import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testsupport.AppRun

/**
 * The start command (README, "Start"): runs the app under Robolectric from its own
 * ObterelApplication and MainActivity against the replacement server from stubs/, prints what each
 * screen it comes to shows, and saves a screenshot of each in target/start/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class AppStart {

    companion object {
        @JvmStatic @BeforeClass fun backend() = AppRun.startBackend()
        @JvmStatic @AfterClass fun stop() = AppRun.stopBackend()
    }

    @Test
    fun start() {
        val app = AppRun.launch()
        val shots = File("target/start").apply { mkdirs() }
        var last = ""
        var index = 0
        var passed = 0
        // The launch screen's animation, the server calls and the navigation run their course;
        // each screen the app arrives at is printed and saved.
        repeat(100) {
            app.idle(200)
            while (passed < app.shown.size) println("-- resumed: ${app.shown[passed++]}")
            val screen = app.fragments().filter { it.isResumed && it.view != null }.joinToString(" > ") { it.javaClass.simpleName }
            if (screen != last) {
                last = screen
                index++
                println("== screen $index: $screen")
                app.texts().forEach { println("  $it") }
                save(app, File(shots, "screen-$index.png"))
            }
        }
        println("== screenshots in ${shots.absolutePath}")
    }

    private fun save(app: AppRun, file: File) {
        val root = app.activity.window.decorView
        if (root.width == 0 || root.height == 0) return
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
