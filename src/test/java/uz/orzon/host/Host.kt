package uz.orzon.host

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.TextView

import java.io.File

import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

import backend.Backend

import uz.orzon.database.AppDatabase
import uz.orzon.database.AuthDatabase
import uz.orzon.models.auth.LoginResponse
import uz.orzon.ui.main.MainActivity
import uz.orzon.ui.splash.SplashActivity

/**
 * What the host (a device, here Robolectric) does for the app: runs its main looper, starts the
 * activities it asks for, and keeps the backend stand-in running on the address the app's
 * api_base_url names.
 */
object Host {

    const val PORT = 8480

    private const val RUNNING = "uz.orzon.host.backend"

    private var backend: Backend? = null

    /**
     * One server on the app's port, started from the seed data again for each test. Each
     * Robolectric sandbox loads its own copy of this class, so a server that another sandbox
     * started is stopped through the JVM-wide AutoCloseable it left behind.
     */
    fun freshBackend(): Backend {
        backend?.let { return it.apply { reset() } }
        (System.getProperties()[RUNNING] as? AutoCloseable)?.close()
        val started = Backend().start(PORT)
        System.getProperties()[RUNNING] = AutoCloseable { started.stop() }
        backend = started
        return started
    }

    /** The backend is gone, as when the device has no connection to it. */
    fun stopBackend() {
        (System.getProperties().remove(RUNNING) as? AutoCloseable)?.close()
        backend = null
    }

    /**
     * Runs the main looper (and the delayed posts the screens use) until the condition holds;
     * callbacks from the backend arrive on other threads and are posted back to it.
     */
    fun idleUntil(timeoutMs: Long = 10_000, condition: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return true
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(10)
        }
        return condition()
    }

    /** Lets the screen settle for a while, with no condition to wait for. */
    fun settle(ms: Long = 500) {
        idleUntil(ms) { false }
    }

    fun nextStartedIntent(): Intent? =
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** Waits for the app to start an activity, then creates, starts and resumes it. */
    fun <T : Activity> follow(expected: Class<T>, timeoutMs: Long = 10_000): T =
        followController(expected, timeoutMs).get()

    /** Like follow, but keeps the controller, so the screen can be paused and resumed. */
    fun <T : Activity> followController(expected: Class<T>, timeoutMs: Long = 10_000): ActivityController<T> {
        var intent: Intent? = null
        idleUntil(timeoutMs) {
            intent = nextStartedIntent()
            intent != null
        }
        val started = intent ?: throw AssertionError("no activity started, expected ${expected.simpleName}")
        check(started.component?.className == expected.name) {
            "started ${started.component?.className}, expected ${expected.name}"
        }
        return Robolectric.buildActivity(expected, started).setup()
    }

    /** The user is logged in as the app keeps a login, past the welcome pages. */
    fun logIn(backend: Backend, phone: String) {
        AppDatabase.isFirstOpen = false
        AuthDatabase.loginData = LoginResponse().apply { token = backend.issueToken(phone) }
    }

    /** From the launcher to the main screen, as a logged-in user goes. */
    fun openMain(): MainActivity {
        start(SplashActivity::class.java)
        return follow(MainActivity::class.java)
    }

    fun <T : Activity> start(activity: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(activity, intent).setup().get()

    fun click(view: View) {
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The text of the latest toast: Toasty shows an icon, then its text, in the toast's view. */
    fun latestToastText(): String? {
        val view = ShadowToast.getLatestToast()?.view ?: return null
        return texts(view).lastOrNull()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Draws the activity's window into a PNG under target/screens/. */
    fun screenshot(activity: Activity, name: String): File {
        val root = activity.window.decorView
        val width = root.width.takeIf { it > 0 } ?: 360
        val height = root.height.takeIf { it > 0 } ?: 640
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
