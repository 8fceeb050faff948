package uz.orzon.host

import android.app.Activity
import android.content.Intent

import org.junit.Test
import org.junit.runner.RunWith

import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command's launcher (README): with the backend stand-in running, it opens the
 * manifest's launcher activity on a fresh install as a device would, follows every activity the
 * app starts, and prints and screenshots each screen shown (target/screens/). It does the host's
 * part and nothing of the app's. Not a test: surefire runs it only when asked by name.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    @Test
    fun start() {
        val backend = Host.freshBackend()
        println("Backend stand-in on http://127.0.0.1:${backend.port}/")

        val app = RuntimeEnvironment.getApplication()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var shown = 0
        while (intent != null && shown < 10) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            shown++
            Host.settle(3_000)
            println("Screen $shown: ${type.simpleName}")
            println("  screenshot: ${Host.screenshot(activity, "%02d-%s".format(shown, type.simpleName)).absolutePath}")
            intent = Host.nextStartedIntent()
        }
    }
}
