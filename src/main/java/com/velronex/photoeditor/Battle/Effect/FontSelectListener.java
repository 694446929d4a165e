/*
 * Callback for the font list. It passes the tapped font's asset path to applyTextStyle in the
 * second slot and leaves the colour and third slots empty.
 */
package com.velronex.photoeditor.Battle.Effect;

import android.view.View;

import com.velronex.photoeditor.Battle.Effect.adapter.ItemClickListener;

/**
 * Applies the tapped font, given by its asset path, to the text preview.
 */
class FontSelectListener implements ItemClickListener {
    final Activity_Main_Editor activity;

    FontSelectListener(Activity_Main_Editor activity_Main_Editor) {
        this.activity = activity_Main_Editor;
    }

    @Override
    public void onItemClick(View view, String str) {
        this.activity.applyTextStyle("", str, "");
    }
}
