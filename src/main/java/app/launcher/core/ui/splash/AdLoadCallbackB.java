/*
 * Adds nothing to AdLoadCallbackA: both outcomes still call ActivitySplash.navigateNext.
 */
package app.launcher.core.ui.splash;

import com.dranelio.ioslauncher.ui.splash.ActivitySplash;

/**
 * The splash app-open ad's outcome, handled as the interstitial's.
 */
public class AdLoadCallbackB extends AdLoadCallbackA
{
    public AdLoadCallbackB(ActivitySplash activity)
    {
        super(activity);
    }
}
