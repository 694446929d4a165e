/*
 * OK button of the permission rationale dialog. It repeats the system request for the single
 * permission and request code that PermissionActivity captured when it built the dialog, so the
 * result is reported under that same code.
 */
package com.velronex.photoeditor.Battle.Effect;

import android.content.DialogInterface;

class PermissionRetryListener implements DialogInterface.OnClickListener {
    final PermissionActivity activity;
    private final String permission;
    private final int requestCode;

    PermissionRetryListener(PermissionActivity permissionActivity, String permission, int requestCode) {
        this.activity = permissionActivity;
        this.permission = permission;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        android.support.v4.app.ActivityCompat.requestPermissions(this.activity, new String[]{this.permission}, this.requestCode);
    }
}
