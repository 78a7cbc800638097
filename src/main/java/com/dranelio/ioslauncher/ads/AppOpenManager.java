/*
 * Starts an app-open ad load for the home screen, but only when no ad is on screen and ads are
 * allowed. AdShowCallback receives the result.
 */
package com.dranelio.ioslauncher.ads;

import app.launcher.core.ads.AdManager;
import app.launcher.core.ads.AdPreferences;
import app.ui.settings.AdShowCallback;

import com.dranelio.ioslauncher.ui.main.MainActivity;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * The home screen's app-open ad. isShowingAd is true while one is on screen.
 */
public class AppOpenManager {

    public static boolean isShowingAd;

    public static void loadAd(MainActivity activity) {
        if (!isShowingAd && AdManager.getInstance().canShowAds(activity)) {
            // The id comes from ADS_PREFS under adm_app_open and is empty when unset.
            AppOpenAd.load(activity, new AdPreferences(activity).preferences.getString("adm_app_open", ""), new AdShowCallback(activity));
        }
    }
}
