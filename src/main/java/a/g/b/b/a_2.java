package a.g.b.b;

import app.util.BrowserUtil;

import android.app.Activity;
import android.content.Context;

/**
 * The app's own links and its exit step.
 */
public class a_2 {

    public static void A(Context context) {
        BrowserUtil.openUrl(context, "https://face.example/launcher");
    }

    public static void B(Context context) {
        BrowserUtil.openUrl(context, "https://insta.example/launcher");
    }

    public static void C(Context context) {
        BrowserUtil.openUrl(context, "https://apps.example/developer");
    }

    public static void D(Context context) {
        BrowserUtil.openUrl(context, "https://tiw.example/launcher");
    }

    public static void p(Activity activity) {
        activity.moveTaskToBack(true);
    }
}
