/*
 * Opens fixed web pages through BrowserUtil, and sends the app's task to the background.
 */
package app.util;

import android.app.Activity;
import android.content.Context;

/**
 * The app's own links and its exit step.
 */
public class AppLinks {

    public static void openFace(Context context) {
        BrowserUtil.openUrl(context, "https://face.example/launcher");
    }

    public static void openInsta(Context context) {
        BrowserUtil.openUrl(context, "https://insta.example/launcher");
    }

    public static void openOtherApps(Context context) {
        BrowserUtil.openUrl(context, "https://apps.example/developer");
    }

    public static void openTiw(Context context) {
        BrowserUtil.openUrl(context, "https://tiw.example/launcher");
    }

    public static void moveToBack(Activity activity) {
        // true moves the whole task back even when this activity is not its root. Nothing is
        // finished.
        activity.moveTaskToBack(true);
    }
}
