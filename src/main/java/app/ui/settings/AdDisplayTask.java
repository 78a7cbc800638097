/*
 * Dismisses the waiting dialog, then shows the loaded app-open ad on the owner's activity. The
 * shared static AppOpenManager.isShowingAd is set true just before show and reset to false when
 * the ad is dismissed or fails to show.
 */
package app.ui.settings;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.dranelio.ioslauncher.ads.AppOpenManager;

public class AdDisplayTask implements Runnable
{
    public final AdShowCallback owner;
    public final AlertDialog dialog;
    public final AppOpenAd ad;

    public AdDisplayTask(AdShowCallback owner, AlertDialog dialog, AppOpenAd ad)
    {
        this.owner = owner;
        this.dialog = dialog;
        this.ad = ad;
    }

    @Override
    public void run()
    {
        dialog.dismiss();
        ad.setFullScreenContentCallback(new FullScreenContentCallback()
        {
            @Override
            public void onAdDismissedFullScreenContent()
            {
                AppOpenManager.isShowingAd = false;
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError)
            {
                AppOpenManager.isShowingAd = false;
            }
        });
        // Shows the ad only while the app process is at least STARTED; if the app went to the
        // background during the delay, the ad is dropped and the flag is left as it was.
        if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED))
        {
            AppOpenManager.isShowingAd = true;
            ad.show(owner.activity);
        }
    }
}
