/*
 * Seek-bar tab handler: records kind 5 as the active adjustment, moves the bar to that kind's
 * saved level and refreshes the label.
 */
package com.velronex.photoeditor.Battle.Effect;

import android.view.View;

/**
 * Selects shadows. Kind 5 must match SeekBarListener, which stores the bar into shadowLevel.
 */
class ShadowClickListener implements View.OnClickListener {
    final Activity_Main_Editor activity;

    ShadowClickListener(Activity_Main_Editor activity_Main_Editor) {
        this.activity = activity_Main_Editor;
    }

    @Override
    public void onClick(View view) {
        this.activity.adjustMode = 5;
        // Each kind reopens at its own stored level, not at the previous kind's value.
        this.activity.setAdjustProgress(this.activity.shadowLevel);
        this.activity.setAdjustLabel();
    }
}
