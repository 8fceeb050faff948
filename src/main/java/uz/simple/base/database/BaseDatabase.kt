/*
 * Base for key-value stores kept in private SharedPreferences. initPreferences must run on each
 * store before either of its lateinit fields is read, or the read throws.
 */
package uz.simple.base.database

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson

abstract class BaseDatabase {
    lateinit var gson: Gson //Json to object converter
    lateinit var preferences: SharedPreferences //Preferences

    protected abstract val databaseName: String //Name
    protected abstract val version: Int //Version

    companion object {
        fun initPreferences(context: Context, databaseList: List<BaseDatabase>) {
            for (database in databaseList) {
                database.gson = Gson()
                // Name and version together form the file name, so raising version, e.g. to
                // database_language_2, makes the store start from an empty file.
                database.preferences = context.getSharedPreferences("database_${database.databaseName}_${database.version}", Context.MODE_PRIVATE)
            }
        }
    }
}
