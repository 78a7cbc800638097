/*
 * Keeps its own apps list and an inner adapter that reads it. There is one TextView per app, with
 * the icon as a compound drawable and a click listener that passes the app on.
 */
package app.ui.home;

import app.model.AppInfo;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Apps with icon and label, in a grid (home, App Library) or in one column (picking an app). A
 * tap hands the app on.
 */
public class AppsView extends RecyclerView
{
    public interface OnAppClick
    {
        void onAppClick(AppInfo app);
    }

    public ArrayList<AppInfo> apps = new ArrayList<>();

    /**
     * columns sets the layout: above 1 it is a grid with icons above centered labels; at 1 it is a
     * list with icons to the left of the labels.
     */
    public AppsView(Context context, int columns, OnAppClick onAppClick)
    {
        super(context);
        setLayoutManager(new GridLayoutManager(context, columns));
        setAdapter(new Adapter<ViewHolder>()
        {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
            {
                TextView item = new TextView(parent.getContext());
                item.setGravity(columns > 1 ? Gravity.CENTER : Gravity.CENTER_VERTICAL);
                item.setTextColor(Color.WHITE);
                item.setCompoundDrawablePadding(16);
                item.setPadding(16, 24, 16, 24);
                return new ViewHolder(item)
                {
                };
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position)
            {
                AppInfo app = apps.get(position);
                TextView item = (TextView) holder.itemView;
                item.setText(app.label);
                // setCompoundDrawables uses the drawable's own bounds, so they are set to 120 by
                // 120 on every bind.
                app.icon.setBounds(0, 0, 120, 120);
                // The argument order is left, top, right, bottom: one column puts the icon on the
                // left, more than one puts it on top.
                item.setCompoundDrawables(columns > 1 ? null : app.icon, columns > 1 ? app.icon : null, null, null);
                item.setOnClickListener(v -> onAppClick.onAppClick(app));
            }

            @Override
            public int getItemCount()
            {
                return apps.size();
            }
        });
    }

    public void setAllApp(ArrayList<AppInfo> apps)
    {
        // Keeps the caller's list, not a copy, so later changes to it appear after the next
        // notify.
        this.apps = apps;
        getAdapter().notifyDataSetChanged();
    }

    public void setApps(ArrayList<AppInfo> apps, ViewGroup container, Activity activity)
    {
        // Only replaces the list.
        setAllApp(apps);
    }
}
