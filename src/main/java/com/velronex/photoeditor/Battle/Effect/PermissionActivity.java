package com.velronex.photoeditor.Battle.Effect;

import android.content.DialogInterface;

/**
 * Base activity for runtime permission requests. Any dialog it builds is closed when the activity
 * stops.
 */
public class PermissionActivity extends android.support.v7.app.AppCompatActivity {
    private android.support.v7.app.AlertDialog dialog;

    protected void requestPermission(String str, String str2, int i) {
        // When this check on the permission passes, the user sees an explanation first, and OK
        // repeats the request. Otherwise the permission is requested directly.
        if (android.support.v4.app.ActivityCompat.shouldShowRequestPermissionRationale(this, str)) {
            // Cancel has a null listener, so it only closes the dialog.
            showPermissionDialog(getString(R.string.permission1), str2, new PermissionRetryListener(this, str, i), getString(R.string.btn_ok), null, getString(R.string.btn_cancel));
        } else {
            android.support.v4.app.ActivityCompat.requestPermissions(this, new String[]{str}, i);
        }
    }

    protected void showPermissionDialog(String str, String str2, DialogInterface.OnClickListener onClickListener, String str3, DialogInterface.OnClickListener onClickListener2, String str4) {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setTitle(str);
        builder.setMessage(str2);
        builder.setPositiveButton(str3, onClickListener);
        builder.setNegativeButton(str4, onClickListener2);
        // Kept in a field so onStop can dismiss it.
        this.dialog = builder.show();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismissed on stop so the dialog does not outlive the visible activity.
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }
}
