/*
 * A hidden app as stored: its package and class name, serialized by Gson.
 */
package app.ui.hidden.item;

/**
 * One hidden app as it is stored.
 */
public class HiddenAppItem
{
    public String packageName;
    public String className;

    public HiddenAppItem(String packageName, String className)
    {
        this.packageName = packageName;
        this.className = className;
    }
}
