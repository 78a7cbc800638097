/*
 * Handles the app-open ad load result. A failed load is ignored. A loaded ad first gets a waiting
 * dialog, then after a 1000 ms delay on the main looper it goes to AdDisplayTask, which dismisses
 * the dialog and shows the ad.
 */
package app.ui.settings;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.dranelio.ioslauncher.ui.main.MainActivity;
import com.ioslauncher.ilauncher.os.R;

public class AdShowCallback extends AppOpenAd.AppOpenAdLoadCallback
{
    public final MainActivity activity;

    public AdShowCallback(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError)
    {
    }

    @Override
    public void onAdLoaded(AppOpenAd appOpenAd)
    {
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_ad_showing, null);
        dialog.setView(view);
        // Not cancelable, so the dialog stays up until the posted task dismisses it.
        dialog.setCancelable(false);
        dialog.show();
        new Handler(Looper.getMainLooper()).postDelayed(new AdDisplayTask(this, dialog, appOpenAd), 1000);
    }
}
