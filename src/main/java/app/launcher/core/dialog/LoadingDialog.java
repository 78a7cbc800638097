/*
 * A spinner dialog with cancelable off: neither back nor a tap outside closes it, so the code must
 * cancel or dismiss it.
 */
package app.launcher.core.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * A progress dialog that only the code closes.
 */
public class LoadingDialog extends Dialog
{
    public LoadingDialog(Context context)
    {
        super(context);
        setCancelable(false);
        setContentView(new ProgressBar(context));
    }
}
