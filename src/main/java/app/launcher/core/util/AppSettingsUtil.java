/*
 * Static helpers over the private sharedpreferences file: a badge flag, the hidden app list stored
 * as Gson JSON, and a check on the system night mode.
 */
package app.launcher.core.util;

import app.ui.hidden.item.HiddenAppItem;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * The launcher's settings in "sharedpreferences".
 */
public class AppSettingsUtil
{
    public static boolean isBadgeSupported(Context context)
    {
        // False until true is stored.
        return prefs(context).getBoolean("ena_notification_badges", false);
    }

    public static void setHiddenApps(Context context, ArrayList<HiddenAppItem> hiddenApps)
    {
        // A null list writes null, which removes the key. apply saves in the background.
        prefs(context).edit().putString("hidden_apps", hiddenApps == null ? null : new Gson().toJson(hiddenApps)).apply();
    }

    public static ArrayList<HiddenAppItem> getHiddenApps(Context context)
    {
        String json = prefs(context).getString("hidden_apps", null);
        // A missing key gives an empty list. The TypeToken keeps the element type, so Gson builds
        // HiddenAppItem objects.
        return json == null ? new ArrayList<>() : new Gson().fromJson(json, new TypeToken<ArrayList<HiddenAppItem>>() {}.getType());
    }

    public static boolean isLightTheme(Context context)
    {
        // Only explicit night mode counts as dark; undefined and no-night both return true.
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_YES;
    }

    private static SharedPreferences prefs(Context context)
    {
        return context.getSharedPreferences("sharedpreferences", Context.MODE_PRIVATE);
    }
}
