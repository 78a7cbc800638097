package com.dranelio.ioslauncher;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import app.launcher.core.util.AppSettingsUtil;

import android.content.Intent;
import android.os.Looper;

import com.dranelio.ioslauncher.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Test
    public void homeShowsTheAppsAndATapOpensOne() throws Exception {
        MainActivity home = AppRun.home();
        AppRun.tap(home, "Mail");
        Intent opened = AppRun.nextActivity();
        assertEquals("com.example.mail.Main", opened.getComponent().getClassName());
    }

    @Test
    public void hidingAnAppIsSavedAndHomeFollows() throws Exception {
        MainActivity home = AppRun.home();
        AppRun.tap(home, "Settings");
        AppRun.tap(home, "Hidden apps");
        AppRun.tap(home, "Mail");
        assertEquals("com.example.mail", AppSettingsUtil.getHiddenApps(home).get(0).packageName);
        assertEquals(1, home.allAppsGridView.getAdapter().getItemCount());
        AppRun.tap(home, "Mail");
        assertNull(home.getSharedPreferences("sharedpreferences", 0).getString("hidden_apps", null));
        assertEquals(2, home.allAppsGridView.getAdapter().getItemCount());
    }
}
