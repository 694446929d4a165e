/*
 * View click handler that dismisses the Dialog given at construction, so a button inside that
 * dialog can close it.
 */
package com.velronex.photoeditor.Battle.Effect;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    final Activity_Slash activity;
    private final Dialog dialog;

    DismissDialogListener(Activity_Slash activity_Slash, Dialog dialog) {
        this.activity = activity_Slash;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
