/*
 * Keeps the login response as JSON under one preferences key and derives the logged-in state from
 * its token. logout() clears that key through the nullable setter.
 */
package uz.orzon.database

import com.google.gson.Gson

import uz.orzon.models.auth.LoginResponse
import uz.simple.base.database.BaseDatabase

object AuthDatabase : BaseDatabase() {
    private const val LOGIN_DATA = "login_data"

    override val databaseName get() = "database_auth"

    override val version get() = 1

    var loginData: LoginResponse?
        get() {
            return try {
                // With the key absent, Gson parses "" and yields null, so a fresh install reads as
                // not logged in.
                Gson().fromJson(preferences.getString(LOGIN_DATA, ""), LoginResponse::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        set(newValue) {
            // Assigning null deletes the key rather than storing the JSON text "null".
            if (newValue == null)
                preferences.edit().remove(LOGIN_DATA).apply()
            else
                preferences.edit().putString(LOGIN_DATA, gson.toJson(newValue)).apply()
        }

    val isLogined: Boolean
        get() {
            val token = loginData?.token
            // Both a null token and an empty token count as logged out.
            return (token != null && token.isNotEmpty())
        }

    fun logout() {
        loginData = null
    }

}
