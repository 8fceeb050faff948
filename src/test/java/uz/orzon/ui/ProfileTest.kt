/*
 * Drives the profile tab of MainActivity end to end against an in-process Backend, with a fresh
 * Backend from Host.freshBackend() for each test. Most tests begin with openProfile, which logs
 * the fixed phone in, runs the splash through to Main, opens the tab and waits until the name is
 * filled. Later steps click the fragment's rows, then check which activity Host reports as started
 * next or what the Backend stored. The Backend, the AppDatabase and AuthDatabase objects and
 * Host's record of started intents and toasts are shared across steps, so each test asserts in the
 * order the app produces them.
 */
package uz.orzon.ui

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

import backend.Backend

import uz.orzon.R
import uz.orzon.database.AppDatabase
import uz.orzon.database.AuthDatabase
import uz.orzon.extensions.openWebActivity
import uz.orzon.host.Host
import uz.orzon.ui.about.AboutActivity
import uz.orzon.ui.auth.login.LoginActivity
import uz.orzon.ui.comment.site.add.CommentSiteAddActivity
import uz.orzon.ui.favourite.FavouriteListActivity
import uz.orzon.ui.main.MainActivity
import uz.orzon.ui.news.list.NewsListActivity
import uz.orzon.ui.order.current.CurrentOrderListActivity
import uz.orzon.ui.order.list.OrderListActivity
import uz.orzon.ui.profile.bonus.ProfileBonusActivity
import uz.orzon.ui.profile.edit.ProfileEditActivity
import uz.orzon.ui.splash.SplashActivity
import uz.orzon.ui.web.WebActivity

/**
 * Profile: the profile tab of Main, its rows, edit, bonus, about and the web page, against
 * the backend stand-in and the remote config stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    private val phone = "998901234567"
    /**
     * Replaced before every test, so users, codes and edits from one test never reach the next.
     */
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = Host.freshBackend()
        // With first open cleared, the splash skips the welcome screens, and openProfile can
        // follow straight on to MainActivity.
        AppDatabase.isFirstOpen = false
    }

    /** Logged in, from the launcher to Main, then the profile tab once the profile has loaded. */
    private fun openProfile(): ActivityController<MainActivity> {
        Host.logIn(backend, phone)
        Host.start(SplashActivity::class.java)
        val main = Host.followController(MainActivity::class.java)
        Host.click(main.get().findViewById<View>(R.id.linear_layout_profile))
        // The profile arrives asynchronously, so a non-blank name is the sign that the fragment
        // has bound the backend's data; without this wait the text asserts would read empty views.
        assertTrue(Host.idleUntil { main.get().profileText(R.id.text_view_name).isNotBlank() })
        return main
    }

    private fun Activity.text(id: Int): String = findViewById<TextView>(id).text.toString()

    /**
     * Reads inside profileFragment's own view; requireView throws if the fragment has no view yet,
     * which is why callers open the tab first.
     */
    private fun MainActivity.profileText(id: Int): String =
        profileFragment.requireView().findViewById<TextView>(id).text.toString()

    private fun MainActivity.clickRow(id: Int) = Host.click(profileFragment.requireView().findViewById(id))

    @Test
    fun profileTabShowsTheUserAndEachRowOpensItsScreen() {
        val main = openProfile().get()

        assertEquals("Каримов Алишер", main.profileText(R.id.text_view_name))
        // Twelve digits are shown with a leading plus and grouped 3-2-3-2-2: country code,
        // operator, then the number.
        assertEquals("+998 90 123 45 67", main.profileText(R.id.text_view_phone_number))
        // These config values are checked only after openProfile has finished loading. The support
        // phone is kept formatted here, and the support test dials it without the formatting.
        assertEquals("+998 (71) 200-00-00", AppDatabase.supportPhoneNumber)
        assertEquals(50_000f, AppDatabase.minPaymentAmount)
        val rows = mapOf(
            R.id.linear_layout_order_list to OrderListActivity::class.java,
            R.id.linear_layout_current_order_list to CurrentOrderListActivity::class.java,
            R.id.linear_layout_favourite to FavouriteListActivity::class.java,
            R.id.linear_layout_bonuses to ProfileBonusActivity::class.java,
            R.id.image_view_edit to ProfileEditActivity::class.java,
            R.id.linear_layout_news to NewsListActivity::class.java,
            R.id.linear_layout_comment to CommentSiteAddActivity::class.java,
            R.id.linear_layout_about to AboutActivity::class.java
        )
        // Each click must start exactly the mapped screen; Host.nextStartedIntent is read once per
        // row, so a row that starts nothing, or the wrong activity, fails at that row.
        rows.forEach { (id, screen) ->
            main.clickRow(id)
            assertEquals(screen.name, Host.nextStartedIntent()?.component?.className)
        }
    }

    @Test
    fun supportRowDialsTheRemoteConfigPhoneWithoutItsFormatting() {
        val main = openProfile().get()

        main.clickRow(R.id.linear_layout_support)

        val call = Host.nextStartedIntent()
        assertEquals(Intent.ACTION_VIEW, call?.action)
        // The dial URI keeps only the plus and the digits of the configured number: "+998 (71)
        // 200-00-00" becomes tel:+998712000000.
        assertEquals(Uri.parse("tel:+998712000000"), call?.data)
    }

    @Test
    fun logoutAsksFirstThenClearsTheLoginAndGoesThroughSplashToLogin() {
        val main = openProfile().get()

        main.clickRow(R.id.linear_layout_logout)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The negative button cancels. The settle gives any delayed logout or navigation time to
        // appear before the test asserts that the login survived and no screen started.
        Host.click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE))
        Host.settle(300)
        assertTrue(AuthDatabase.isLogined)
        assertNull(Host.nextStartedIntent())

        main.clickRow(R.id.linear_layout_logout)
        // Confirming clears the login at once; the app then restarts at the splash, which, finding
        // no login, forwards to LoginActivity.
        Host.click((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))

        assertFalse(AuthDatabase.isLogined)
        Host.follow(SplashActivity::class.java)
        Host.follow(LoginActivity::class.java)
    }

    @Test
    fun loggedOutProfileOffersTheLoginAndShowsTheProfileOnReturnLoggedIn() {
        // There is no Host.logIn here, so Main starts against the fresh Backend with no stored
        // login, and the tab shows its logged-out state.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        Host.click(main.findViewById<View>(R.id.linear_layout_profile))
        Host.settle(300)

        val profile = main.profileFragment.requireView()
        // INVISIBLE, not GONE, is what the fragment sets on the profile content while logged out.
        assertEquals(View.INVISIBLE, profile.findViewById<View>(R.id.scroll_view).visibility)
        val login = profile.findViewById<View>(R.id.text_view_login)
        assertEquals(View.VISIBLE, login.visibility)
        Host.click(login)
        Host.follow(LoginActivity::class.java)

        Host.logIn(backend, phone)
        // Cycling the controller plays the return from the login screen; the name can only appear
        // if the fragment reloads on resume.
        controller.pause().stop().start().resume()

        assertTrue(Host.idleUntil { main.profileText(R.id.text_view_name).isNotBlank() })
        // The view references taken before the cycle are checked, so the test expects the fragment
        // to update its existing views.
        assertEquals(View.VISIBLE, profile.findViewById<View>(R.id.scroll_view).visibility)
        assertEquals(View.GONE, login.visibility)
    }

    private fun openEdit(main: MainActivity): ProfileEditActivity {
        main.clickRow(R.id.image_view_edit)
        val edit = Host.follow(ProfileEditActivity::class.java)
        // The edit screen loads the profile asynchronously; a filled phone field shows its fields
        // are bound, and text typed before that could be overwritten.
        assertTrue(Host.idleUntil { edit.text(R.id.edit_text_phone_number).isNotEmpty() })
        return edit
    }

    /**
     * Sets all three fields and presses save once, so each call is one save attempt, judged
     * afterwards by the backend state.
     */
    private fun ProfileEditActivity.type(first: String, last: String, phoneText: String) {
        findViewById<EditText>(R.id.edit_text_first_name).setText(first)
        findViewById<EditText>(R.id.edit_text_last_name).setText(last)
        findViewById<EditText>(R.id.edit_text_phone_number).setText(phoneText)
        Host.click(findViewById(R.id.button_save))
    }

    @Test
    fun editSavesTheNamesAndPhoneAndTheProfileShowsThemAfter() {
        val main = openProfile()
        val edit = openEdit(main.get())
        // Main is paused while the edit screen is on top and resumed after it finishes, so the
        // tab's reload on resume is what shows the new data.
        main.pause()
        assertEquals("Алишер", edit.text(R.id.edit_text_first_name))
        assertEquals("Каримов", edit.text(R.id.edit_text_last_name))

        // The spaces around the first name are trimmed before saving, as the backend name check
        // below shows.
        edit.type(" Дилшод ", "Юсупов", "998935551122")

        assertTrue(Host.idleUntil { Host.latestToastText() == edit.getString(R.string.profile_saved) })
        assertEquals("Дилшод", backend.user(phone)?.name)
        assertEquals("998935551122", backend.user(phone)?.personalPhone)
        edit.finish()
        main.resume()
        // The tab shows the last name, then the first name, joined by a space.
        assertTrue(Host.idleUntil { main.get().profileText(R.id.text_view_name) == "Юсупов Дилшод" })
        assertEquals("+998 93 555 11 22", main.get().profileText(R.id.text_view_phone_number))
    }

    @Test
    fun editRefusesEmptyNamesAndAPhoneWithoutTwelveDigits() {
        val edit = openEdit(openProfile().get())

        edit.type("  ", "Юсупов", phone)
        edit.type("Дилшод", "", phone)
        // Eleven digits, one short of the twelve a phone needs.
        edit.type("Дилшод", "Юсупов", "99890123456")
        // Half a second for any save to land; the absence of a success toast and the unchanged
        // backend names show that all three attempts were refused.
        Host.settle(500)

        assertNull(Host.latestToastText())
        assertEquals("Алишер", backend.user(phone)?.name)
        assertEquals("Каримов", backend.user(phone)?.lastName)
    }

    @Test
    fun bonusShowsTheProfilesBonus() {
        val main = openProfile().get()

        main.clickRow(R.id.linear_layout_bonuses)
        val bonus = Host.follow(ProfileBonusActivity::class.java)

        // The amount is grouped by thousands with a space and followed by the currency, as in 25
        // 000 сум.
        assertTrue(Host.idleUntil { bonus.text(R.id.bonus_text_view) == "25 000 сум" })
    }

    @Test
    fun aboutShowsItsPageAndTheWebPageStepsBackThroughItsHistory() {
        val main = openProfile().get()
        main.clickRow(R.id.linear_layout_about)
        val about = Host.follow(AboutActivity::class.java)
        assertEquals("https://company.example/about_app/", shadowOf(about.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)

        val first = "https://company.example/delivery/"
        main.openWebActivity(first)
        val web = Host.follow(WebActivity::class.java)
        val page = shadowOf(web.findViewById<WebView>(R.id.web_view))
        assertEquals(first, page.lastLoadedUrl)
        // The device's WebView follows a link inside the page; Robolectric's only records history.
        page.pushEntryToHistory(first)
        page.pushEntryToHistory("https://company.example/delivery/zones/")

        web.onBackPressed()
        // After one goBack call the activity is still running; the second press, with no earlier
        // page left, finishes WebActivity.
        assertEquals(1, page.goBackInvocations)
        assertFalse(web.isFinishing)
        web.onBackPressed()
        assertTrue(web.isFinishing)
    }
}
