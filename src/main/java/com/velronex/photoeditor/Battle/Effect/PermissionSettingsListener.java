/*
 * Button handler of the storage-permission dialog shown by Activity_Slash.
 */
package com.velronex.photoeditor.Battle.Effect;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

/**
 * Closes the permission dialog and opens this app's settings page, where storage can be allowed.
 */
class PermissionSettingsListener implements View.OnClickListener {
    final Activity_Slash activity;
    private final Dialog dialog;

    PermissionSettingsListener(Activity_Slash activity_Slash, Dialog dialog) {
        this.activity = activity_Slash;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Dismissed first so the dialog is not still open when the user returns from settings.
        this.dialog.dismiss();
        // Uri.fromParts builds a package: URI with this app's name, the form the details-settings
        // action needs to open this app's page.
        this.activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", this.activity.getPackageName(), null)));
    }
}
