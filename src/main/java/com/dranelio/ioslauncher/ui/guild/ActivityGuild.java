/*
 * The guide page, built with ActivityPolicy.page. Next calls InterstitialAdManager.showNext, and
 * both outcomes end in goHome, so an ad never stops the user leaving.
 */
package com.dranelio.ioslauncher.ui.guild;

import app.ads.AdCallback;
import app.launcher.core.ads.InterstitialAdManager;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dranelio.ioslauncher.ui.ActivityPolicy;
import com.dranelio.ioslauncher.ui.main.MainActivity;

/**
 * How to use the launcher, shown once after the policy. Next shows the preloaded interstitial
 * when it is enabled, then goes home for good.
 */
public class ActivityGuild extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityPolicy.page(this, "How to use\n\nTap an app to open it. Settings hides apps, changes labels and icons and opens the App Library. Back closes a panel.", "Next")
                .setOnClickListener(v -> {
                    // With no instance set, a new manager has no loaded ad, so showNext reports
                    // failure and the guide goes straight home.
                    InterstitialAdManager ads = InterstitialAdManager.instance != null ? InterstitialAdManager.instance : new InterstitialAdManager();
                    ads.showNext(this, new AdCallback() {
                        @Override
                        public void onAdClosed() {
                            goHome();
                        }

                        @Override
                        public void onAdFailed() {
                            goHome();
                        }
                    });
                });
    }

    public void goHome() {
        // guild_app_1 is set to false before home opens.
        getSharedPreferences("sharedpreferences", MODE_PRIVATE).edit().putBoolean("guild_app_1", false).apply();
        startActivity(new Intent(this, MainActivity.class));
        // finish takes the guide off the back stack, so back from home does not return to it.
        finish();
    }
}
