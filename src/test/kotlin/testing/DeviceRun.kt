package testing

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The README's start command (`mvn -B test -Dtest=DeviceRun -Dsurefire.failIfNoSpecifiedTests=false`):
 * the stand-in server runs, the app starts from its manifest to the main screen, whose texts are
 * printed and whose picture is saved as target/main-screen.png. Not in the default test run (its name).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DeviceRun : AppTest() {

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun start() {
        println("Stand-in server: ${server.baseUrl()}")
        val root = startToMain().window.decorView
        // The forecast arrives and the home buttons' animations end.
        waitUntil { texts(root).none { it == "-°" } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        println("Main screen shows:")
        texts(root).forEach { println("  $it") }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/main-screen.png").absoluteFile.also { it.parentFile.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: $file")
    }
}
