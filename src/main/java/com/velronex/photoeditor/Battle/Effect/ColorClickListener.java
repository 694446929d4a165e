/*
 * Handles the text-colour button. It switches the editor's bottom area from typing to a swatch
 * strip and fills the strip with a TextColorAdapter over textColors. It then registers itself so
 * the picked colour string comes back to onColorPicked.
 */
package com.velronex.photoeditor.Battle.Effect;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.velronex.photoeditor.Battle.Effect.adapter.ColorPickListener;
import com.velronex.photoeditor.Battle.Effect.adapter.TextColorAdapter;
import com.velronex.photoeditor.Battle.Effect.editor.common.DimensionUtils;

/**
 * Swaps the text input for the horizontal recycler and hides the keyboard, then lists the text
 * colours in it; a pick colours the text.
 */
class ColorClickListener implements View.OnClickListener, ColorPickListener {
    final Activity_Main_Editor activity;

    ColorClickListener(Activity_Main_Editor activity_Main_Editor) {
        this.activity = activity_Main_Editor;
    }

    @Override
    public void onClick(View view) {
        this.activity.recylerPhotos.setVisibility(View.VISIBLE);
        this.activity.textInput.setVisibility(View.GONE);
        this.activity.hideKeyboard();
        // Orientation 0 is horizontal and not reversed; a new manager replaces whatever the
        // recycler used before, such as a grid.
        this.activity.recylerPhotos.setLayoutManager(new LinearLayoutManager(this.activity, 0, false));
        // A recycler not laid out yet has no height, so the swatches fall back to 48 dp.
        int size = this.activity.recylerPhotos.getHeight();
        TextColorAdapter colorAdapter = new TextColorAdapter(this.activity.textColors, this.activity, size > 0 ? size : DimensionUtils.dpToPx(this.activity, 48.0f));
        this.activity.recylerPhotos.setAdapter(colorAdapter);
        // Set after setAdapter, which is fine because the adapter reads its listener on each tap.
        colorAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onColorPicked(View view, String str) {
        // The colour goes in the first argument; FontSelectListener fills the second, and each
        // leaves the other slots empty.
        this.activity.applyTextStyle(str, "", "");
    }
}
