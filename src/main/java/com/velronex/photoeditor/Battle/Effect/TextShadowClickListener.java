/*
 * Click handler that only forwards to toggleTextShadow, which keeps the on/off state.
 */
package com.velronex.photoeditor.Battle.Effect;

import android.view.View;

/**
 * Turns the text preview's shadow on or off.
 */
class TextShadowClickListener implements View.OnClickListener {
    final Activity_Main_Editor activity;

    TextShadowClickListener(Activity_Main_Editor activity_Main_Editor) {
        this.activity = activity_Main_Editor;
    }

    @Override
    public void onClick(View view) {
        this.activity.toggleTextShadow();
    }
}
