/*
 * Callback through which AssetThumbAdapter and TypefaceAdapter report a tapped item.
 */
package com.velronex.photoeditor.Battle.Effect.adapter;

import android.view.View;

/**
 * Told which item of a list was tapped, by its asset path.
 */
public interface ItemClickListener {
    void onItemClick(View view, String path);
}
