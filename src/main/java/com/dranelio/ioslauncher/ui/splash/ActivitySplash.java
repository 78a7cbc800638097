/*
 * Shows a splash title, runs a guarded one-time setup of the st.a() object, clears the AdManager
 * instance and fetches a config with a chained task. On completion it copies unit ids and switches
 * into AdPreferences, starts preloads whose results are ignored, and then either loads one
 * full-screen unit whose own callbacks take over or calls navigateNext directly. navigateNext
 * picks the policy, guild or main screen from stored flags and finishes the splash. Back presses
 * are ignored throughout.
 */
package com.dranelio.ioslauncher.ui.splash;

import a.g.b.a.a.f_2;
import a.g.b.a.a.m;
import a.g.b.a.c.k;
import a.g.b.a.f.a.dr;
import a.g.b.a.f.a.fv;
import a.g.b.a.f.a.i50;
import a.g.b.a.f.a.m50;
import a.g.b.a.f.a.rt;
import a.g.b.a.f.a.st;
import a.g.b.a.f.a.wu;
import a.g.d.g_2;
import a.g.d.v.o;
import a.g.d.v.p;
import a.g.d.v.q.l;
import app.launcher.core.ads.AdCallback;
import app.launcher.core.ads.AdManager;
import app.launcher.core.ads.AdPreferences;
import app.launcher.core.ads.InterstitialAdManager;
import app.launcher.core.ui.splash.AdLoadCallbackA;
import app.launcher.core.ui.splash.AdLoadCallbackB;
import app.launcher.core.ui.widget.text.GradientTextView;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.dranelio.ioslauncher.ui.ActivityPolicy;
import com.dranelio.ioslauncher.ui.guild.ActivityGuild;
import com.dranelio.ioslauncher.ui.main.MainActivity;
import com.ioslauncher.ilauncher.os.R;

import java.util.Objects;

public class ActivitySplash extends AppCompatActivity {

    /**
     * Prefix for the fetch and load log lines below.
     */
    public static final String TAG = ActivitySplash.class.getSimpleName();
    /**
     * Created in onCreate before the fetch starts, so the completion callback can write through
     * prefs.editor.
     */
    public AdPreferences prefs;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(Color.BLACK);
        // The layout flags let content draw under the status and navigation bars, and the
        // light-icon flags are then added by API level, with no theme check here.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
        window.setNavigationBarColor(Color.BLACK);
        setContentView(R.layout.activity_slplash);

        LinearLayout titleLayout = findViewById(R.id.ll_title);

        GradientTextView gradientTextView = new GradientTextView(this);
        gradientTextView.setText(R.string.app_name);
        gradientTextView.setTextSize(48F);
        // createFromAsset throws if the font file is missing from assets.
        gradientTextView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/IOS_1.otf"));
        gradientTextView.setShowGradient(true);
        titleLayout.addView(gradientTextView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        st mobileAds = st.a();
        // Holding the lock on mobileAds.c and setting e before doing any work lets the block run
        // once: a second onCreate, or another thread, sees e as true and skips it.
        synchronized (mobileAds.c) {
            if (!mobileAds.e && !mobileAds.f) {
                mobileAds.e = true;
                try {
                    // The shared i50 instance is created lazily on first use.
                    if (i50.a == null) {
                        i50.a = new i50();
                    }
                    i50.a.a(this, null);
                    mobileAds.c(this);
                    mobileAds.d.R3(new m50());
                    mobileAds.d.b();
                    mobileAds.d.e2(null, new a.g.b.a.d.b_2<>(null));
                    Objects.requireNonNull(mobileAds.g);
                    fv.a(this);
                    wu<Boolean> initFlag = fv.j3;
                    if (!dr.a.d.a(initFlag).booleanValue() && !mobileAds.b().endsWith("0")) {
                        k.C3("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        mobileAds.h = new rt(mobileAds);
                    }
                } catch (RemoteException e) {
                    k.T3("MobileAdsSettingManager initialization failed", e);
                }
            }
        }
        // The static AdManager instance is cleared before the completion callback calls
        // AdManager.getInstance().
        AdManager.instance = null;
        prefs = new AdPreferences(this);

        g_2 app = g_2.b();
        app.a();
        a.g.d.v.j config = app.g.a(p.class).c();
        o.b_2 builder = new o.b_2();
        builder.a_5 = 0;
        o settings = new o(builder, null);
        k.c(config.b, new a.g.d.v.a_2(config, settings));
        l fetchHandler = config.f;
        // Reads the stored interval under "minimum_fetch_interval_in_seconds", falls back to l.a_5
        // when absent, and passes it into the fetch step.
        long minimumFetchIntervalInSeconds = fetchHandler.i.c.getLong("minimum_fetch_interval_in_seconds", l.a_5);
        fetchHandler.g.b().g(fetchHandler.e, new a.g.d.v.q.d_2(fetchHandler, minimumFetchIntervalInSeconds)).n(a.g.d.v.b_2.a_5).o(config.b, new a.g.d.v.c_2(config))
                .b(this, new a.g.b.a.j.e_2<Boolean>() {
            @Override
            public void a(a.g.b.a.j.j<Boolean> task) {
                // task.m() is the success flag, and it picks between reading the config and going
                // straight on.
                Log.d(TAG, "onComplete: task.isSuccessful: " + task.m());
                if (task.m()) {
                    // config.a, b and c read boolean, long and string values by key, as the put
                    // calls they feed into show.
                    boolean interstitial_enable_splash = config.a("interstitial_enable_splash");
                    boolean app_open_enable_splash = config.a("app_open_enable_splash");
                    // Each put is committed at once; the stored unit ids are read back later
                    // through prefs, for example the "adm_app_open" key below.
                    ActivitySplash.this.prefs.editor.putString("adm_bannerid", config.c("banner_id")).commit();
                    ActivitySplash.this.prefs.editor.putString("adm_interstitial", config.c("interstitial_id")).commit();
                    ActivitySplash.this.prefs.editor.putString("adm_native", config.c("native_id")).commit();
                    ActivitySplash.this.prefs.editor.putString("adm_app_open", config.c("app_open")).commit();
                    ActivitySplash.this.prefs.editor.putBoolean("interstitial_enable_next_button", config.a("interstitial_enable_next_button")).commit();
                    ActivitySplash.this.prefs.editor.putBoolean("interstitial_enable_back_press", config.a("interstitial_enable_back_press")).commit();
                    ActivitySplash.this.prefs.editor.putBoolean("interstitial_enable_main_activity", config.a("interstitial_enable_main_activity")).commit();
                    SharedPreferences.Editor editor = ActivitySplash.this.prefs.editor;
                    long interstitial_click_gap = config.b("interstitial_click_gap");
                    // A fetched gap of 0 is stored as 1, so the stored gap is never 0: 0 becomes 1
                    // while 3 stays 3.
                    if (interstitial_click_gap == 0) {
                        interstitial_click_gap = 1;
                    }
                    editor.putLong("interstitial_click_gap", interstitial_click_gap).commit();
                    // The click counter is seeded from the config rather than starting from zero.
                    AdManager.getInstance().interstitialClickCount = config.b("inters_click_initial_val");
                    // "guild_app_1" defaults to true, so preloading is tried until it is stored as
                    // false; the switch is then read from the "ADS_PREFS" file, with a default of
                    // false.
                    if (ActivitySplash.this.getSharedPreferences("sharedpreferences", MODE_PRIVATE).getBoolean("guild_app_1", true)) {
                        SharedPreferences sharedPreferences = ActivitySplash.this.getSharedPreferences("ADS_PREFS", MODE_PRIVATE);
                        boolean enableNextButton = sharedPreferences.getBoolean("interstitial_enable_next_button", false);
                        if (enableNextButton) {
                            if (InterstitialAdManager.instance == null) {
                                InterstitialAdManager.instance = new InterstitialAdManager();
                            }
                            // Both callbacks are empty, so the splash never waits for this
                            // preload.
                            InterstitialAdManager.instance.preload(ActivitySplash.this, new AdCallback() {
                                @Override
                                public void onComplete() {

                                }

                                @Override
                                public void onFailed() {

                                }
                            });
                        }
                    }
                    // loadAd's result is also ignored; navigation below does not depend on it.
                    AdManager.getInstance().loadAd(ActivitySplash.this, false, new AdCallback() {
                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onFailed() {

                        }
                    });
                    // The interstitial flag is checked first, so when both splash flags are true
                    // only that path runs. Both paths need canShowAds, and when neither applies
                    // navigateNext is called at once.
                    if (AdManager.getInstance().canShowAds(ActivitySplash.this) && interstitial_enable_splash) {
                        f_2.a_2 builder = new f_2.a_2();
                        f_2 request = new f_2(builder);
                        // A load failure goes straight to navigateNext, but the load path never
                        // calls it itself and instead hands the loaded object an AdLoadCallbackA
                        // bound to this activity.
                        a.g.b.a.a.a0.a_2.a(ActivitySplash.this, ActivitySplash.this.prefs.getInterstitialId(), request, new a.g.b.a.a.a0.b_2() {
                            @Override
                            public void a(m loadAdError) {
                                Log.d(TAG, "onAdFailedToLoad: " + loadAdError.b);
                                ActivitySplash.navigateNext(ActivitySplash.this);
                            }

                            @Override
                            public void b(Object obj) {
                                a.g.b.a.a.a0.a_2 interstitialAd = (a.g.b.a.a.a0.a_2) obj;
                                Log.d(TAG, "onAdLoaded: ");
                                interstitialAd.b(new AdLoadCallbackA(ActivitySplash.this));
                                interstitialAd.d(ActivitySplash.this);
                            }
                        });
                    } else if (AdManager.getInstance().canShowAds(ActivitySplash.this) && app_open_enable_splash) {
                        f_2.a_2 builder = new f_2.a_2();
                        f_2 request = new f_2(builder);
                        // The unit id comes from "adm_app_open" with "" as the default; as above,
                        // failure navigates, while success hands control to AdLoadCallbackB.
                        a.g.b.a.a.u.a_2.a(ActivitySplash.this, ActivitySplash.this.prefs.preferences.getString("adm_app_open", ""), request, 1, new a.g.b.a.a.u.a_2.a_3() {
                            @Override
                            public void b(Object obj) {
                                a.g.b.a.a.u.a_2 appOpenAd = (a.g.b.a.a.u.a_2) obj;
                                appOpenAd.b(new AdLoadCallbackB(ActivitySplash.this));
                                appOpenAd.c(ActivitySplash.this);
                            }

                            @Override
                            public void a(m loadAdError) {
                                ActivitySplash.navigateNext(ActivitySplash.this);
                            }
                        });
                    } else {
                        ActivitySplash.navigateNext(ActivitySplash.this);
                    }
                } else {
                    // A failed fetch still leaves the splash instead of stalling on it.
                    ActivitySplash.navigateNext(ActivitySplash.this);
                }
            }

        });
    }

    /**
     * Order of checks: "apply_policy" unset or false goes to ActivityPolicy, so a fresh install
     * sees the policy first; otherwise "guild_app_1", true by default, goes to ActivityGuild;
     * otherwise MainActivity starts whatever "pay" holds. Every branch finishes the splash, so it
     * leaves the back stack.
     */
    public static void navigateNext(ActivitySplash activity_splash) {
        Intent intent;
        if (!activity_splash.getSharedPreferences("sharedpreferences", 0).getBoolean("apply_policy", false)) {
            intent = new Intent(activity_splash, ActivityPolicy.class);
        } else if (activity_splash.getSharedPreferences("sharedpreferences", 0).getBoolean("guild_app_1", true)) {
            intent = new Intent(activity_splash, ActivityGuild.class);
        } else if (!activity_splash.getSharedPreferences("preferences_rm", 0).getBoolean("pay", true)) {
            activity_splash.startActivity(new Intent(activity_splash, MainActivity.class));
            activity_splash.finish();
            return;
        } else {
            intent = new Intent(activity_splash, MainActivity.class);
        }
        activity_splash.startActivity(intent);
        activity_splash.finish();
    }

    /**
     * The empty body skips the default handling, so back does nothing while the splash flow runs.
     */
    @Override
    public void onBackPressed() {
    }
}
