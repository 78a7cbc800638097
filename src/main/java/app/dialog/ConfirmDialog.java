package app.dialog;

import android.app.Activity;
import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;

/**
 * A yes-or-no question: yes closes it and confirms, no only closes it.
 */
public class ConfirmDialog
{
    public static AlertDialog show(Activity activity, String message, SettingsActionListener listener)
    {
        AlertDialog dialog = new AlertDialog.Builder(activity).setMessage(message).setCancelable(false)
                .setPositiveButton("Yes", (d, which) ->
                {
                    listener.closeDialog((Dialog) d);
                    listener.onConfirm();
                })
                .setNegativeButton("No", (d, which) -> listener.closeDialog((Dialog) d))
                .create();
        dialog.show();
        return dialog;
    }
}
