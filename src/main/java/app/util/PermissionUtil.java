/*
 * Two permission checks used by the launcher.
 */
package app.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

public class PermissionUtil
{
    public static boolean hasNotificationAccess(Context context)
    {
        // True when the user has enabled a notification listener from this package in system
        // settings.
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }

    public static boolean hasStoragePermission(Context context)
    {
        // A runtime check of the storage write permission.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }
}
