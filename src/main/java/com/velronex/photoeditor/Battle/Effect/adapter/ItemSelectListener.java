/*
 * Callback through which EditorMenuAdapter reports a tapped filter thumb.
 */
package com.velronex.photoeditor.Battle.Effect.adapter;

import android.view.View;

/**
 * Told which filter thumb was selected, by its asset path.
 */
public interface ItemSelectListener {
    void onItemSelected(View view, String path);
}
