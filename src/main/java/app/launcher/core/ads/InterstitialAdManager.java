/*
 * A second manager for the guide. preload fills interstitialAd through loadAd, and showNext shows
 * that ad once if the next-button switch allows. There is no click gap and no reload afterwards,
 * so a later call reports failure.
 */
package app.launcher.core.ads;

import android.app.Activity;

/**
 * The guide's interstitial, preloaded by the splash and shown by the guide's next button.
 */
public class InterstitialAdManager extends AdManager
{
    /**
     * Separate from AdManager.instance, which getInstance fills.
     */
    public static InterstitialAdManager instance;

    public void preload(Activity activity, AdCallback callback)
    {
        loadAd(activity, false, callback);
    }

    public void showNext(Activity activity, app.ads.AdCallback callback)
    {
        if (interstitialAd != null && canShowAds(activity) && new AdPreferences(activity).preferences.getBoolean("interstitial_enable_next_button", false))
        {
            show(activity, callback);
        }
        else
        {
            callback.onAdFailed();
        }
    }
}
