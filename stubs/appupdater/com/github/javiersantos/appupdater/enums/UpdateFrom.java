// Stand-in for the AppUpdater library (not served by any registry here): only the members this app calls.
package com.github.javiersantos.appupdater.enums;

/**
 * Where the latest version would be looked up. The stand-in reads it from a system property
 * whatever the source, so only the source the app names is declared.
 */
public enum UpdateFrom {
    GOOGLE_PLAY
}
