package com.velronex.photoeditor.Battle.Effect;

import android.content.DialogInterface;

/**
 * Base activity for runtime permission requests. Any dialog it builds is closed when the activity
 * stops.
 */
public class PermissionActivity extends android.support.v7.app.t {
    private android.support.v7.app.r dialog;

    protected void requestPermission(String str, String str2, int i) {
        // When this check on the permission passes, the user sees an explanation first, and OK
        // repeats the request. Otherwise the permission is requested directly.
        if (android.support.v4.app.a_2.a(this, str)) {
            // Cancel has a null listener, so it only closes the dialog.
            showPermissionDialog(getString(R.string.permission1), str2, new PermissionRetryListener(this, str, i), getString(R.string.btn_ok), null, getString(R.string.btn_cancel));
        } else {
            android.support.v4.app.a_2.a(this, new String[]{str}, i);
        }
    }

    protected void showPermissionDialog(String str, String str2, DialogInterface.OnClickListener onClickListener, String str3, DialogInterface.OnClickListener onClickListener2, String str4) {
        android.support.v7.app.s builder = new android.support.v7.app.s(this);
        builder.a(str);
        builder.b(str2);
        builder.a(str3, onClickListener);
        builder.b(str4, onClickListener2);
        // Kept in a field so onStop can dismiss it.
        this.dialog = builder.c();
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
