/*
 * Dexter listener for the storage request started by SettingsView.checkStoragePermission. Grant
 * and denial both do nothing, so the action that needed the permission runs only on a later tap.
 * When a rationale is due, the request simply continues and no explanation is shown.
 */
package app.ui.settings;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

public class StoragePermissionListener implements PermissionListener
{
    public StoragePermissionListener(SettingsView settingsView)
    {
    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse response)
    {
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse response)
    {
    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest request, PermissionToken token)
    {
        token.continuePermissionRequest();
    }
}
