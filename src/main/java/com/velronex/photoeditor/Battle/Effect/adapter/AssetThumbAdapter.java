/*
 * Thumbnail list over asset paths with fixed 56 dp cells and ItemClickListener callbacks; the
 * shared base class does the holder and click wiring.
 */
package com.velronex.photoeditor.Battle.Effect.adapter;

import android.content.Context;
import android.view.View;

/**
 * Sticker thumbnails from the assets, 56dp squares; a tap gives the thumbnail's asset path.
 */
public class AssetThumbAdapter extends StringItemAdapter<ItemClickListener> {

    public AssetThumbAdapter(String[] assetPaths, Context context) {
        super(assetPaths, context);
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    View createItemView() {
        // 56 dp converted to pixels and truncated by the int cast: 168 at density 3, 84 at density
        // 1.5.
        return createThumbView((int) (56 * this.context.getResources().getDisplayMetrics().density));
    }

    @Override
    void bindItemView(View view, String item) {
        showAsset(view, item);
    }

    @Override
    void notifyListener(ItemClickListener listener, View view, String item) {
        listener.onItemClick(view, item);
    }
}
