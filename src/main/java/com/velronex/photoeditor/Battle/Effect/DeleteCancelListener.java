/*
 * Handles the "No" button of the delete confirmation built by DeleteConfirmListener by cancelling
 * the dialog, which leaves the file untouched.
 */
package com.velronex.photoeditor.Battle.Effect;

import android.content.DialogInterface;

class DeleteCancelListener implements DialogInterface.OnClickListener {
    final DeleteConfirmListener parent;

    DeleteCancelListener(DeleteConfirmListener deleteConfirmListener) {
        this.parent = deleteConfirmListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
