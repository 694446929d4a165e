/*
 * Returns from Activity_Exit to Activity_Slash, asking for the task and anything above
 * Activity_Slash to be cleared, then finishes the exit screen.
 */
package com.velronex.photoeditor.Battle.Effect;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

class ExitToSlashListener implements View.OnClickListener {
    final Activity_Exit activity;

    ExitToSlashListener(Activity_Exit activity_Exit) {
        this.activity = activity_Exit;
    }

    @Override
    @SuppressLint({"InlinedApi"})
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, Activity_Slash.class);
        // setFlags replaces any earlier flags, and addFlags then ORs in CLEAR_TOP, so both flags
        // are set.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
