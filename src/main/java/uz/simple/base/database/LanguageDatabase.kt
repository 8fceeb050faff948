/*
 * Stores the chosen language code and whether the user has picked one, reading the language
 * preferences file on each access.
 */
package uz.simple.base.database

import java.util.Locale

object LanguageDatabase : BaseDatabase() {
    override val databaseName; get() = "language"
    override val version; get() = 1

    private const val KEY_LANGUAGE = "language"
    /**
     * Falls back to the device locale's language, e.g. "en", when nothing is stored.
     */
    var language: String
        get() = preferences.getString(KEY_LANGUAGE, Locale.getDefault().language) ?: Locale.getDefault().language
        set(value) = preferences.edit().putString(KEY_LANGUAGE, value).apply()

    private const val KEY_IS_LANGUAGE_CHOOSED = "is_language_choosed"
    var isLanguageChoosed: Boolean
        get() = preferences.getBoolean(KEY_IS_LANGUAGE_CHOOSED, false)
        set(value) = preferences.edit().putBoolean(KEY_IS_LANGUAGE_CHOOSED, value).apply()
}
