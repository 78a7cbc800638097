package com.dranelio.ioslauncher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import com.dranelio.ioslauncher.ui.main.MainActivity;
import com.dranelio.ioslauncher.ui.splash.ActivitySplash;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileWriter;
import java.util.function.BooleanSupplier;

/** Runs the app as a phone would, for the tests and the start command. */
public class AppRun {
    public static void idle(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public static Intent nextActivity() throws InterruptedException {
        idle(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Puts the stand-in remote-config server's file in place (null: none), then starts the splash. */
    public static ActivitySplash splash(String config) throws Exception {
        if (config != null) {
            try (FileWriter out = new FileWriter(new File(RuntimeEnvironment.getApplication().getFilesDir(), "remote_config.json"))) {
                out.write(config);
            }
        }
        Robolectric.setupContentProvider(InitializationProvider.class);
        return Robolectric.buildActivity(ActivitySplash.class).setup().get();
    }

    /** Adds a launchable app, then opens home after the first run with its apps loaded. */
    public static MainActivity home() throws InterruptedException {
        ResolveInfo mail = new ResolveInfo();
        mail.activityInfo = new ActivityInfo();
        mail.activityInfo.packageName = "com.example.mail";
        mail.activityInfo.name = "com.example.mail.Main";
        mail.nonLocalizedLabel = "Mail";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), mail);
        Robolectric.setupContentProvider(InitializationProvider.class);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(() -> !home.installedApps.isEmpty());
        return home;
    }

    /** The view showing this text, laid out as on the screen. */
    public static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 480, 800);
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static void tap(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
