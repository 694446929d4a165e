/*
 * Dialog button handler that finishes Activity_Slash whichever button delivered the click; any
 * exception from finish is swallowed.
 */
package com.velronex.photoeditor.Battle.Effect;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

class FinishClickListener implements DialogInterface.OnClickListener {
    final Activity_Slash activity;

    FinishClickListener(Activity_Slash activity_Slash) {
        this.activity = activity_Slash;
    }

    @Override
    @SuppressLint({"InlinedApi"})
    public void onClick(DialogInterface dialogInterface, int i) {
        try {
            this.activity.finish();
        } catch (Exception e) {
        }
    }
}
