// Stand-in for Firebase (not served by any registry here): only the members this app calls.
package com.google.firebase.ktx

/**
 * The receiver that the Firebase services hang off as extension properties, e.g. Firebase.remoteConfig.
 */
object Firebase
