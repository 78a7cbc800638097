/*
 * Sends the splash onward on both outcomes, so a dismissed ad and an ad that fails to show lead to
 * the same next screen. The splash never waits on an ad.
 */
package app.launcher.core.ui.splash;

import com.dranelio.ioslauncher.ui.splash.ActivitySplash;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * The splash interstitial's outcome: dismissed or not shown, the splash moves on.
 */
public class AdLoadCallbackA extends FullScreenContentCallback
{
    /**
     * The splash screen to move on from, kept for the callback's whole life.
     */
    public final ActivitySplash activity;

    public AdLoadCallbackA(ActivitySplash activity)
    {
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent()
    {
        ActivitySplash.navigateNext(activity);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError)
    {
        ActivitySplash.navigateNext(activity);
    }
}
