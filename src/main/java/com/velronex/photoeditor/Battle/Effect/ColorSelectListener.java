package com.velronex.photoeditor.Battle.Effect;

import android.graphics.Color;
import android.view.View;

import com.velronex.photoeditor.Battle.Effect.adapter.ColorPickListener;
import com.velronex.photoeditor.Battle.Effect.custom.view.ColorLayerView;

/**
 * Colors the first focusable, color-editable ColorLayerView, then stops.
 */
class ColorSelectListener implements ColorPickListener {
    final Activity_Main_Editor activity;

    ColorSelectListener(Activity_Main_Editor activity_Main_Editor) {
        this.activity = activity_Main_Editor;
    }

    @Override
    public void onColorPicked(View view, String str) {
        // A string that parseColor rejects throws. The exception is swallowed, and the loop goes
        // on to the next child.
        for (int i = 0; i < this.activity.canvasLayout.getChildCount(); i++) {
            try {
                if ((this.activity.canvasLayout.getChildAt(i) instanceof ColorLayerView) && ((ColorLayerView) this.activity.canvasLayout.getChildAt(i)).isFocusable() && ((ColorLayerView) this.activity.canvasLayout.getChildAt(i)).isColorEditable()) {
                    ((ColorLayerView) this.activity.canvasLayout.getChildAt(i)).setColor(Color.parseColor(str));
                    return;
                }
            } catch (Exception e) {
            }
        }
    }
}
