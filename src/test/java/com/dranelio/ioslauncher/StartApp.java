/*
 * Walks the app from its launch intent, saving each screen as a numbered PNG under target and
 * printing its activity class and visible texts. Each pass builds the started activity and waits
 * up to about three seconds for it to start another or show a dialog. It dismisses a showing
 * dialog so the flow can go on, then takes the next started activity, and stops when none was
 * started.
 */
package com.dranelio.ioslauncher;

import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

/** The README's start command, not a test: see there. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Robolectric.setupContentProvider(InitializationProvider.class);
        Intent next = getApplication().getPackageManager().getLaunchIntentForPackage(getApplication().getPackageName());
        for (int n = 1; next != null; n++) {
            Activity activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            // Waiting for a dialog as well ends the wait at an ad or question that holds the flow,
            // so it is captured before being dismissed.
            LauncherTest.idle(() -> shadowOf(getApplication()).peekNextStartedActivity() != null || ShadowDialog.getLatestDialog() != null);
            View screen = activity.getWindow().getDecorView();
            Bitmap png = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new android.graphics.Canvas(png));
            png.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/screen-" + n + ".png"));
            System.out.println("== " + activity.getClass().getName());
            print(screen);
            Dialog ad = ShadowDialog.getLatestDialog();
            if (ad != null && ad.isShowing()) {
                ad.dismiss();
                LauncherTest.after(0);
            }
            // getNextStartedActivity removes the intent it returns, so each screen is built once,
            // and null ends the loop.
            next = shadowOf(getApplication()).getNextStartedActivity();
        }
    }

    /**
     * Children are visited first to last, so texts print in drawing order, unlike
     * LauncherTest.find, which searches the last child first.
     */
    static void print(View view) {
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  " + ((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
