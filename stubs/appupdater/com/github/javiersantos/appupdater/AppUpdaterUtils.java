// Stand-in for the AppUpdater library (not served by any registry here): only the members this app calls.
package com.github.javiersantos.appupdater;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.pm.PackageInfoCompat;

import com.github.javiersantos.appupdater.enums.AppUpdaterError;
import com.github.javiersantos.appupdater.enums.UpdateFrom;
import com.github.javiersantos.appupdater.objects.Update;

/**
 * Compares the installed version with a latest version taken from the system property
 * {@value #LATEST_VERSION_PROPERTY} instead of a store; unset means nothing newer exists.
 */
public class AppUpdaterUtils {

    public static final String LATEST_VERSION_PROPERTY = "appupdater.latest.version";

    private final Context context;
    private UpdateFrom updateFrom = UpdateFrom.GOOGLE_PLAY;
    private UpdateListener listener;

    public AppUpdaterUtils(Context context) {
        this.context = context;
    }

    public AppUpdaterUtils setUpdateFrom(UpdateFrom updateFrom) {
        this.updateFrom = updateFrom;
        return this;
    }

    public AppUpdaterUtils withListener(UpdateListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * The answer is posted to the main thread, so, as with a real lookup, it arrives after the
     * caller (e.g. onCreate) has returned.
     */
    public void start() {
        final UpdateListener target = listener;
        if (target == null) {
            return;
        }
        Handler mainHandler = new Handler(Looper.getMainLooper());

        final String installed;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Without a versionName the code stands in, so a number can still be compared.
            installed = info.versionName != null ? info.versionName : String.valueOf(PackageInfoCompat.getLongVersionCode(info));
        } catch (PackageManager.NameNotFoundException e) {
            mainHandler.post(() -> target.onFailed(AppUpdaterError.APP_VERSION_UNAVAILABLE));
            return;
        }

        String latestSetting = System.getProperty(LATEST_VERSION_PROPERTY);
        final String latest = latestSetting == null || latestSetting.trim().isEmpty()
                ? installed : latestSetting.trim();
        final boolean available = compareVersions(latest, installed) > 0;
        mainHandler.post(() -> target.onSuccess(new Update(latest), available));
    }

    /**
     * Compares dot-separated versions part by part, numerically where both parts are numbers
     * ("1.10" is newer than "1.9"), missing parts counting as 0.
     */
    static int compareVersions(String a, String b) {
        String[] left = a.split("\\.");
        String[] right = b.split("\\.");
        for (int i = 0; i < Math.max(left.length, right.length); i++) {
            String l = i < left.length ? left[i].trim() : "0";
            String r = i < right.length ? right[i].trim() : "0";
            int result;
            try {
                result = Long.compare(Long.parseLong(l), Long.parseLong(r));
            } catch (NumberFormatException e) {
                result = l.compareTo(r);
            }
            if (result != 0) {
                return result;
            }
        }
        return 0;
    }

    public interface UpdateListener {

        void onSuccess(Update update, boolean isUpdateAvailable);

        void onFailed(AppUpdaterError error);
    }
}
