// Stand-in for Firebase (not served by any registry here): only the members this app calls.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task

import java.io.IOException
import java.io.InputStreamReader
import java.util.Properties

/**
 * The app's remote settings. Instead of a server, a fetch reads the class-path resource
 * [RESOURCE]; its values come into force on activation and stay until the next fetch.
 */
class FirebaseRemoteConfig private constructor() {

    private var settings = FirebaseRemoteConfigSettings.Builder().build()

    private var activeValues: Map<String, String> = emptyMap()

    /** Wall-clock time of the last successful fetch; null before the first. */
    private var lastFetchMillis: Long? = null

    @Synchronized
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        this.settings = settings
        return Task.forResult(null)
    }

    /**
     * Succeeds with true when values were read and activated, or with false when the last fetch is
     * newer than the minimum fetch interval and the values in force stay. Fails when the resource
     * is missing or unreadable, leaving the values in force.
     */
    @Synchronized
    fun fetchAndActivate(): Task<Boolean> {
        val now = System.currentTimeMillis()
        val last = lastFetchMillis
        if (last != null && now - last < settings.minimumFetchIntervalInSeconds * 1000) {
            return Task.forResult(false)
        }
        return try {
            activeValues = readValues()
            lastFetchMillis = now
            Task.forResult(true)
        } catch (e: IOException) {
            Task.forException(e)
        }
    }

    /** The value in force for key, or "" when it has none (as before the first activation). */
    @Synchronized
    fun getString(key: String): String = activeValues[key] ?: ""

    private fun readValues(): Map<String, String> {
        val stream = FirebaseRemoteConfig::class.java.getResourceAsStream(RESOURCE)
            ?: throw IOException("Class-path resource $RESOURCE not found")
        val properties = Properties()
        InputStreamReader(stream, Charsets.UTF_8).use { properties.load(it) }
        return properties.stringPropertyNames().associateWith { properties.getProperty(it) }
    }

    companion object {
        const val RESOURCE = "/remote_config.properties"

        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
