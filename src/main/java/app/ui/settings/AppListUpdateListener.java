/*
 * Takes fresh installed and hidden app lists, stores both on MainActivity, closes the loading
 * dialog and refreshes the app list view that is currently attached to activity.container. The
 * views are tested in a fixed order: hidden apps dialog, all-apps view, app list view, then grid
 * view. Only the first one found attached is updated.
 */
package app.ui.settings;

import app.launcher.core.dialog.LoadingDialog;
import app.model.AppInfo;
import app.util.AppListListener;

import android.util.Log;

import com.dranelio.ioslauncher.ui.main.MainActivity;

import java.util.ArrayList;

public class AppListUpdateListener implements AppListListener
{
    public final MainActivity activity;
    public final LoadingDialog dialog;

    public AppListUpdateListener(MainActivity activity, LoadingDialog loadingDialog)
    {
        this.activity = activity;
        this.dialog = loadingDialog;
    }

    @Override
    public void updateApps(ArrayList<AppInfo> installedApps, ArrayList<AppInfo> hiddenApps)
    {
        Log.d(MainActivity.TAG, "onListenApps: arrayList: " + installedApps.size());
        Log.d(MainActivity.TAG, "onListenApps: arrayList2: " + hiddenApps.size());
        // A result that arrives after the activity is destroyed is dropped entirely, lists
        // included.
        if (!activity.isDestroyed())
        {
            if (dialog.isShowing())
                dialog.cancel();
            // The lists are stored even when none of the views below is attached to the container.
            activity.installedApps = installedApps;
            activity.hiddenApps = hiddenApps;
            // Refresh whichever app list view is currently attached
            if ((activity.hiddenAppsDialog != null) && activity.container.indexOfChild(activity.hiddenAppsDialog) != -1)
            {
                activity.hiddenAppsDialog.setAppLists(activity.installedApps, activity.hiddenApps);
            }
            else if (activity.allAppsView != null && activity.container.indexOfChild(activity.allAppsView) != -1)
            {
                activity.allAppsView.setAllApp(activity.installedApps);
            }
            else if (activity.appListView != null && activity.container.indexOfChild(activity.appListView) != -1)
            {
                // This view also receives the container and the activity, unlike the other three.
                activity.appListView.setApps(activity.installedApps, activity.container, activity);
            }
            else if (activity.allAppsGridView != null && activity.container.indexOfChild(activity.allAppsGridView) != -1)
            {
                activity.allAppsGridView.setAllApp(activity.installedApps);
            }
        }
    }
}
