/*
 * A vertical settings page: a bar with a bold title and a Done button, then white groups added by
 * addLayout.
 */
package app.ui.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A settings panel: a title bar whose Done closes the panel as back does, then groups of rows.
 */
public class BaseSettingsDialog extends LinearLayout
{
    public final TextView title;

    public BaseSettingsDialog(Context context)
    {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFF2F2F7);
        LinearLayout bar = new LinearLayout(context);
        bar.setPadding(40, 40, 40, 24);
        title = new TextView(context);
        title.setTextSize(28F);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextColor(Color.BLACK);
        // Zero width with weight 1 gives the title all the space to the left of Done.
        bar.addView(title, new LayoutParams(0, -2, 1F));
        TextView done = new TextView(context);
        done.setText("Done");
        done.setTextSize(18F);
        done.setTextColor(0xFF007AFF);
        // The context must be an Activity. Done reuses back handling, so both close the panel the
        // same way.
        done.setOnClickListener(v -> ((Activity) getContext()).onBackPressed());
        bar.addView(done, -2, -2);
        addView(bar, -1, -2);
    }

    public void setTitle(int titleId)
    {
        title.setText(titleId);
    }

    public LinearLayout addLayout(int weight)
    {
        LinearLayout group = new LinearLayout(getContext());
        group.setOrientation(VERTICAL);
        group.setBackgroundColor(Color.WHITE);
        // A weight above 0 sets height 0 and takes a share of the spare height; a weight of 0
        // wraps the content. Example: one group with weight 1 among wrapped groups takes all the
        // remaining height.
        LayoutParams params = new LayoutParams(-1, weight > 0 ? 0 : -2, weight);
        params.setMargins(40, 0, 40, 40);
        addView(group, params);
        return group;
    }
}
