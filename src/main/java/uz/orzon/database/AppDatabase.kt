/*
 * Stores app-wide settings in the `preferences` provided by BaseDatabase, one key per property.
 * Each getter reads its key with a fixed default, and each setter writes it with apply(). appData
 * is kept as a Gson JSON string.
 */
package uz.orzon.database

import uz.orzon.models.AppData
import uz.simple.base.database.BaseDatabase

object AppDatabase : BaseDatabase() {
    private const val FIRST_OPEN = "first_open"
    private const val SUPPORT_PHONE = "support_phone"
    private const val MIN_PAYMENT_AMOUNT = "min_payment_amount"
    private const val APP_DATA = "app_data"
    private const val LAST_UPDATE_SHOW_DATE = "date"

    override val databaseName get() = "database_app"

    override val version get() = 1

    /**
     * Returns an empty string, not null, when no number has been saved yet.
     */
    var supportPhoneNumber: String?
        get() = preferences.getString(SUPPORT_PHONE, "")
        set(newValue) = preferences.edit().putString(SUPPORT_PHONE, newValue).apply()

    var minPaymentAmount: Float
        get() = preferences.getFloat(MIN_PAYMENT_AMOUNT, 0f)
        set(newValue) = preferences.edit().putFloat(MIN_PAYMENT_AMOUNT, newValue).apply()

    /**
     * Defaults to true until something writes false.
     */
    var isFirstOpen: Boolean
        get() = preferences.getBoolean(FIRST_OPEN, true)
        set(newValue) = preferences.edit().putBoolean(FIRST_OPEN, newValue).apply()

    var appData: AppData
        get() {
            return try {
                // A missing key parses "{}"; any exception, such as malformed JSON, falls back to
                // a new AppData().
                gson.fromJson(preferences.getString(APP_DATA, "{}"), AppData::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                AppData()
            }
        }
        set(newValue) {
            preferences.edit().putString(APP_DATA, gson.toJson(newValue)).apply()
        }

    /**
     * Reads 0 when no value has ever been written.
     */
    var lastUpdateShowDate: Long
        get() = preferences.getLong(LAST_UPDATE_SHOW_DATE, 0)
        set(newValue) = preferences.edit().putLong(LAST_UPDATE_SHOW_DATE, newValue).apply()
}
