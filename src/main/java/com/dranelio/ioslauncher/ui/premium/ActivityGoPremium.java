/*
 * Shows the premium page: system bars are colored to match the light or dark setting, a loading
 * dialog is shown, and a PremiumPageView becomes the content. The view's delayed runnable and
 * animator are started in onResume and stopped in onPause, so they run only while the page is in
 * the foreground. The dialog shown in onCreate is cancelled in onDestroy if it is still up.
 */
package com.dranelio.ioslauncher.ui.premium;

import app.launcher.core.dialog.LoadingDialog;
import app.launcher.core.ui.premium.PremiumPageView;
import app.launcher.core.util.AppSettingsUtil;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

public class ActivityGoPremium extends AppCompatActivity {

    public PremiumPageView contentView;
    public LoadingDialog progressDialog;

    @Override
    public void onPause() {
        // Removing the pending runnable before pausing keeps it from firing in the background, and
        // because each resume posts it again, at most one copy stays queued.
        contentView.handler.removeCallbacks(contentView.runnable);
        contentView.animatedView.animator.cancel();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The runnable first runs 2500 ms after every resume, not once after creation.
        contentView.handler.postDelayed(contentView.runnable, 2500L);
        // The flag is set on each resume and never cleared here.
        contentView.resumed = true;
        contentView.animatedView.animator.start();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        int flags = 0;
        // The light status-bar flag exists from API 23 and the light navigation-bar flag from API
        // 26; on API 26 with a light theme both are set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        }
        // In a dark theme the flags are cleared to 0, so bar icons draw light on the black bars
        // chosen below.
        window.getDecorView().setSystemUiVisibility(AppSettingsUtil.isLightTheme(this) ? flags : 0);
        int barColor = AppSettingsUtil.isLightTheme(this) ? Color.WHITE : Color.BLACK;
        window.setNavigationBarColor(barColor);
        window.setStatusBarColor(barColor);

        // The dialog is created and shown before the content view, so it sits above the page.
        progressDialog = new LoadingDialog(this);
        progressDialog.show();

        contentView=new PremiumPageView(this);
        setContentView(contentView);
    }

    @Override
    public void onDestroy() {
        // Cancelling only when still showing avoids acting on a dialog already closed;
        // progressDialog is always set by onCreate.
        if(progressDialog.isShowing()){
            progressDialog.cancel();
        }
        super.onDestroy();
    }
}
