/*
 * Robolectric tests that drive the launcher as a user would. Each test writes the remote config or
 * preferences it needs, builds activities, taps views found by their text and follows the
 * activities they start. The helpers share the paused main looper: idle polls while background
 * work finishes, and after runs queued main-thread tasks. nextActivity, tap, answerYes and
 * dismissAd each run the looper, so their effects are visible to the next assertion. Dialogs are
 * reached as the latest one shown, which tests treat as either the question asked or the ad.
 */
package com.dranelio.ioslauncher;

import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowDialog.getLatestDialog;

import app.launcher.core.ads.AdManager;
import app.launcher.core.util.AppSettingsUtil;
import app.ui.base.SettingItemView;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.startup.InitializationProvider;

import com.dranelio.ioslauncher.ads.AppOpenManager;
import com.dranelio.ioslauncher.ui.ActivityPolicy;
import com.dranelio.ioslauncher.ui.guild.ActivityGuild;
import com.dranelio.ioslauncher.ui.main.MainActivity;
import com.dranelio.ioslauncher.ui.notification.ActivityNotification;
import com.dranelio.ioslauncher.ui.premium.ActivityGoPremium;
import com.dranelio.ioslauncher.ui.splash.ActivitySplash;
import com.ioslauncher.ilauncher.os.R;
import com.karumi.dexter.DexterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/** Each job run as a user runs it, through the activities as the app starts them. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    /**
     * The ad settings the splash stores from the remote config. Tests read them to check what was
     * stored and write them to set up ads.
     */
    SharedPreferences ads = getApplication().getSharedPreferences("ADS_PREFS", 0);

    /**
     * Polls up to 300 times with 10 ms sleeps, about three seconds, running due main-looper tasks
     * each round so work posted from background threads lands. On timeout it just returns, and the
     * caller's assertion fails instead.
     */
    static void idle(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            after(0);
        }
    }

    /**
     * The main looper is paused, so posted tasks run only as its clock advances. 0 runs what is
     * already due; 2000 also runs tasks delayed up to two seconds.
     */
    static void after(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static Intent nextActivity() throws InterruptedException {
        // It peeks while waiting so the intent is not used up, then takes it, so each started
        // activity is returned once.
        idle(() -> shadowOf(getApplication()).peekNextStartedActivity() != null);
        return shadowOf(getApplication()).getNextStartedActivity();
    }

    static String next() throws InterruptedException {
        return nextActivity().getComponent().getClassName();
    }

    /** Puts the stand-in remote-config server's file in place (null: none), then starts the splash. */
    static ActivitySplash splash(String config) throws Exception {
        if (config != null) {
            try (FileWriter out = new FileWriter(new File(getApplication().getFilesDir(), "remote_config.json"))) {
                out.write(config);
            }
        }
        // Robolectric does not start content providers by itself. This runs the androidx.startup
        // initializers the app would run at process start, such as the process lifecycle.
        Robolectric.setupContentProvider(InitializationProvider.class);
        return Robolectric.buildActivity(ActivitySplash.class).setup().get();
    }

    static ResolveInfo app(String packageName, String label) {
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = packageName;
        // With this name, key() gives com.example.mail_com.example.mail.Main, the icon file name
        // the change-icon test checks.
        app.activityInfo.name = packageName + ".Main";
        // A non-localized label lets loadLabel return it without a string resource.
        app.nonLocalizedLabel = label;
        return app;
    }

    /** Home with one more app, Mail, loaded. */
    static MainActivity home() throws InterruptedException {
        shadowOf(getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), app("com.example.mail", "Mail"));
        Robolectric.setupContentProvider(InitializationProvider.class);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // loadApps fills the list from a worker thread, so this waits until the listener has run
        // on the main thread.
        idle(() -> !home.installedApps.isEmpty());
        return home;
    }

    static MainActivity settings() throws Exception {
        MainActivity home = home();
        tap(home, "Settings");
        return home;
    }

    /** The view showing this text, the top one first, laid out as on a screen. */
    static View find(View view, String text) {
        // isShown requires the view and its ancestors to be visible and attached, so text in a
        // removed panel does not match.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            // Each group is measured and laid out at 480 by 800 before its children are searched,
            // so views are sized as on a screen.
            view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 480, 800);
            // Children are searched last to first, so a panel added over home wins over the same
            // text below it, such as Mail in the hidden-apps panel rather than in the grid.
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void tap(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        // A text inside a row is often not clickable itself, so the nearest clickable ancestor
        // takes the tap. Text that is not found leaves view null, and the test fails here.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        after(0);
    }

    /**
     * Presses the positive button of the latest dialog, which must be an androidx AlertDialog,
     * then runs what the click posted.
     */
    static void answerYes() {
        ((AlertDialog) getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        after(0);
    }

    /**
     * Closes the latest dialog, which the ad tests take to be the shown ad, and runs what its
     * dismissal posted.
     */
    static void dismissAd() {
        getLatestDialog().dismiss();
        after(0);
    }

    @Test
    public void startStoresTheAdSettingsWithAGapOf0As1AndOpensThePolicy() throws Exception {
        // The string gap "0" is stored as the long 1, native_id lands under adm_native, and the
        // initial click value 2 reaches the AdManager count. Back pressed during the splash still
        // leads to the policy screen.
        splash("{\"native_id\":\"n1\",\"interstitial_click_gap\":\"0\",\"inters_click_initial_val\":2,\"interstitial_enable_main_activity\":\"true\"}").onBackPressed();
        assertEquals(ActivityPolicy.class.getName(), next());
        assertEquals("n1", ads.getString("adm_native", null));
        assertEquals(1, ads.getLong("interstitial_click_gap", 0));
        assertTrue(ads.getBoolean("interstitial_enable_main_activity", false));
        assertEquals(2, AdManager.getInstance().interstitialClickCount);
    }

    @Test
    public void aFailedFetchMovesOnAndKeepsTheAdSettings() throws Exception {
        ads.edit().putString("adm_native", "old").commit();
        // Unparsable JSON makes the fetch fail, yet the splash goes on and the earlier adm_native
        // value stays.
        splash("{broken");
        assertEquals(ActivityPolicy.class.getName(), next());
        assertEquals("old", ads.getString("adm_native", null));
    }

    @Test
    public void theInterstitialWinsOverAppOpenAndItsFailedLoadMovesOn() throws Exception {
        // Both splash ads are enabled but no interstitial id is given. The interstitial load
        // fails, the splash moves on, and no app-open dialog appears even though an app-open id is
        // set.
        splash("{\"interstitial_enable_splash\":true,\"app_open_enable_splash\":true,\"app_open\":\"o1\"}");
        next();
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    @Test
    public void aSplashAdMovesOnOnceDismissed() throws Exception {
        String[] configs = {"{\"interstitial_enable_splash\":true,\"interstitial_id\":\"i1\"}", "{\"app_open_enable_splash\":true,\"app_open\":\"o1\"}"};
        for (int i = 0; i < 2; i++) {
            splash(configs[i]);
            // Shown dialogs are counted across the whole test, so the first pass waits for one
            // dialog and the second for two.
            int shown = i + 1;
            idle(() -> ShadowDialog.getShownDialogs().size() == shown);
            assertNull(shadowOf(getApplication()).peekNextStartedActivity());
            dismissAd();
            assertEquals(ActivityPolicy.class.getName(), next());
        }
    }

    @Test
    public void firstRunGoesThroughPolicyAndGuideThenLaterStartsGoHome() throws Exception {
        // The interstitial on the guide's Next button holds the move to home until it is
        // dismissed. A second start with an empty config skips policy and guide and goes straight
        // home.
        splash("{\"interstitial_enable_next_button\":true,\"interstitial_id\":\"i1\"}");
        tap(Robolectric.buildActivity(ActivityPolicy.class, nextActivity()).setup().get(), "Accept");
        tap(Robolectric.buildActivity(ActivityGuild.class, nextActivity()).setup().get(), "Next");
        assertNull(shadowOf(getApplication()).peekNextStartedActivity());
        dismissAd();
        assertEquals(MainActivity.class.getName(), next());
        splash("{}");
        assertEquals(MainActivity.class.getName(), next());
    }

    @Test
    public void homeShowsTheAppsAndATapOpensOne() throws Exception {
        tap(home(), "Mail");
        assertEquals("com.example.mail.Main", next());
    }

    @Test
    public void hidingAnAppIsSavedAndHomeFollows() throws Exception {
        MainActivity home = settings();
        // In the hidden-apps panel, the first tap on Mail saves it as hidden and leaves one app at
        // home. The second tap removes the saved entry and brings the count back to two.
        tap(home, "Hidden apps");
        tap(home, "Mail");
        assertEquals("com.example.mail", AppSettingsUtil.getHiddenApps(home).get(0).packageName);
        assertEquals(1, home.allAppsGridView.getAdapter().getItemCount());
        tap(home, "Mail");
        assertNull(home.getSharedPreferences("sharedpreferences", 0).getString("hidden_apps", null));
        assertEquals(2, home.allAppsGridView.getAdapter().getItemCount());
    }

    @Test
    public void theAppLibraryShowsTheAppsAndBackClosesPanelsThenAsksToExit() throws Exception {
        MainActivity home = settings();
        tap(home, "App Library");
        // Container children are 0, the home grid; 1, the settings scroll view; and 2, the App
        // Library.
        assertSame(home.allAppsView, home.container.getChildAt(2));
        assertEquals(2, home.allAppsView.getAdapter().getItemCount());
        // Two backs remove both panels. The third, with only home left, asks to exit, and yes
        // finishes the activity.
        home.onBackPressed();
        home.onBackPressed();
        assertEquals(1, home.container.getChildCount());
        home.onBackPressed();
        answerYes();
        assertTrue(home.isFinishing());
    }

    @Test
    public void whenNotTheDefaultHomeItAsksToBecomeIt() throws Exception {
        // A second home activity makes isDefaultHome false, so creating home asks to become the
        // default.
        shadowOf(getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), app("com.example.home", "Home"));
        MainActivity home = home();
        answerYes();
        assertEquals(10, home.pendingRequestCode);
        Intent request = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_HOME_SETTINGS, request.getAction());
        // A cancelled return from the home settings screen, with home still not the default, shows
        // the toast from onLauncherResult.
        shadowOf(home).receiveResult(request, Activity.RESULT_CANCELED, null);
        assertEquals("This launcher is not the home screen yet", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theAppOpenAdShowsOnlyInTheForegroundAndClearsItsFlagEitherWay() throws Exception {
        MainActivity home = home();
        // An app-open id in the ad settings lets loadAd proceed; two seconds of looper time let
        // the load finish and the ad show.
        ads.edit().putString("adm_app_open", "o1").commit();
        AppOpenManager.loadAd(home);
        after(2000);
        assertTrue(AppOpenManager.isShowingAd);
        dismissAd();
        assertFalse(AppOpenManager.isShowingAd);

        int shown = ShadowDialog.getShownDialogs().size();
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        // CREATED is the process state once the app leaves the foreground. A load then still adds
        // one shown dialog, while the showing flag stays false.
        process.setCurrentState(Lifecycle.State.CREATED);
        AppOpenManager.loadAd(home);
        after(2000);
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        assertFalse(AppOpenManager.isShowingAd);

        process.setCurrentState(Lifecycle.State.RESUMED);
        AppOpenManager.loadAd(home);
        // Finishing home before the load completes also leaves the flag false.
        home.finish();
        after(2000);
        assertFalse(AppOpenManager.isShowingAd);
    }

    @Test
    public void systemSettingsAndBrowserRowsOpenTheirScreens() throws Exception {
        MainActivity home = settings();
        tap(home, "Layout");
        assertEquals(Settings.ACTION_SETTINGS, nextActivity().getAction());
        tap(home, "How to use");
        assertEquals("https://guide.example/user-guide.html", nextActivity().getDataString());
    }

    @Test
    public void anAdGatedRowShowsTheInterstitialOnceTheClickGapIsReached() throws Exception {
        MainActivity home = settings();
        // The gap and interstitial id are saved first, and the singleton is reset so getInstance
        // builds one that reads them.
        ads.edit().putString("adm_interstitial", "i1").putLong("interstitial_click_gap", 2).putBoolean("interstitial_enable_main_activity", true).commit();
        AdManager.instance = null;
        AdManager.getInstance().loadAd(home, false, null);
        // The first tap on an ad-gated row goes straight to system settings. The second reaches
        // the gap, shows the interstitial and starts nothing until it is dismissed.
        tap(home, "Lock screen");
        assertEquals(Settings.ACTION_SETTINGS, nextActivity().getAction());
        tap(home, "Lock screen");
        assertNull(shadowOf(home).peekNextStartedActivity());
        dismissAd();
        assertEquals(Settings.ACTION_SETTINGS, nextActivity().getAction());
    }

    @Test
    public void changeLabelShowsTheNewLabelAtHome() throws Exception {
        MainActivity home = settings();
        tap(home, "Change label");
        // After the pick, the label dialog's field holds Mail. find matches it because EditText is
        // a TextView.
        tap(home, "Mail");
        ((EditText) find(getLatestDialog().getWindow().getDecorView(), "Mail")).setText("Post");
        answerYes();
        assertNotNull(find(home.allAppsGridView, "Post"));
    }

    @Test
    public void changeIconAsksForStorageFirstThenShowsThePickedImage() throws Exception {
        MainActivity home = settings();
        tap(home, "Change icon");
        // Without the storage permission, Dexter's permission activity starts and no app list
        // opens.
        assertEquals(DexterActivity.class.getName(), next());
        assertNull(home.appListView);
        shadowOf(getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        tap(home, "Change icon");
        tap(home, "Mail");
        Uri image = Uri.parse("content://images/1");
        // The Uri is backed by a real PNG, so the copy and decode in setIcon have data to work on.
        shadowOf(home.getContentResolver()).registerInputStream(image, new FileInputStream("src/main/res/drawable/ic_star.png"));
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(image));
        assertTrue(new File(home.getFilesDir(), "com.example.mail_com.example.mail.Main").exists());
        assertNotNull(home.installedApps.get(1).icon);
    }

    @Test
    public void theBadgeSwitchAsksForNotificationAccessAndFollowsTheAnswer() throws Exception {
        MainActivity home = settings();
        // The badge row uses the string resource id as its view id.
        SettingItemView badges = home.findViewById(R.string.notification_badges);
        badges.switchView.setChecked(true);
        // Checking the switch starts the notification-access screen for a result. A cancelled
        // return while access is missing unchecks it.
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertFalse(badges.switchView.isChecked());
        badges.switchView.setChecked(true);
        // Listing a listener of this package in the enabled-listeners secure setting grants
        // access, so the next return checks the switch and saves the badge flag.
        Settings.Secure.putString(home.getContentResolver(), "enabled_notification_listeners", home.getPackageName() + "/a.Listener");
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertTrue(badges.switchView.isChecked());
        SharedPreferences settings = home.getSharedPreferences("sharedpreferences", 0);
        assertTrue(settings.getBoolean("ena_notification_badges", false));

        ArrayList<Intent> cleared = new ArrayList<>();
        LocalBroadcastManager.getInstance(home).registerReceiver(new android.content.BroadcastReceiver() {
            @Override
            public void onReceive(android.content.Context context, Intent intent) {
                cleared.add(intent);
            }
        }, new android.content.IntentFilter("com.ioslauncher.ilauncher.os.change_notification"));
        // Unchecking clears the saved flag and sends a local change_notification broadcast with
        // action_data 2.
        badges.switchView.setChecked(false);
        after(0);
        assertFalse(settings.getBoolean("ena_notification_badges", true));
        assertEquals(2, cleared.get(0).getIntExtra("action_data", 0));
    }

    static ActivityNotification notifications(String json) {
        Intent intent = new Intent(getApplication(), ActivityNotification.class).putExtra("data_pkg", json);
        return Robolectric.buildActivity(ActivityNotification.class, intent).setup().get();
    }

    @Test
    public void notificationsShowAsRowsAndBackClosesTheOpenOneFirst() {
        ActivityNotification screen = notifications("[{\"package\":\"com.example.mail\",\"title\":\"Ann\",\"text\":\"Lunch?\",\"time\":0},{\"title\":\"Bob\",\"text\":\"Hi\"}]");
        // Both entries become rows in section 4, Bob's too, though it has no package or time.
        assertEquals(2, screen.presenter.getSection(4).getChildCount());
        tap(screen, "Ann\nLunch?");
        assertTrue(screen.presenter.panel.getText().toString().contains("com.example.mail"));
        // The first back only removes the open detail panel; the second finishes the screen.
        screen.onBackPressed();
        assertNull(screen.presenter.panel.getParent());
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anEmptyExtraOrListShowsNoRows() {
        // An empty extra and an empty array both leave the presenter with no children.
        assertEquals(0, notifications("").presenter.getChildCount());
        assertEquals(0, notifications("[]").presenter.getChildCount());
    }

    @Test
    public void premiumAnswersUnpaidAndItsSlidesRunOnlyWhileResumed() {
        ActivityController<ActivityGoPremium> controller = Robolectric.buildActivity(ActivityGoPremium.class).setup();
        ActivityGoPremium premium = controller.get();
        after(0);
        assertFalse(premium.progressDialog.isShowing());
        tap(premium, "Buy for $4.99");
        // A purchase that does not go through shows the not-paid message and leaves ads allowed.
        assertNotNull(find(premium.contentView, "Not paid: the purchase did not go through"));
        assertTrue(AdManager.getInstance().canShowAds(premium));
        TextView slide = premium.contentView.slide;
        // Slides advance every 2.5 seconds while resumed. While paused, ten seconds leave the
        // slide as it was; resuming restarts the animator and the slides.
        after(2500);
        assertEquals("Own icons", slide.getText().toString());
        controller.pause();
        after(10000);
        assertEquals("Own icons", slide.getText().toString());
        controller.resume();
        assertTrue(premium.contentView.animatedView.animator.isStarted());
        after(2500);
        assertEquals("All layouts", slide.getText().toString());
    }
}
