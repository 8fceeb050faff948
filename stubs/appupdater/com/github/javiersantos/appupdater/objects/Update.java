// Stand-in for the AppUpdater library (not served by any registry here): only the members this app calls.
package com.github.javiersantos.appupdater.objects;

/**
 * The result of a check: the latest version known (the installed one when none newer is set).
 */
public class Update {

    private final String latestVersion;

    public Update(String latestVersion) {
        this.latestVersion = latestVersion;
    }

    public String getLatestVersion() {
        return latestVersion;
    }
}
