/*
 * Base screen that forces the stored language and night mode onto each activity, fixes the order
 * of its setup steps, and shares one progress dialog. The constructor applies an override
 * configuration built from LanguageDatabase and SettingsDatabase, so both must be initialised
 * before any activity is created. onCreate inflates the layout, then runs the four abstract hooks
 * in turn.
 */
package uz.simple.base.ui

import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import android.view.ContextThemeWrapper
import android.view.Window
import android.widget.ProgressBar
import moxy.MvpAppCompatActivity
import uz.simple.base.database.LanguageDatabase
import uz.simple.base.database.SettingsDatabase
import java.util.Locale

abstract class BaseActivity : MvpAppCompatActivity() {
    private var progressDialog: Dialog? = null //Single progress dialog for all methods

    companion object {
        /**
         * Builds a fresh Configuration that holds only the stored locale and the day or night
         * mode, and applies it as an override on top of the base configuration.
         */
        fun forceLocale(contextThemeWrapper: ContextThemeWrapper) {
            val configuration = Configuration()
            configuration.locale = Locale(LanguageDatabase.language)

            configuration.uiMode = if (SettingsDatabase.isNightMode) {
                Configuration.UI_MODE_NIGHT_YES
            } else {
                Configuration.UI_MODE_NIGHT_NO
            }

            contextThemeWrapper.applyOverrideConfiguration(configuration)
        }
    }

    init {
        // Runs from the constructor because the wrapper accepts an override configuration only
        // before its resources are first used; the lateinit preferences must already be set at
        // this point.
        forceLocale(this)
    }

    /**
     * Layout resources id
     */

    abstract fun getLayoutResourcesId(): Int

    /**
     * Title
     */

    abstract val screenTitle: String


    @Suppress("DEPRECATION")
    fun setLanguage(context: Context): ContextWrapper {
        // Holds just the stored code, e.g. "uz", which becomes Locale("uz").
        val languages = arrayListOf(LanguageDatabase.language)
        val locale: Locale
        locale = if (languages.size > 1) {
            Locale(languages[0], languages[1])
        } else {
            Locale(languages[0])
        }
        val configuration = context.resources.configuration
        val localizedContext: Context
        // On API 24 and later the locale is set as a list and also made the default list; older
        // versions use setLocale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val localeList = LocaleList(locale)
            LocaleList.setDefault(localeList)
            configuration.setLocales(localeList)
            localizedContext = context.createConfigurationContext(configuration)
        } else {
            configuration.setLocale(locale)
            localizedContext = context.createConfigurationContext(configuration)
        }
        return ContextWrapper(localizedContext)
    }

    /**
     * On create
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The content view is set before the init hooks so they can look up views, and all init
        // calls finish before any setup call.
        setContentView(getLayoutResourcesId())

        initToolbar()
        initViews()

        setupToolbar()
        setupViews()
    }

    /**
     * Init toolbar
     */

    protected abstract fun initToolbar()

    /**
     * Setup toolbar
     */

    abstract fun setupToolbar()

    /**
     * Init views
     */

    protected abstract fun initViews()

    /**
     * Setup views
     */

    abstract fun setupViews()

    /**
     * Progress dialog show
     */

    fun showProgressDialog() {
        // Built lazily once and then reused; setCancelable(false) means only cancelProgressDialog
        // closes it, not back presses or taps outside.
        if (progressDialog == null) {
            progressDialog = Dialog(this).apply {
                window?.requestFeature(Window.FEATURE_NO_TITLE)
                window?.setBackgroundDrawableResource(android.R.color.transparent)
                setContentView(
                    ProgressBar(this@BaseActivity)
                )
                setCancelable(false)
            }
        }
        progressDialog?.show()
    }

    /**
     * Progress dialog cancel
     */

    fun cancelProgressDialog() {
        // Does nothing before the first show, and the dialog object is kept for later reuse.
        progressDialog?.cancel()
    }
}
