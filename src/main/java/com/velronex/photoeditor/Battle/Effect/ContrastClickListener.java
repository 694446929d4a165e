/*
 * Seek-bar tab handler: records kind 2 as the active adjustment, moves the bar to that kind's
 * saved level and refreshes the label.
 */
package com.velronex.photoeditor.Battle.Effect;

import android.view.View;

/**
 * Selects contrast. Kind 2 must match SeekBarListener, which stores the bar into saturationLevel.
 */
class ContrastClickListener implements View.OnClickListener {
    final Activity_Main_Editor activity;

    ContrastClickListener(Activity_Main_Editor activity_Main_Editor) {
        this.activity = activity_Main_Editor;
    }

    @Override
    public void onClick(View view) {
        this.activity.adjustMode = 2;
        // Each kind reopens at its own stored level, not at the value the previous kind left on
        // the bar.
        this.activity.setAdjustProgress(this.activity.saturationLevel);
        this.activity.setAdjustLabel();
    }
}
