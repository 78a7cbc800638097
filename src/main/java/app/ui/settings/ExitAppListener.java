/*
 * Confirm handler for leaving the launcher: it calls AppLinks.moveToBack on the activity, then
 * finishes the activity and removes its task from the recent tasks list. Closing only dismisses
 * the dialog.
 */
package app.ui.settings;

import app.dialog.SettingsActionListener;
import app.util.AppLinks;

import android.app.Dialog;

import com.dranelio.ioslauncher.ui.main.MainActivity;

public class ExitAppListener implements SettingsActionListener
{
    public final MainActivity activity;

    public ExitAppListener(MainActivity activity)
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
        AppLinks.moveToBack(activity);
        activity.finishAndRemoveTask();
    }
}
