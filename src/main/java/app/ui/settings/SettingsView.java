/*
 * Builds the launcher's main settings panel as stacked groups of SettingItemView rows, with a
 * large native ad after the first two groups of rows, and handles row taps and the badge switch.
 * onClick switches on the tapped view's id against title string ids. Most rows first show a
 * full-screen ad through AdManager and then run the same follow-up whether the ad closes or fails,
 * calling into settingResultListener. That listener is cast to MainActivity.SettingCallbackImpl,
 * so setSettingResult must be given one before any ad-gated row or the badge switch is used.
 */
package app.ui.settings;

import app.ads.AdCallback;
import app.launcher.core.ads.AdManager;
import app.dialog.RateDialog;
import app.ui.base.BaseSettingsDialog;
import app.ui.base.SettingItemView;
import app.launcher.core.util.AppSettingsUtil;
import app.util.AppLinks;
import app.util.BrowserUtil;
import app.util.PermissionUtil;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.dranelio.ioslauncher.ui.main.MainActivity;
import com.dranelio.ioslauncher.ui.premium.ActivityGoPremium;
import com.ioslauncher.ilauncher.os.R;
import com.karumi.dexter.Dexter;

public class SettingsView extends BaseSettingsDialog implements SettingItemView.SwitchListener
{
    public Activity activity;
    public SettingCallback settingResultListener;

    public SettingsView(Activity context)
    {
        super(context);
        this.activity = context;
        setOrientation(LinearLayout.VERTICAL);
        // Each row is one seventh of the screen width tall; on a 1080 px wide screen that is 1080
        // / 7 = 154 px after integer division.
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int height = screenWidth / 7;
        setTitle(R.string.setting_d);

        addLayout(LinearLayout.HORIZONTAL);
        LinearLayout firstContainer = addLayout(LinearLayout.HORIZONTAL);
        int[] icons = new int[]{R.drawable.ic_layout, R.drawable.ic_image, R.drawable.ic_icon, R.drawable.ic_text};
        int[] titles = new int[]{R.string.layout, R.string.wallpapers, R.string.change_icon, R.string.change_label, R.string.app_library};
        // Walks the four icons and pairs each with the title at the same index.
        for (int i = 0; i < 4; i++)
        {
            SettingItemView item = new SettingItemView(context);
            item.setIconAndTitle(icons[i], titles[i]);
            // None of the four icons in this group is the badge icon, so every row here takes the
            // click-and-arrow branch.
            if (icons[i] == R.drawable.ic_badge)
            {
                boolean checked = AppSettingsUtil.isBadgeSupported(context) && PermissionUtil.hasNotificationAccess(context);
                item.showSwitch(this, checked);
            }
            else
            {
                item.setOnClickListener(this);
                item.showArrow();
            }
            // The last row of each group hides its divider.
            if (i == 3)
            {
                item.hideDivider();
            }
            firstContainer.addView(item, LayoutParams.MATCH_PARENT, height);
        }
        LinearLayout container = addLayout(LinearLayout.HORIZONTAL);
        int[] icons3 = new int[]{R.drawable.ic_library, R.drawable.ic_hidden, R.drawable.ic_badge, R.drawable.ic_default};
        int[] titles3 = new int[]{R.string.app_library, R.string.hidden_apps, R.string.notification_badges, R.string.make_default};
        for (int i = 0; i < 4; i++)
        {
            SettingItemView item = new SettingItemView(context);
            item.setIconAndTitle(icons3[i], titles3[i]);
            // In this group the third row, notification badges, gets a switch instead of a click
            // listener set here, so its changes go to onBadgeSwitch.
            if (icons3[i] == R.drawable.ic_badge)
            {
                // The switch starts on only when badges are supported and notification access is
                // already granted; if either check fails, it starts off.
                boolean checked = AppSettingsUtil.isBadgeSupported(context) && PermissionUtil.hasNotificationAccess(context);
                item.showSwitch(this, checked);
            }
            else
            {
                item.setOnClickListener(this);
                item.showArrow();
            }
            if (i == 3)
            {
                item.hideDivider();
            }
            container.addView(item, LayoutParams.MATCH_PARENT, height);
        }
        LinearLayout.LayoutParams adParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Side and bottom margins are one twenty-fifth of the screen width, for example 1080 / 25
        // = 43 px after integer division, with no top margin.
        int margin = screenWidth / 25;
        adParams.setMargins(
                margin, 0,
                margin, margin);
        // Inflated with no parent, so adParams supplies its layout params when it is added.
        RelativeLayout nativeAdLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.ad_view_large, null, false);
        addView(nativeAdLayout, adParams);
        NativeAdView nativeAdView = nativeAdLayout.findViewById(R.id.nativeAdView);
        TextView adTextView = nativeAdLayout.findViewById(R.id.txtLoading);
        // Loading starts while the panel is still being built, and AdManager receives the ad view
        // and the text view from the inflated layout.
        AdManager.getInstance().loadNativeAd(activity, nativeAdView, adTextView, true);

        LinearLayout secondContainer = addLayout(LinearLayout.HORIZONTAL);
        // This row and the next two share one onClick path that shows an ad and then calls
        // openSystemSettings.
        SettingItemView itemLockSetting = new SettingItemView(context);
        itemLockSetting.setOnClickListener(this);
        itemLockSetting.setIconAndTitle(R.drawable.ic_lock_screen, R.string.lock_screen);
        itemLockSetting.showArrow();
        secondContainer.addView(itemLockSetting, new LayoutParams(LayoutParams.MATCH_PARENT, height));
        SettingItemView itemNotificationSetting = new SettingItemView(context);
        itemNotificationSetting.setOnClickListener(this);
        itemNotificationSetting.setIconAndTitle(R.drawable.ic_notification_setting, R.string.notification_setting);
        itemNotificationSetting.showArrow();
        secondContainer.addView(itemNotificationSetting, new LayoutParams(LayoutParams.MATCH_PARENT, height));
        SettingItemView itemControlCenter = new SettingItemView(context);
        itemControlCenter.setOnClickListener(this);
        itemControlCenter.setIconAndTitle(R.drawable.ic_control_center, R.string.control_center);
        itemControlCenter.showArrow();
        itemControlCenter.hideDivider();
        secondContainer.addView(itemControlCenter, new LayoutParams(LayoutParams.MATCH_PARENT, height));

        LinearLayout thirdContainer = addLayout(LinearLayout.HORIZONTAL);
        // Rows in this group act at once, with no ad before their action.
        SettingItemView itemRateStar = new SettingItemView(context);
        itemRateStar.setIconAndTitle(R.drawable.ic_star, R.string.rate_star);
        itemRateStar.setOnClickListener(this);
        itemRateStar.showArrow();
        thirdContainer.addView(itemRateStar, LayoutParams.MATCH_PARENT, height);
        SettingItemView itemHowtoUse = new SettingItemView(context);
        itemHowtoUse.setIconAndTitle(R.drawable.ic_guide, R.string.how_to_use);
        itemHowtoUse.setOnClickListener(this);
        itemHowtoUse.showArrow();
        thirdContainer.addView(itemHowtoUse, LayoutParams.MATCH_PARENT, height);
        SettingItemView itemPolicy = new SettingItemView(context);
        itemPolicy.setIconAndTitle(R.drawable.ic_policy, R.string.policy);
        itemPolicy.setOnClickListener(this);
        itemPolicy.showArrow();
        itemPolicy.hideDivider();
        thirdContainer.addView(itemPolicy, LayoutParams.MATCH_PARENT, height);
    }

    /**
     * Holds the id of the last tap on an ad-gated row or an unmatched id. Rate, link, default-home
     * and premium taps leave it unchanged.
     */
    public int clickedId;

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.string.change_icon:
                clickedId = v.getId();
                // The ad is shown first. The icon screen opens from either callback, so a failed
                // ad still leads on to it.
                AdManager.getInstance().showAd(activity, false, new AdCallback()
                {
                    @Override
                    public void onAdClosed()
                    {
                        // Without storage permission a request starts and the screen does not
                        // open; the permission listener does nothing on grant, so the user has to
                        // tap the row again.
                        if (checkStoragePermission(SettingsView.this))
                        {
                            ((MainActivity.SettingCallbackImpl) settingResultListener).openChangeIcon();
                        }
                    }

                    @Override
                    public void onAdFailed()
                    {
                        if (checkStoragePermission(SettingsView.this))
                        {
                            ((MainActivity.SettingCallbackImpl) settingResultListener).openChangeIcon();
                        }
                    }
                });
                break;
            case R.string.face:
                AppLinks.openFace(v.getContext());
                break;
            case R.string.tiw:
                AppLinks.openTiw(v.getContext());
                break;
            case R.string.insta:
                AppLinks.openInsta(v.getContext());
                break;
            case R.string.make_default:
                // Opens the system home-app settings straight from the context, without the
                // request code that HomeSettingsListener records.
                getContext().startActivity(new Intent("android.settings.HOME_SETTINGS"));
                break;
            case R.string.wallpapers:
                // Same ad-then-permission gate as the icon row, but the follow-up is
                // openSystemSettings.
                clickedId = v.getId();
                AdManager.getInstance().showAd(activity, false, new AdCallback()
                {
                    @Override
                    public void onAdClosed()
                    {
                        if (checkStoragePermission(SettingsView.this))
                        {
                            ((MainActivity.SettingCallbackImpl) settingResultListener).openSystemSettings();
                        }
                    }

                    @Override
                    public void onAdFailed()
                    {
                        if (checkStoragePermission(SettingsView.this))
                        {
                            ((MainActivity.SettingCallbackImpl) settingResultListener).openSystemSettings();
                        }
                    }
                });
                break;
            case R.string.lock_screen:
            case R.string.notification_setting:
            case R.string.control_center:
            case R.string.layout:
                // clickedId is set before the ad, so it already names which of these four rows was
                // tapped when openSystemSettings runs.
                clickedId = v.getId();
                AdManager.getInstance().showAd(activity, false, new AdCallback()
                {
                    @Override
                    public void onAdClosed()
                    {
                        ((MainActivity.SettingCallbackImpl) settingResultListener).openSystemSettings();
                    }

                    @Override
                    public void onAdFailed()
                    {
                        ((MainActivity.SettingCallbackImpl) settingResultListener).openSystemSettings();
                    }
                });
                break;
            case R.string.hidden_apps:
                // Hidden apps open after the ad, with no storage check.
                clickedId = v.getId();
                AdManager.getInstance().showAd(activity, false, new AdCallback()
                {
                    @Override
                    public void onAdClosed()
                    {
                        ((MainActivity.SettingCallbackImpl) settingResultListener).openHiddenApps();
                    }

                    @Override
                    public void onAdFailed()
                    {
                        ((MainActivity.SettingCallbackImpl) settingResultListener).openHiddenApps();
                    }
                });
                break;
            case R.string.rate_star:
                // Rating opens its dialog immediately, with no ad.
                new RateDialog(activity).show();
                break;
            case R.string.how_to_use:
                // The guide and policy pages open in the browser without an ad.
                BrowserUtil.openUrl(v.getContext(), "https://guide.example/user-guide.html");
                break;
            case R.string.policy:
                BrowserUtil.openUrl(v.getContext(), "https://policy.example/privacy-policy.html");
                break;
            case R.string.download_other_app:
                AppLinks.openOtherApps(getContext());
                break;
            case R.string.go_premium:
                getContext().startActivity(new Intent(getContext(), ActivityGoPremium.class));
                break;
            case R.string.change_label:
                // The label and library rows use the same ad gate, without a permission check.
                clickedId = v.getId();
                AdManager.getInstance().showAd(activity, false, new AdCallback()
                {
                    @Override
                    public void onAdClosed()
                    {
                        ((MainActivity.SettingCallbackImpl) settingResultListener).openChangeLabel();
                    }

                    @Override
                    public void onAdFailed()
                    {
                        ((MainActivity.SettingCallbackImpl) settingResultListener).openChangeLabel();
                    }
                });
                break;
            case R.string.app_library:
                clickedId = v.getId();
                AdManager.getInstance().showAd(activity, false, new AdCallback()
                {
                    @Override
                    public void onAdClosed()
                    {
                        ((MainActivity.SettingCallbackImpl) settingResultListener).openAppLibrary();
                    }

                    @Override
                    public void onAdFailed()
                    {
                        ((MainActivity.SettingCallbackImpl) settingResultListener).openAppLibrary();
                    }
                });
                break;
            default:
                // Unmatched ids are only recorded.
                clickedId = v.getId();
                break;
        }
    }

    /**
     * Must be given a MainActivity.SettingCallbackImpl, because every use casts it to that type.
     */
    public void setSettingResult(SettingCallback listener)
    {
        this.settingResultListener = listener;
    }

    /**
     * Keeps the switch row whose change is waiting for notification access to be granted.
     */
    public SettingItemView badgeItem;

    @Override
    public void onBadgeSwitch(SettingItemView settingsItemView, boolean checked)
    {
        // Without notification access the new switch state is not saved. The row is remembered,
        // pending request code 1 is set on the activity, and then the notification listener
        // settings screen opens.
        if (!PermissionUtil.hasNotificationAccess(getContext()))
        {
            badgeItem = settingsItemView;
            // The activity is reached through the callback object, so setSettingResult must
            // already have run.
            MainActivity mainActivity = ((MainActivity.SettingCallbackImpl) settingResultListener).activity;
            mainActivity.pendingRequestCode = 1;
            mainActivity.activityLauncher.launch(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"), null);
        }
        else
        {
            // apply() writes asynchronously.
            getContext().getSharedPreferences("sharedpreferences", Context.MODE_PRIVATE).edit().putBoolean("ena_notification_badges", checked).apply();
            // Lập tức xóa notification badge khi người dùng click off
            if (!checked)
            {
                // LocalBroadcastManager delivers this only to receivers registered in this
                // process.
                Intent intent = new Intent("com.ioslauncher.ilauncher.os.change_notification");
                intent.putExtra("action_data", 2);
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
            }
        }
    }

    public static boolean checkStoragePermission(SettingsView settingsView)
    {
        // Returns the permission state as it was at call time. When the permission is missing, the
        // Dexter request starts and false comes back at once, without waiting for the user's
        // answer.
        boolean hasPermission = PermissionUtil.hasStoragePermission(settingsView.getContext());
        if (!hasPermission)
        {
            // The request names write external storage, while the check above goes through
            // PermissionUtil.hasStoragePermission.
            Dexter.withContext(settingsView.getContext())
                    .withPermission("android.permission.WRITE_EXTERNAL_STORAGE")
                    .withListener(new StoragePermissionListener(settingsView)).check();
        }
        return hasPermission;
    }
}
