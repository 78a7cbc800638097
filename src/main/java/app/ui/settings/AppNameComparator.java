/*
 * Raw Comparator that casts both arguments to AppInfo and orders them by label with case-sensitive
 * String.compareTo; the dialog argument is ignored.
 */
package app.ui.settings;

import app.model.AppInfo;

import java.util.Comparator;

public class AppNameComparator implements Comparator
{
    public AppNameComparator(HiddenAppsDialog dialog)
    {
    }

    @Override
    public int compare(Object o1, Object o2)
    {
        AppInfo appInfo = (AppInfo) o1;
        AppInfo appInfo2 = (AppInfo) o2;
        return appInfo.label.compareTo(appInfo2.label);
    }
}
