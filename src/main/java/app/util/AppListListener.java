/*
 * Callback for a finished app load, with visible apps first and hidden apps second.
 */
package app.util;

import app.model.AppInfo;

import java.util.ArrayList;

/**
 * Receives the loaded apps: the visible ones, then the hidden ones.
 */
public interface AppListListener
{
    void updateApps(ArrayList<AppInfo> installedApps, ArrayList<AppInfo> hiddenApps);
}
