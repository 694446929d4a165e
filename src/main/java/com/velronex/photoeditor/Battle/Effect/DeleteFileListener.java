/*
 * Deletes the image at the share screen's imagePath once the user confirms, tells the media store
 * about the change, shows a toast and closes the screen. It reaches Activity_Share through the
 * DeleteConfirmListener that created it.
 */
package com.velronex.photoeditor.Battle.Effect;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;

class DeleteFileListener implements DialogInterface.OnClickListener {
    final DeleteConfirmListener parent;

    DeleteFileListener(DeleteConfirmListener deleteConfirmListener) {
        this.parent = deleteConfirmListener;
    }

    @Override
    @SuppressLint({"InlinedApi"})
    public void onClick(DialogInterface dialogInterface, int i) {
        try {
            // A missing or non-regular file, or a failed delete, skips the toast and broadcast, but
            // the screen still finishes.
            if (new File(this.parent.activity.imagePath).isFile()
                    && new File(this.parent.activity.imagePath).delete()) {
                // The two SDK checks do not overlap. API 19 and up send a scan request for the
                // single deleted file, while older releases broadcast a mount event for the whole
                // external storage root.
                if (Build.VERSION.SDK_INT > 18) {
                    this.parent.activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(this.parent.activity.imagePath))));
                }
                if (Build.VERSION.SDK_INT < 19) {
                    this.parent.activity.sendBroadcast(new Intent("android.intent.action.MEDIA_MOUNTED", Uri.parse("file://" + Environment.getExternalStorageDirectory())));
                }
                Toast.makeText(this.parent.activity, "Creation deleted.", Toast.LENGTH_SHORT).show();
            }
            // An exception thrown earlier in the block, for example by a broadcast, skips finish
            // and cancel.
            this.parent.activity.finish();
            dialogInterface.cancel();
        } catch (Exception e) {
        }
    }
}
