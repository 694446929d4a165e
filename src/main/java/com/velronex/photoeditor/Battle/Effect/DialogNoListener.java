/*
 * Negative button of the leave-editor dialog; the stored activity is not used by the click.
 */
package com.velronex.photoeditor.Battle.Effect;

import android.content.DialogInterface;

/**
 * Stays in the editor and closes the back dialog.
 */
class DialogNoListener implements DialogInterface.OnClickListener {
    final Activity_Main_Editor activity;

    DialogNoListener(Activity_Main_Editor activity_Main_Editor) {
        this.activity = activity_Main_Editor;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // cancel runs the dialog's cancel listener, if one is set, and then dismisses it.
        dialogInterface.cancel();
    }
}
