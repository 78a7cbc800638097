/*
 * Plain public fields so that Gson can fill them from each JSON entry.
 */
package app.launcher.core.ui.model;

import com.google.gson.annotations.SerializedName;

/**
 * One notification as the JSON list holds it; time is in milliseconds since 1970.
 */
public class NotificationItem
{
    /**
     * The JSON key is package, which is a Java keyword, so the field takes another name.
     */
    @SerializedName("package")
    public String packageName;
    public String title;
    public String text;
    public long time;
}
