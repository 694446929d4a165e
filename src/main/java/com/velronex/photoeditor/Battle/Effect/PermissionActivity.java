/*
 * Base activity for screens that request runtime permissions. requestPermission either asks the
 * system directly or, when a rationale should be shown, first shows a dialog whose OK button
 * retries through PermissionRetryListener. The shown dialog is kept so that onStop can dismiss it.
 */
package com.velronex.photoeditor.Battle.Effect;

import android.content.DialogInterface;

public class PermissionActivity extends android.support.v7.app.AppCompatActivity {
    private android.support.v7.app.AlertDialog dialog;

    protected void requestPermission(String permission, String rationale, int requestCode) {
        if (android.support.v4.app.ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            // Cancel is given a null listener, so it only closes the dialog and no request is
            // made.
            showPermissionDialog(getString(R.string.permission1), rationale, new PermissionRetryListener(this, permission, requestCode), getString(R.string.btn_ok), null, getString(R.string.btn_cancel));
        } else {
            android.support.v4.app.ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        }
    }

    protected void showPermissionDialog(String title, String message, DialogInterface.OnClickListener positiveListener, String positiveText, DialogInterface.OnClickListener negativeListener, String negativeText) {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(positiveText, positiveListener);
        builder.setNegativeButton(negativeText, negativeListener);
        this.dialog = builder.show();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // dialog stays null until the first showPermissionDialog call; dismissing it on stop keeps
        // it from outliving the visible screen.
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }
}
