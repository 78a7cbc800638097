/*
 * Asks a yes-or-no question in a dialog that back cannot dismiss, so only a button closes it. Both
 * buttons pass the dialog to closeDialog, and Yes then also calls onConfirm.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;

/**
 * The answer to a yes-or-no question: closeDialog for either answer, onConfirm for yes.
 */
public interface SettingsActionListener
{
    void closeDialog(Dialog dialog);

    void onConfirm();

    static void ask(Activity activity, String question, SettingsActionListener listener)
    {
        new AlertDialog.Builder(activity).setMessage(question).setCancelable(false)
                .setPositiveButton("Yes", (dialog, which) ->
                {
                    // closeDialog runs before onConfirm, so the dialog is already handed off when
                    // the confirmed work starts.
                    listener.closeDialog((Dialog) dialog);
                    listener.onConfirm();
                })
                .setNegativeButton("No", (dialog, which) -> listener.closeDialog((Dialog) dialog))
                .show();
    }
}
