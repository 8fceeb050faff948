/*
 * Application startup that registers the app's databases, sets up MapKit and Toasty's typeface,
 * and stores the device's ANDROID_ID for later use through App.instance.
 */
package uz.orzon.ui

import android.provider.Settings

import androidx.core.content.res.ResourcesCompat

import com.yandex.mapkit.MapKitFactory

import es.dmoral.toasty.Toasty

import uz.orzon.R
import uz.orzon.database.AppDatabase
import uz.orzon.database.AuthDatabase
import uz.orzon.database.ProductDatabase
import uz.simple.base.database.LanguageDatabase
import uz.simple.base.database.SettingsDatabase
import uz.simple.base.ui.BaseApp

class App : BaseApp() {

    companion object {
        lateinit var instance: App
    }

    var deviceId = ""

    override fun onCreate() {
        // initDatabase runs before super.onCreate(), so the databases are set up ahead of
        // BaseApp's own initialisation.
        initDatabase(listOf(AppDatabase, AuthDatabase, ProductDatabase, SettingsDatabase, LanguageDatabase))
        super.onCreate()
        // instance is assigned only after super.onCreate() returns, so it must not be read during
        // BaseApp's startup.
        instance = this
        MapKitFactory.setApiKey("YOUR_MAPKIT_API_KEY")
        MapKitFactory.initialize(this)

        val font = ResourcesCompat.getFont(this, R.font.hyundai_sans_head_office_medium)

        Toasty.Config.getInstance()
            .setToastTypeface(font!!)
            .setTextSize(15)
            .apply()

        deviceId = Settings.Secure.getString(applicationContext.contentResolver, Settings.Secure.ANDROID_ID)
    }
}
