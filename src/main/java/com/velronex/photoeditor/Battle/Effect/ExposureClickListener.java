package com.velronex.photoeditor.Battle.Effect;

import android.view.View;

/**
 * Selects exposure. Kind 1 must match SeekBarListener, which stores the bar into contrastLevel.
 */
class ExposureClickListener implements View.OnClickListener {
    final Activity_Main_Editor activity;

    ExposureClickListener(Activity_Main_Editor activity_Main_Editor) {
        this.activity = activity_Main_Editor;
    }

    @Override
    public void onClick(View view) {
        this.activity.adjustMode = 1;
        this.activity.setAdjustProgress(this.activity.contrastLevel);
        this.activity.setAdjustLabel();
    }
}
