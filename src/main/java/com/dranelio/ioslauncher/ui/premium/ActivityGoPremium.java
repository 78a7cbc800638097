package com.dranelio.ioslauncher.ui.premium;

import app.launcher.core.dialog.LoadingDialog;
import app.launcher.core.ui.premium.PremiumPageView;
import app.launcher.core.util.AppSettingsUtil;

import android.os.Build;
import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

public class ActivityGoPremium extends AppCompatActivity {

    public PremiumPageView contentView;
    public LoadingDialog progressDialog;

    /**
     * Stops the delayed runnable and the animation while the page is hidden. onResume restarts
     * both, so these two methods must stay paired.
     */
    @Override
    public void onPause() {
        contentView.handler.removeCallbacks(contentView.runnable);
        contentView.animatedView.animator.cancel();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first tick comes 2500 ms after each resume, not straight away.
        contentView.handler.postDelayed(contentView.runnable, 2500L);
        contentView.resumed = true;
        contentView.animatedView.animator.start();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.addFlags(Integer.MIN_VALUE);
        window.clearFlags(67108864);
        int flags = 0;
        // Each extra bit is added only from the API level checked, so older devices never receive
        // it.
        if (Build.VERSION.SDK_INT >= 23) {
            flags = 8192;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            flags |= 16;
        }
        window.getDecorView().setSystemUiVisibility(AppSettingsUtil.isLightTheme(this) ? flags : 0);
        int barColor = AppSettingsUtil.isLightTheme(this) ? -1 : -16777216;
        window.setNavigationBarColor(barColor);
        window.setStatusBarColor(barColor);

        progressDialog = new LoadingDialog(this);
        progressDialog.show();

        contentView=new PremiumPageView(this);
        setContentView(contentView);
    }

    @Override
    public void onDestroy() {
        // The loading dialog was shown in onCreate and may still be up. Cancel it while the
        // activity still has its window.
        if(progressDialog.isShowing()){
            progressDialog.cancel();
        }
        super.onDestroy();
    }
}
