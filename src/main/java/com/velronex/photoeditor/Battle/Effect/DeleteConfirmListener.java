/*
 * On a click in Activity_Share, builds and shows a Yes/No dialog asking whether to delete. Yes
 * goes to DeleteFileListener and No to DeleteCancelListener, and each is given this listener so it
 * can reach the activity.
 */
package com.velronex.photoeditor.Battle.Effect;

import android.app.AlertDialog;
import android.view.View;

class DeleteConfirmListener implements View.OnClickListener {
    final Activity_Share activity;

    DeleteConfirmListener(Activity_Share activity_Share) {
        this.activity = activity_Share;
    }

    @Override
    public void onClick(View view) {
        this.activity.dialogBuilder = new AlertDialog.Builder(this.activity);
        this.activity.dialogBuilder.setMessage("Are you sure want to Delete ?");
        this.activity.dialogBuilder.setCancelable(true);
        this.activity.dialogBuilder.setPositiveButton("Yes", new DeleteFileListener(this));
        this.activity.dialogBuilder.setNegativeButton("No", new DeleteCancelListener(this));
        this.activity.dialogBuilder.create().show();
    }
}
