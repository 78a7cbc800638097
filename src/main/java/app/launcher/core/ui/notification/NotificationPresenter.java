/*
 * Builds a dark vertical list of sections, each a column of tappable rows. getSection creates
 * sections on demand and showItems appends rows to one. A tap creates a Panel holding the full
 * notification, adds it over layout and keeps it in panel so it can be hidden later. layout must
 * be set before the first tap.
 */
package app.launcher.core.ui.notification;

import app.launcher.core.ui.model.NotificationItem;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * The notification screen's content: numbered sections of rows. A row's tap puts panel, the
 * notification in full, over layout.
 */
public class NotificationPresenter extends LinearLayout
{
    public Activity activity;
    public ViewGroup layout;
    public Panel panel;

    public static class Panel extends TextView
    {
        public Panel(Context context, NotificationItem item)
        {
            super(context);
            // The text is the title, a blank line, the body, a blank line, the package, then the
            // time in the default locale's date and time format.
            setText(item.title + "\n\n" + item.text + "\n\n" + item.packageName + "\n" + DateFormat.getDateTimeInstance().format(new Date(item.time)));
            setTextSize(18F);
            setTextColor(Color.BLACK);
            setBackgroundColor(Color.WHITE);
            setPadding(48, 96, 48, 48);
        }

        /**
         * Removes the panel from whatever holds it. The panel must be attached, otherwise
         * getParent is null.
         */
        public void hide()
        {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    public NotificationPresenter(Context context)
    {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(0xFF1C1C1E);
    }

    public void setDialogPerResult(Activity activity)
    {
        this.activity = activity;
    }

    /**
     * Adds empty full-width sections until index exists, then returns that section. Example: with
     * no children, getSection(2) adds three sections and returns the third. Every child is assumed
     * to be a LinearLayout made here.
     */
    public LinearLayout getSection(int index)
    {
        while (getChildCount() <= index)
        {
            LinearLayout section = new LinearLayout(getContext());
            section.setOrientation(VERTICAL);
            addView(section, -1, -2);
        }
        return (LinearLayout) getChildAt(index);
    }

    public void showItems(LinearLayout section, ArrayList<NotificationItem> items)
    {
        // Rows are appended, so calling again with the same section adds duplicates instead of
        // replacing them.
        for (NotificationItem item : items)
        {
            TextView row = new TextView(getContext());
            row.setText(item.title + "\n" + item.text);
            row.setTextColor(Color.WHITE);
            row.setBackgroundColor(0xFF3A3A3C);
            row.setPadding(32, 24, 32, 24);
            row.setOnClickListener(v ->
            {
                // Each tap makes a new Panel. panel keeps only the latest one; earlier panels stay
                // in layout until removed.
                panel = new Panel(getContext(), item);
                // -1, -1 fills layout, so the panel covers everything under it.
                layout.addView(panel, -1, -1);
            });
            LayoutParams params = new LayoutParams(-1, -2);
            params.setMargins(24, 12, 24, 12);
            section.addView(row, params);
        }
    }
}
