// Stand-in for the AppUpdater library (not served by any registry here): only the members this app calls.
package com.github.javiersantos.appupdater.enums;

/**
 * Why a check could not answer. The stand-in fails only when the installed version is unreadable.
 */
public enum AppUpdaterError {
    APP_VERSION_UNAVAILABLE
}
