/*
 * Callback through which TextColorAdapter reports a tapped swatch.
 */
package com.velronex.photoeditor.Battle.Effect.adapter;

import android.view.View;

/**
 * Told which colour swatch was picked, as a Color.parseColor string.
 */
public interface ColorPickListener {
    void onColorPicked(View view, String color);
}
