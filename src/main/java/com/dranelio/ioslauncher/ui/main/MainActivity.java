/*
 * Builds the launcher's home screen: a grid of launchable apps over a settings button. loadApps
 * queries launcher activities on a worker thread and applies the saved labels, icon files and
 * hidden set, all matched by the string key() builds, then hands both lists to the list listener
 * on the main thread. Results from screens started for a result come back through
 * onLauncherResult, steered by pendingRequestCode. A picked image comes back through setIcon for
 * the app held in iconApp.
 */
package com.dranelio.ioslauncher.ui.main;

import app.dialog.SettingsActionListener;
import app.launcher.core.dialog.LoadingDialog;
import app.launcher.core.util.AppSettingsUtil;
import app.model.AppInfo;
import app.ui.hidden.item.HiddenAppItem;
import app.ui.home.AppsView;
import app.ui.settings.AppListUpdateListener;
import app.ui.settings.AppNameComparator;
import app.ui.settings.ExitAppListener;
import app.ui.settings.HiddenAppsDialog;
import app.ui.settings.HomeSettingsListener;
import app.ui.settings.SettingCallback;
import app.ui.settings.SettingsView;
import app.util.AppListListener;
import app.util.PermissionUtil;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.dranelio.ioslauncher.ads.AppOpenManager;
import com.ioslauncher.ilauncher.os.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashSet;

/**
 * The home screen: the visible apps. Every panel (settings, hidden apps, App Library, the app
 * picker) is put over home in container, and back takes the top one away.
 */
public class MainActivity extends AppCompatActivity {

    public static final String TAG = MainActivity.class.getSimpleName();
    public FrameLayout container;
    public ArrayList<AppInfo> installedApps = new ArrayList<>();
    public ArrayList<AppInfo> hiddenApps = new ArrayList<>();
    public AppsView allAppsGridView;
    public AppsView allAppsView;
    public AppsView appListView;
    public HiddenAppsDialog hiddenAppsDialog;
    public SettingsView settingsView;
    /**
     * Tells onLauncherResult which request the next result answers: 1 for notification access, 10
     * for the home-screen prompt. Any other value makes the result do nothing.
     */
    public int pendingRequestCode;
    /**
     * The result itself is dropped, so onLauncherResult decides from pendingRequestCode and from
     * system state it reads again.
     */
    public final ActivityResultLauncher<Intent> activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onLauncherResult());
    public AppInfo iconApp;
    /**
     * GetContent delivers null when the picker is closed without a choice, and setIcon ignores
     * that.
     */
    public final ActivityResultLauncher<String> imagePicker = registerForActivityResult(new ActivityResultContracts.GetContent(), this::setIcon);

    public final BroadcastReceiver settingChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any broadcast of the setting-change action redraws home from installedApps; the
            // intent's extras are not read.
            allAppsGridView.setAllApp(installedApps);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        container = new FrameLayout(this);
        allAppsGridView = new AppsView(this, 4, this::openApp);
        allAppsGridView.setBackgroundColor(0xFF1C3D6E);
        // Child 0 of container is always this grid, which is why onBackPressed stops removing at
        // one child.
        container.addView(allAppsGridView, -1, -1);
        Button settings = new Button(this);
        settings.setText(R.string.setting_d);
        settings.setOnClickListener(v -> openSettings());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // Height 0 with weight 1 gives container all the height the wrap-content settings button
        // leaves.
        root.addView(container, new LinearLayout.LayoutParams(-1, 0, 1F));
        root.addView(settings, -1, -2);
        setContentView(root);
        IntentFilter filter = new IntentFilter("com.ioslauncher.ilauncher.os.setting_change");
        // The not-exported flag exists from API 33. With it, only this app's own broadcasts and
        // the system's reach the receiver.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(settingChangeReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(settingChangeReceiver, filter);
        }
        loadApps();
        // The user is asked only while another app, or the system chooser, resolves as home.
        if (!isDefaultHome()) {
            SettingsActionListener.ask(this, "Make this launcher your home screen?", new HomeSettingsListener(this));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        AppOpenManager.loadAd(this);
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(settingChangeReceiver);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // More than one child means panels lie over the grid, and the last one added goes first.
        // With home, settings and App Library open (3 children), two backs return to home and a
        // third asks to exit.
        if (container.getChildCount() > 1) {
            container.removeViewAt(container.getChildCount() - 1);
        } else {
            SettingsActionListener.ask(this, "Exit the launcher?", new ExitAppListener(this));
        }
    }

    public void loadApps() {
        LoadingDialog dialog = new LoadingDialog(this);
        dialog.show();
        AppListListener listener = new AppListUpdateListener(this, dialog);
        new Thread(() -> {
            HashSet<String> hiddenKeys = new HashSet<>();
            for (HiddenAppItem item : AppSettingsUtil.getHiddenApps(this)) {
                // This is the same package_class string key() builds, so a hidden entry hides one
                // launcher activity, not its whole package.
                hiddenKeys.add(item.packageName + "_" + item.className);
            }
            SharedPreferences labels = getSharedPreferences("app_labels", MODE_PRIVATE);
            ArrayList<AppInfo> visible = new ArrayList<>();
            ArrayList<AppInfo> hidden = new ArrayList<>();
            PackageManager pm = getPackageManager();
            for (ResolveInfo info : pm.queryIntentActivities(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0)) {
                AppInfo app = new AppInfo(info.loadLabel(pm).toString(), info.activityInfo.packageName, info.activityInfo.name, info.loadIcon(pm));
                String key = key(app);
                // A label saved by openChangeLabel overrides the system label; without one, the
                // label from loadLabel stays.
                app.label = labels.getString(key, app.label);
                // A file named by the key in the private files directory is an icon saved by
                // setIcon, and it replaces the system icon.
                File icon = new File(getFilesDir(), key);
                if (icon.exists()) {
                    app.icon = Drawable.createFromPath(icon.getPath());
                }
                (hiddenKeys.contains(key) ? hidden : visible).add(app);
            }
            // Only the visible list is sorted; hidden apps keep the package manager's order.
            visible.sort(new AppNameComparator(null));
            // Views may only be touched on the main thread, so the lists are handed over from
            // there.
            runOnUiThread(() -> listener.updateApps(visible, hidden));
        }).start();
    }

    /**
     * Package and class joined by an underscore: com.example.mail with com.example.mail.Main gives
     * com.example.mail_com.example.mail.Main. It serves as the hidden-app key, the label
     * preference key and the icon file name.
     */
    public static String key(AppInfo app) {
        return app.packageName + "_" + app.className;
    }

    public void openApp(AppInfo app) {
        startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app.packageName, app.className).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public void openSettings() {
        settingsView = new SettingsView(this);
        // The view is kept in settingsView so onLauncherResult can reach its badge row.
        settingsView.setSettingResult(new SettingCallbackImpl(this));
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(settingsView);
        showPanel(scrollView);
    }

    public void showPanel(View panel) {
        container.addView(panel, -1, -1);
    }

    public boolean isDefaultHome() {
        // MATCH_DEFAULT_ONLY resolves to the chosen default. With no default set it resolves to
        // the system chooser, whose package differs, so the method returns false.
        ResolveInfo home = getPackageManager().resolveActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), PackageManager.MATCH_DEFAULT_ONLY);
        return home != null && getPackageName().equals(home.activityInfo.packageName);
    }

    public void onLauncherResult() {
        if (pendingRequestCode == 1) {
            // Access is read from the system, and the switch follows it whether it was granted or
            // not.
            boolean granted = PermissionUtil.hasNotificationAccess(this);
            if (granted) {
                getSharedPreferences("sharedpreferences", MODE_PRIVATE).edit().putBoolean("ena_notification_badges", true).apply();
            }
            if (settingsView != null && settingsView.badgeItem != null) {
                settingsView.badgeItem.showSwitch(settingsView, granted);
                // This is cleared so a later result cannot update a row that has already been
                // answered.
                settingsView.badgeItem = null;
            }
        } else if (pendingRequestCode == 10 && !isDefaultHome()) {
            Toast.makeText(this, "This launcher is not the home screen yet", Toast.LENGTH_SHORT).show();
        }
        // The code is reset after every result, so a result nobody asked for does nothing.
        pendingRequestCode = 0;
    }

    public void setIcon(Uri uri) {
        if (uri == null || iconApp == null) {
            return;
        }
        // The file is stored under the app's key, where loadApps looks on the next load; a second
        // pick for the same app overwrites it.
        File file = new File(getFilesDir(), key(iconApp));
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // read returns -1 at end of stream, which ends the copy.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            // If the read or write fails, the app's current icon is kept.
            return;
        }
        // The AppInfo is changed in place, so redrawing from the same list shows the new icon.
        iconApp.icon = Drawable.createFromPath(file.getPath());
        allAppsGridView.setAllApp(installedApps);
    }

    /**
     * Carries the settings panel's actions to the activity. Each action either stacks a new panel
     * on container or starts another screen.
     */
    public static class SettingCallbackImpl implements SettingCallback {

        public final MainActivity activity;

        public SettingCallbackImpl(MainActivity activity) {
            this.activity = activity;
        }

        public void openHiddenApps() {
            activity.hiddenAppsDialog = new HiddenAppsDialog(activity);
            activity.showPanel(activity.hiddenAppsDialog);
            activity.hiddenAppsDialog.setAppLists(activity.installedApps, activity.hiddenApps);
        }

        public void openAppLibrary() {
            activity.allAppsView = new AppsView(activity, 4, activity::openApp);
            activity.allAppsView.setBackgroundColor(0xFF243B55);
            activity.showPanel(activity.allAppsView);
            activity.allAppsView.setAllApp(activity.installedApps);
        }

        public void openChangeLabel() {
            pickApp(app -> {
                EditText input = new EditText(activity);
                input.setText(app.label);
                new AlertDialog.Builder(activity).setTitle(R.string.change_label).setView(input)
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                            // The label is set on the shown AppInfo and also saved under its key,
                            // so the grid shows it now and loadApps shows it on later loads.
                            app.label = input.getText().toString();
                            activity.getSharedPreferences("app_labels", MODE_PRIVATE).edit().putString(key(app), app.label).apply();
                            activity.allAppsGridView.setAllApp(activity.installedApps);
                        }).show();
            });
        }

        public void openChangeIcon() {
            pickApp(app -> {
                // The app is remembered before launching, because the image arrives later in
                // setIcon with only its Uri.
                activity.iconApp = app;
                activity.imagePicker.launch("image/*");
            });
        }

        public void openSystemSettings() {
            activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
        }

        public void pickApp(AppsView.OnAppClick next) {
            // A tap removes this list panel before passing the app on, so the label dialog or
            // image picker opens over the settings panel. The lambda reads appListView only at tap
            // time, when it already holds this list.
            activity.appListView = new AppsView(activity, 1, app -> {
                activity.container.removeView(activity.appListView);
                next.onAppClick(app);
            });
            activity.appListView.setBackgroundColor(0xFF2C2C2E);
            activity.showPanel(activity.appListView);
            activity.appListView.setApps(activity.installedApps, activity.container, activity);
        }
    }
}
