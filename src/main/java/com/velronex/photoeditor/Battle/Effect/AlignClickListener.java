/*
 * Click handler bound to the editor activity; the alignment state and the preview update live in
 * cycleTextAlign, so this class only forwards the tap.
 */
package com.velronex.photoeditor.Battle.Effect;

import android.view.View;

/**
 * Moves the text preview to the next alignment.
 */
class AlignClickListener implements View.OnClickListener {
    final Activity_Main_Editor activity;

    AlignClickListener(Activity_Main_Editor activity_Main_Editor) {
        this.activity = activity_Main_Editor;
    }

    @Override
    public void onClick(View view) {
        this.activity.cycleTextAlign();
    }
}
