/*
 * Links the adjustment slider to the editor. While the user drags, setAdjustProgress updates the
 * live value. On release, the progress is stored in the level field chosen by adjustMode and the
 * filters are reapplied once.
 */
package com.velronex.photoeditor.Battle.Effect;

import android.widget.SeekBar;

class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final Activity_Main_Editor activity;

    SeekBarListener(Activity_Main_Editor activity_Main_Editor) {
        this.activity = activity_Main_Editor;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
        // Calls made from code report fromUser as false and are ignored, so setting the bar
        // programmatically does not feed back into the editor.
        if (fromUser) {
            this.activity.setAdjustProgress(i);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Modes 1 to 7 select contrast, saturation, sharpen, highlight, shadow, temperature and
        // vignette; any other mode stores nothing but still reapplies the filters.
        if (this.activity.adjustMode == 1) {
            this.activity.contrastLevel = seekBar.getProgress();
        } else if (this.activity.adjustMode == 2) {
            this.activity.saturationLevel = seekBar.getProgress();
        } else if (this.activity.adjustMode == 3) {
            this.activity.sharpenLevel = seekBar.getProgress();
        } else if (this.activity.adjustMode == 4) {
            this.activity.highlightLevel = seekBar.getProgress();
        } else if (this.activity.adjustMode == 5) {
            this.activity.shadowLevel = seekBar.getProgress();
        } else if (this.activity.adjustMode == 6) {
            this.activity.temperatureLevel = seekBar.getProgress();
        } else if (this.activity.adjustMode == 7) {
            this.activity.vignetteLevel = seekBar.getProgress();
        }
        this.activity.setAdjustProgress(seekBar.getProgress());
        this.activity.applyFilters();
    }
}
