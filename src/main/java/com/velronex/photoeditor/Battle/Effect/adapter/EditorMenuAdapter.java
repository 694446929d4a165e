/*
 * Image list over asset paths like AssetThumbAdapter, but with a cell size given by the caller and
 * ItemSelectListener callbacks in place of ItemClickListener.
 */
package com.velronex.photoeditor.Battle.Effect.adapter;

import android.content.Context;
import android.view.View;

/**
 * Filter thumbs from the assets, squares of the given size in pixels; a tap gives the thumb's
 * asset path.
 */
public class EditorMenuAdapter extends StringItemAdapter<ItemSelectListener> {
    /**
     * In pixels; FilterThumbLayoutListener passes the laid-out recycler's height, and 0 would give
     * zero-size cells.
     */
    final int size;

    public EditorMenuAdapter(String[] thumbPaths, Context context, int size) {
        super(thumbPaths, context);
        this.size = size;
    }

    public void setOnItemClickListener(ItemSelectListener listener) {
        this.listener = listener;
    }

    @Override
    View createItemView() {
        return createThumbView(this.size);
    }

    @Override
    void bindItemView(View view, String item) {
        showAsset(view, item);
    }

    @Override
    void notifyListener(ItemSelectListener listener, View view, String item) {
        listener.onItemSelected(view, item);
    }
}
