/*
 * A dialog that asks the user to rate the app. The star value is never read: the button opens the
 * store page for this package and then closes the dialog.
 */
package app.dialog;

import app.util.BrowserUtil;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.ioslauncher.ilauncher.os.R;

/**
 * Five stars and a button that opens this app's page in the store.
 */
public class RateDialog extends Dialog
{
    public RateDialog(Activity activity)
    {
        super(activity);
        setTitle(R.string.rate_star);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        RatingBar stars = new RatingBar(activity);
        stars.setRating(5F);
        // -2 is wrap content for both width and height.
        layout.addView(stars, -2, -2);
        Button rate = new Button(activity);
        rate.setText("Rate");
        rate.setOnClickListener(v ->
        {
            // The market URI is built from the running package name. BrowserUtil adds NEW_TASK,
            // and if nothing handles the link the call throws before dismiss is reached.
            BrowserUtil.openUrl(activity, "market://details?id=" + activity.getPackageName());
            dismiss();
        });
        layout.addView(rate);
        setContentView(layout);
    }
}
