/*
 * Wraps the private ADS_PREFS file: preferences for reads, and one editor made at construction for
 * writes. Its changes land only once they are committed or applied.
 */
package app.launcher.core.ads;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The ad settings that the splash stores from remote config, in ADS_PREFS.
 */
public class AdPreferences
{
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    public AdPreferences(Context context)
    {
        preferences = context.getSharedPreferences("ADS_PREFS", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public String getInterstitialId()
    {
        // Returns an empty string when no id is stored.
        return preferences.getString("adm_interstitial", "");
    }
}
