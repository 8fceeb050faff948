/*
 * Persists the night-mode flag, false when unset; BaseActivity and BaseApp read it to choose day
 * or night.
 */
package uz.simple.base.database

object SettingsDatabase : BaseDatabase() {
    override val databaseName; get() = "settings"
    override val version; get() = 1

    private const val KEY_IS_NIGHT_MODE = "is_night_mode"
    var isNightMode: Boolean
        get() = preferences.getBoolean(KEY_IS_NIGHT_MODE, false)
        set(value) = preferences.edit().putBoolean(KEY_IS_NIGHT_MODE, value).apply()
}
