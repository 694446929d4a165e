/*
 * Applies a picked color string to the editor canvas. On each pick it scans the children of the
 * activity's relativeLayout and recolors the first ColorLayerView that is both focusable and
 * color-editable.
 */
package com.velronex.photoeditor.Battle.Effect;

import android.graphics.Color;
import android.view.View;

import com.velronex.photoeditor.Battle.Effect.adapter.ColorPickListener;
import com.velronex.photoeditor.Battle.Effect.editor.common.ColorLayerView;

class ColorSelectListener implements ColorPickListener {
    final Activity_Main_Editor activity;

    ColorSelectListener(Activity_Main_Editor activity_Main_Editor) {
        this.activity = activity_Main_Editor;
    }

    @Override
    public void onColorPicked(View view, String str) {
        // Children are checked in index order, and the return ends the scan, so when several
        // layers qualify only the lowest-index one is recolored.
        for (int i = 0; i < this.activity.relativeLayout.getChildCount(); i++) {
            // If Color.parseColor rejects the string, or a cast fails, the exception is swallowed
            // for that child and the loop goes on to the next one.
            try {
                if ((this.activity.relativeLayout.getChildAt(i) instanceof ColorLayerView) && ((ColorLayerView) this.activity.relativeLayout.getChildAt(i)).isFocusable() && ((ColorLayerView) this.activity.relativeLayout.getChildAt(i)).isColorEditable()) {
                    ((ColorLayerView) this.activity.relativeLayout.getChildAt(i)).setColor(Color.parseColor(str));
                    return;
                }
            } catch (Exception e) {
            }
        }
    }
}
