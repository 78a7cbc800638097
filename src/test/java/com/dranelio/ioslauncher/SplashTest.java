package com.dranelio.ioslauncher;

import static org.junit.Assert.*;

import app.launcher.core.ads.AdManager;

import android.content.SharedPreferences;

import com.dranelio.ioslauncher.ui.ActivityPolicy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    SharedPreferences ads = RuntimeEnvironment.getApplication().getSharedPreferences("ADS_PREFS", 0);

    @Test
    public void startStoresTheAdSettingsAndOpensThePolicy() throws Exception {
        AppRun.splash("{\"native_id\":\"n1\",\"interstitial_click_gap\":\"3\",\"inters_click_initial_val\":2,\"interstitial_enable_main_activity\":\"true\"}").onBackPressed();
        assertEquals(ActivityPolicy.class.getName(), AppRun.nextActivity().getComponent().getClassName());
        assertEquals("n1", ads.getString("adm_native", null));
        assertEquals(3, ads.getLong("interstitial_click_gap", 0));
        assertTrue(ads.getBoolean("interstitial_enable_main_activity", false));
        assertEquals(2, AdManager.getInstance().interstitialClickCount);
    }
}
