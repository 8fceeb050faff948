/*
 * Runs start-up and sign-in from the splash as a user would, against a fresh in-process Backend
 * for each test. The helpers walk the screens in order: openLogin clears first open so the splash
 * forwards to Login, and openSms and openRegistration continue from there, with Host.follow
 * returning each activity the app opens. Assertions read AppDatabase and AuthDatabase for what the
 * app stored, Host for toasts and started intents, and the Backend for codes, users and sessions.
 * loadProfile proves that a stored token works in a real call.
 */
package uz.orzon.ui

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

import backend.Backend

import uz.orzon.R
import uz.orzon.database.AppDatabase
import uz.orzon.database.AuthDatabase
import uz.orzon.database.ProductDatabase
import uz.orzon.host.Host
import uz.orzon.models.categoryList
import uz.orzon.models.profile.Profile
import uz.orzon.rest.callback.BaseCallback
import uz.orzon.rest.services.CartRestService
import uz.orzon.rest.services.ProfileRestService
import uz.orzon.ui.auth.login.LoginActivity
import uz.orzon.ui.auth.registration.RegistrationActivity
import uz.orzon.ui.auth.sms.SmsActivity
import uz.orzon.ui.main.MainActivity
import uz.orzon.ui.splash.SplashActivity
import uz.orzon.ui.welcome.WelcomeActivity

/**
 * Start and sign-in, run from the launcher as a user runs them, against the backend
 * stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class StartAndSignInTest {

    private val phone = "998901234567"
    private val password = "secret123"
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        // First open is not cleared here, so the welcome tests reach WelcomeActivity; openLogin
        // clears it itself.
        backend = Host.freshBackend()
    }

    private fun openLogin(): LoginActivity {
        // Without this, the splash opens Welcome instead of Login for a user who is not logged in.
        AppDatabase.isFirstOpen = false
        Host.start(SplashActivity::class.java)
        return Host.follow(LoginActivity::class.java)
    }

    private fun LoginActivity.type(phoneText: String, passwordText: String = "") {
        findViewById<EditText>(R.id.edit_text_phone_number).setText(phoneText)
        findViewById<EditText>(R.id.edit_text_password).setText(passwordText)
    }

    /** A call through the app's own service with the stored token: the backend knows the user. */
    private fun loadProfile(): Profile? {
        var profile: Profile? = null
        // Goes through the app's own ProfileRestService, so a success means the backend accepted
        // the token the app stored.
        ProfileRestService.getProfile(object : BaseCallback<Profile>() {
            override fun onLoading() {}
            override fun onError(throwable: Throwable) {}
            override fun onSuccess(elem: Profile) {
                profile = elem
            }
        })
        // Errors are ignored and the idleUntil result is dropped, so a refused token or a timeout
        // returns null and the caller's phone assert fails.
        Host.idleUntil { profile != null }
        return profile
    }

    /**
     * The manifest's launcher is resolved as a home screen would, then started: App.onCreate runs
     * first, then the splash loads the tree and opens Welcome.
     */
    @Test
    fun firstOpenLoadsTheTreeThenWelcome() {
        val app = RuntimeEnvironment.getApplication() as App
        // The non-null assertions fail the test if the manifest declares no launcher, or if the
        // launcher has no component.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)
        Host.start(SplashActivity::class.java, Intent(launch))
        assertTrue(App.instance === app)

        Host.follow(WelcomeActivity::class.java)
        // The backend's categories are only the top of the tree, so the app's categoryList is
        // compared by top-level count.
        assertEquals(backend.categories.size, categoryList.size)
    }

    @Test
    fun welcomeSkipClearsFirstOpenAndGoesBackThroughSplash() {
        Host.start(SplashActivity::class.java)
        val welcome = Host.follow(WelcomeActivity::class.java)

        // Skip clears first open and returns to the splash, which, finding no login, forwards to
        // Login.
        Host.click(welcome.findViewById<View>(R.id.button_skip))

        assertFalse(AppDatabase.isFirstOpen)
        Host.follow(SplashActivity::class.java)
        Host.follow(LoginActivity::class.java)
    }

    @Test
    fun welcomeNextReachesTheLoginButton() {
        Host.start(SplashActivity::class.java)
        val welcome = Host.follow(WelcomeActivity::class.java)
        val next = welcome.findViewById<View>(R.id.image_view_next)
        val login = welcome.findViewById<View>(R.id.button_login)

        // Two Next clicks, each settled so the page change completes, bring up the page whose
        // login button is visible.
        Host.click(next)
        Host.settle()
        Host.click(next)
        Host.settle()

        assertEquals(View.VISIBLE, login.visibility)
        Host.click(login)
        assertFalse(AppDatabase.isFirstOpen)
        Host.follow(SplashActivity::class.java)
    }

    @Test
    fun loggedInSplashLoadsTheBasketThenMain() {
        // Logging in first makes addToCart carry a token, so the line is stored in this user's
        // basket on the backend.
        Host.logIn(backend, phone)
        var added = false
        CartRestService.addToCart("101", callback = object : BaseCallback<uz.orzon.models.cart.CartAddResponse>() {
            override fun onLoading() {}
            override fun onError(throwable: Throwable) {}
            override fun onSuccess(elem: uz.orzon.models.cart.CartAddResponse) {
                added = true
            }
        })
        assertTrue(Host.idleUntil { added })
        // With the local list emptied, the product seen once Main opens can only come from the
        // splash fetching the basket from the backend.
        ProductDatabase.cartProductList = mutableListOf()

        Host.start(SplashActivity::class.java)

        Host.follow(MainActivity::class.java)
        assertEquals(listOf("101"), ProductDatabase.cartProductList.map { it.productId })
    }

    @Test
    fun failedTreeLoadKeepsTheSplash() {
        // With the backend down the category tree cannot load; no intent has started after 1.5 s,
        // so the splash stays on screen.
        Host.stopBackend()

        Host.start(SplashActivity::class.java)
        Host.settle(1_500)

        assertNull(Host.nextStartedIntent())
    }

    @Test
    fun loginStoresTheTokenThatLaterCallsCarry() {
        val login = openLogin()
        login.type("+$phone", password)

        Host.click(login.findViewById<View>(R.id.text_view_login))

        Host.follow(MainActivity::class.java)
        val token = AuthDatabase.loginData?.token
        // Resolves the stored token through the backend's sessions to its user, whose phone must
        // be the one logged in; first throws if the session names no such user.
        assertEquals(phone, backend.sessions[token]?.let { session -> backend.users.first { it.id == session.userId }.phone })
        assertEquals(phone, loadProfile()?.personalPhone)
    }

    @Test
    fun wrongPasswordKeepsLoginAndStoresNothing() {
        val login = openLogin()
        login.type("+$phone", "wrong")

        Host.click(login.findViewById<View>(R.id.text_view_login))
        Host.settle(1_000)

        assertFalse(AuthDatabase.isLogined)
        assertNull(Host.nextStartedIntent())
        assertEquals(login.getString(R.string.login_error), Host.latestToastText())
    }

    /** From login, the forgot-password button sends a code and opens the SMS screen. */
    private fun openSms(): SmsActivity {
        val login = openLogin()
        login.type("+$phone")
        // Forgot-password needs only the phone; the backend records the code it makes, and the SMS
        // tests read it with lastCode.
        Host.click(login.findViewById<View>(R.id.button_forgot))
        return Host.follow(SmsActivity::class.java)
    }

    /** Types the code into the six digit boxes, one digit each. */
    private fun SmsActivity.enter(code: String) {
        val boxes = listOf(R.id.edit_text_1, R.id.edit_text_2, R.id.edit_text_3, R.id.edit_text_4, R.id.edit_text_5, R.id.edit_text_6)
        // The code must be at least six characters long, or code[i] throws; each box gets one
        // character.
        boxes.forEachIndexed { i, id -> findViewById<EditText>(id).setText(code[i].toString()) }
    }

    @Test
    fun forgotPasswordSendsACodeThatLogsIn() {
        val sms = openSms()

        sms.enter(backend.lastCode(phone)!!)

        Host.follow(MainActivity::class.java)
        assertTrue(AuthDatabase.isLogined)
        assertEquals(phone, loadProfile()?.personalPhone)
    }

    @Test
    fun aWrongSmsCodeSaysSoAndLogsNobodyIn() {
        val sms = openSms()

        // Each digit is shifted up by one, with 9 wrapping to 0, so every digit differs from the
        // real code: 4907 would become 5018.
        sms.enter(backend.lastCode(phone)!!.map { if (it == '9') '0' else it + 1 }.joinToString(""))
        Host.settle(1_000)

        assertFalse(AuthDatabase.isLogined)
        assertEquals(sms.getString(R.string.login_error), Host.latestToastText())
    }

    @Test
    fun forgotPasswordRefusesAPhoneWithoutTwelveDigits() {
        val login = openLogin()
        // Eight digits after the plus, short of twelve, so no code should be requested.
        login.type("+99890123")

        Host.click(login.findViewById<View>(R.id.button_forgot))
        Host.settle()

        assertEquals(login.getString(R.string.enter_your_phone), Host.latestToastText())
        assertNull(Host.nextStartedIntent())
        // lastCode reduces the phone to digits, so a null shows no code was made for this number.
        assertNull(backend.lastCode("99890123"))
    }

    private fun openRegistration(): RegistrationActivity {
        val login = openLogin()
        Host.click(login.findViewById<View>(R.id.text_view_registration))
        return Host.follow(RegistrationActivity::class.java)
    }

    @Test
    fun registrationSendsACodeThatLogsInThroughSplash() {
        val registration = openRegistration()
        val newPhone = "998935551122"
        registration.findViewById<EditText>(R.id.edit_text_name).setText("Дилноза")
        registration.findViewById<EditText>(R.id.edit_text_phone).setText("+$newPhone")

        Host.click(registration.findViewById<View>(R.id.text_view_registration))

        // Waits for both the code dialog and the backend's code, since the request and the dialog
        // may not finish together.
        assertTrue(Host.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true && backend.lastCode(newPhone) != null })
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.edit_text).setText(backend.lastCode(newPhone))
        Host.click(dialog.findViewById<Button>(R.id.button_ok))
        // Confirming goes through the splash, which now finds the login and opens Main.
        Host.follow(SplashActivity::class.java)
        Host.follow(MainActivity::class.java)
        assertEquals("Дилноза", backend.user(newPhone)?.name)
        assertEquals(newPhone, loadProfile()?.personalPhone)
    }

    @Test
    fun refusedRegistrationShowsTheBackendsError() {
        val registration = openRegistration()
        registration.findViewById<EditText>(R.id.edit_text_name).setText("Алишер")
        registration.findViewById<EditText>(R.id.edit_text_phone).setText("+$phone")

        // This phone already belongs to a seeded user, so the backend refuses the registration and
        // the app shows the backend's own message in a toast.
        Host.click(registration.findViewById<View>(R.id.text_view_registration))

        assertTrue(Host.idleUntil { Host.latestToastText() != null })
        assertEquals("Пользователь с таким телефоном уже зарегистрирован", Host.latestToastText())
        // No shown dialog has the code field, so the code step never started.
        assertTrue(ShadowDialog.getShownDialogs().none { it.findViewById<View>(R.id.edit_text) != null })
        assertFalse(AuthDatabase.isLogined)
    }
}
