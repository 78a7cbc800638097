/*
 * Opens any URI in whichever app handles it.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class BrowserUtil
{
    public static void openUrl(Context context, String url)
    {
        // NEW_TASK lets a non-Activity context start the activity. With no handler,
        // ActivityNotFoundException reaches the caller.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
