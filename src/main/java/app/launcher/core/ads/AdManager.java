/*
 * Keeps one shared manager whose interstitialAd holds at most one loaded ad: loadAd fills it, show
 * takes it and clears it, and showAd decides on each call whether to show. After each show it
 * reloads at once. The decision reads switches and a click gap from ADS_PREFS, plus the premium
 * flag checked in canShowAds. The native slot either gets a text headline or is hidden.
 */
package app.launcher.core.ads;

import a.g.b.a.a.a0.b_2;
import a.g.b.a.a.f_2;
import a.g.b.a.a.m;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Loads and shows the interstitial, and fills the native ad slot.
 */
public class AdManager
{
    /**
     * Created lazily by getInstance. InterstitialAdManager keeps its own, separate static
     * instance.
     */
    public static AdManager instance;
    /**
     * Counts showAd calls since the last shown ad, shared across screens through the singleton.
     * Example with interstitial_click_gap 3: calls one and two report failure, call three shows
     * the ad and resets the count to 0.
     */
    public long interstitialClickCount;
    public a.g.b.a.a.a0.a_2 interstitialAd;

    public static AdManager getInstance()
    {
        if (instance == null)
        {
            instance = new AdManager();
        }
        return instance;
    }

    // False only once premium is paid; nothing in the app writes preferences_rm/pay.
    public boolean canShowAds(Context context)
    {
        return context.getSharedPreferences("preferences_rm", 0).getBoolean("pay", true);
    }

    /**
     * The b override keeps the loaded object in interstitialAd and then reports onComplete. The a
     * override only reports onFailed. The interstitial id comes from ADS_PREFS and is empty when
     * unset.
     */
    public void loadAd(Activity activity, boolean reload, AdCallback callback)
    {
        a.g.b.a.a.a0.a_2.a(activity, new AdPreferences(activity).getInterstitialId(), new f_2(new f_2.a_2()), new b_2()
        {
            @Override
            public void a(m loadAdError)
            {
                if (callback != null)
                {
                    callback.onFailed();
                }
            }

            @Override
            public void b(Object ad)
            {
                interstitialAd = (a.g.b.a.a.a0.a_2) ad;
                if (callback != null)
                {
                    callback.onComplete();
                }
            }
        });
    }

    public void showAd(Activity activity, boolean backPress, app.ads.AdCallback callback)
    {
        // The count rises on every call, even when the switch is off or no ad is loaded.
        interstitialClickCount++;
        SharedPreferences prefs = new AdPreferences(activity).preferences;
        boolean enabled = prefs.getBoolean(backPress ? "interstitial_enable_back_press" : "interstitial_enable_main_activity", false);
        if (enabled && interstitialAd != null && canShowAds(activity) && interstitialClickCount >= prefs.getLong("interstitial_click_gap", 1L))
        {
            // The count is reset only here. Without a loaded ad it keeps growing, so the first
            // call after a load can show at once.
            interstitialClickCount = 0;
            show(activity, callback);
            // Loads the next ad straight away with no callback; the result only refills
            // interstitialAd.
            loadAd(activity, true, null);
        }
        else
        {
            // callback must be non-null, since both branches call it.
            callback.onAdFailed();
        }
    }

    /**
     * Callers must check that interstitialAd is non-null first, because it is used here without a
     * check.
     */
    public void show(Activity activity, app.ads.AdCallback callback)
    {
        a.g.b.a.a.a0.a_2 ad = interstitialAd;
        // Cleared before showing so the same ad cannot be handed out twice, and showAd sees no ad
        // until a reload lands.
        interstitialAd = null;
        ad.b(new FullScreenContentCallback()
        {
            @Override
            public void onAdDismissedFullScreenContent()
            {
                callback.onAdClosed();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError)
            {
                callback.onAdFailed();
            }
        });
        ad.d(activity);
    }

    public void loadNativeAd(Activity activity, NativeAdView nativeAdView, TextView loadingText, boolean large)
    {
        String id = new AdPreferences(activity).preferences.getString("adm_native", "");
        // With ads off or no id, the whole slot (the ad view's parent) is hidden. That parent must
        // be a View.
        if (!canShowAds(activity) || id.isEmpty())
        {
            ((View) nativeAdView.getParent()).setVisibility(View.GONE);
            return;
        }
        TextView headline = new TextView(activity);
        // Puts a text headline with the id where ad content would go, then hides the loading text.
        headline.setText("Ad · " + id);
        nativeAdView.addView(headline);
        loadingText.setVisibility(View.GONE);
    }
}
