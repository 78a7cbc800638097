/*
 * Settings panel that lists apps in a vertical RecyclerView through AppAdapter, and acts as the
 * adapter's listener. setAppLists rebuilds the adapter when handed different list objects and
 * otherwise only refreshes it. saveHiddenApps persists the stored installedApps list as package
 * and class pairs. sendVisibilityChange sends one app's visibility as a broadcast.
 */
package app.ui.settings;

import app.model.AppInfo;
import app.ui.base.BaseSettingsDialog;
import app.ui.hidden.adapter.AppAdapter;
import app.ui.hidden.item.HiddenAppItem;
import app.launcher.core.util.AppSettingsUtil;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ioslauncher.ilauncher.os.R;

import java.util.ArrayList;
import java.util.Collections;

public class HiddenAppsDialog extends BaseSettingsDialog implements AppAdapter.AppAdapterListener
{
    public final RecyclerView recyclerView;
    public AppAdapter adapter;
    public ArrayList<AppInfo> hiddenApps;
    public ArrayList<AppInfo> installedApps;

    public HiddenAppsDialog(Context context)
    {
        super(context);
        setOnClickListener(item ->
        {
            // Empty
        });
        setTitle(R.string.hidden_apps);
        LinearLayout parent = addLayout(4);
        recyclerView = new RecyclerView(context, null);
        recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        // Fixed size lets item changes skip a relayout of the RecyclerView itself.
        recyclerView.setHasFixedSize(true);
        parent.addView(recyclerView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @SuppressLint("WrongConstant")
    public void setAppLists(ArrayList<AppInfo> hApps, ArrayList<AppInfo> iApps)
    {
        // New lists build a new adapter. The same lists again just notify it.
        if (hApps != hiddenApps || iApps != installedApps)
        {
            // The lists are compared by reference, so a list edited in place only reaches the
            // notify branch. hApps is sorted in place by case-sensitive label, which reorders the
            // caller's list, and it must not be null.
            Collections.sort(hApps, (o1, o2) -> o1.label.compareTo(o2.label));
            hiddenApps = hApps;
            installedApps = iApps;
            // Prevent null exception
            if (installedApps == null)
            {
                installedApps = new ArrayList<>();
            }
            adapter = new AppAdapter(installedApps, hiddenApps, this);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        }
        else if (adapter != null)
        {
            // The adapter is null only before any rebuild. For example, a first call with both
            // lists null matches the null fields and then does nothing.
            adapter.notifyDataSetChanged();
        }
    }

    public final void saveHiddenApps()
    {
        // setAppLists must have run first, or installedApps is null here. An empty list is saved
        // as null rather than as an empty list.
        if (installedApps.size() == 0)
        {
            AppSettingsUtil.setHiddenApps(getContext(), null);
        }
        else
        {
            ArrayList<HiddenAppItem> items = new ArrayList<>();
            for (AppInfo appInfo : installedApps)
            {
                items.add(new HiddenAppItem(appInfo.packageName, appInfo.className));
            }
            AppSettingsUtil.setHiddenApps(getContext(), items);
        }
    }

    public final void sendVisibilityChange(boolean isVisibility, String packageName, String className)
    {
        Intent intent = new Intent("com.ioslauncher.ilauncher.os.setting_change");
        intent.putExtra("data_id_notification", 0);
        intent.putExtra("data_pkg", packageName);
        intent.putExtra("data_class_name", className);
        intent.putExtra("data_show_app", isVisibility);
        // Sent with Context.sendBroadcast, so any registered receiver of this action can get it,
        // not only receivers in this process.
        getContext().sendBroadcast(intent);
    }
}
