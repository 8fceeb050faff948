// Stand-in for Firebase (not served by any registry here): only the members this app calls.
package com.google.firebase.remoteconfig

/**
 * How the remote config fetches; only the fetch interval is settable.
 */
class FirebaseRemoteConfigSettings private constructor(
    /** A fetch sooner than this after the last one reuses the values already in force. */
    val minimumFetchIntervalInSeconds: Long
) {

    class Builder {
        /** Twelve hours unless set. */
        var minimumFetchIntervalInSeconds: Long = 12L * 60 * 60

        fun build(): FirebaseRemoteConfigSettings {
            require(minimumFetchIntervalInSeconds >= 0) { "The fetch interval must not be negative" }
            return FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
        }
    }
}
