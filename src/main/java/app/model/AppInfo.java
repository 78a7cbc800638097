/*
 * A mutable app record with no equals method, so list lookups such as AppAdapter's remove match
 * the same object, not equal fields.
 */
package app.model;

import android.graphics.drawable.Drawable;

/**
 * One launchable app as the launcher shows it.
 */
public class AppInfo
{
    public String label;
    public String packageName;
    public String className;
    public Drawable icon;

    public AppInfo(String label, String packageName, String className, Drawable icon)
    {
        this.label = label;
        this.packageName = packageName;
        this.className = className;
        this.icon = icon;
    }
}
