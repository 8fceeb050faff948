package uz.orzon

import android.content.Intent
import android.view.ViewGroup

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

import uz.orzon.ui.App
import uz.orzon.ui.splash.SplashActivity

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    /**
     * The manifest's launcher is resolved as a home screen would, then started: App.onCreate runs
     * first, and the splash shows its own layout with the toolbar.
     */
    @Test
    fun launcherStartsSplashUnderApp() {
        val app = RuntimeEnvironment.getApplication() as App
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)

        val activity = Robolectric.buildActivity(SplashActivity::class.java, Intent(launch)).setup().get()

        assertTrue(App.instance === app)
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        assertTrue(content.childCount > 0)
        assertNotNull(activity.findViewById(R.id.tool_bar))
    }
}
