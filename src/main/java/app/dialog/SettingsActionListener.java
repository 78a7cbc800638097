package app.dialog;

import android.app.Dialog;

/**
 * The answer to a ConfirmDialog: closeDialog for either answer, onConfirm for yes.
 */
public interface SettingsActionListener
{
    void closeDialog(Dialog dialog);

    void onConfirm();
}
