/*
 * On confirm, records request code 10 on MainActivity and opens the system home-app settings
 * through the activity's launcher; the code is set before the launch. Closing only dismisses the
 * dialog.
 */
package app.ui.settings;

import app.dialog.SettingsActionListener;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;

import com.dranelio.ioslauncher.ui.main.MainActivity;

public class HomeSettingsListener implements SettingsActionListener
{
    public final MainActivity activity;

    public HomeSettingsListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void closeDialog(Dialog dialog)
    {
        dialog.dismiss();
    }

    @Override
    public void onConfirm()
    {
        activity.pendingRequestCode = 10;
        activity.activityLauncher.launch(new Intent(Settings.ACTION_HOME_SETTINGS), null);
    }
}
