/*
 * Application base that publishes itself as instance and applies the stored night mode app-wide at
 * startup.
 */
package uz.simple.base.ui

import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDexApplication
import uz.simple.base.database.BaseDatabase
import uz.simple.base.database.SettingsDatabase

abstract class BaseApp : MultiDexApplication() {
    companion object {
        var instance: BaseApp? = null
    }

    override fun onCreate() {
        super.onCreate()
        instance = this

        //Set night mode
        val nightMode = if (SettingsDatabase.isNightMode) {
            AppCompatDelegate.MODE_NIGHT_YES
        } else {
            AppCompatDelegate.MODE_NIGHT_NO
        }
        // SettingsDatabase must already be set up through initDatabase, so subclasses call it
        // before super.onCreate; the mode is reset only when it differs.
        if (AppCompatDelegate.getDefaultNightMode() != nightMode) {
            AppCompatDelegate.setDefaultNightMode(nightMode)
        }
    }

    fun initDatabase(databaseList: List<BaseDatabase>) {
        BaseDatabase.initPreferences(applicationContext, databaseList)
    }
}
