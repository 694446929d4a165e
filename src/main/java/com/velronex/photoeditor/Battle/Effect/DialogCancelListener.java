/*
 * Dialog button handler for Activity_Slash whose only action is to cancel the dialog that
 * delivered the click.
 */
package com.velronex.photoeditor.Battle.Effect;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {
    final Activity_Slash activity;

    DialogCancelListener(Activity_Slash activity_Slash) {
        this.activity = activity_Slash;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
