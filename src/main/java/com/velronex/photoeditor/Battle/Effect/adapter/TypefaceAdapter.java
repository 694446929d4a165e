/*
 * Lists each font asset as the same sample word drawn in that font; tapping a word hands that
 * font's asset path to the ItemClickListener.
 */
package com.velronex.photoeditor.Battle.Effect.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * A sample word in each font of the assets; a tap gives the font's asset path.
 */
public class TypefaceAdapter extends StringItemAdapter<ItemClickListener> {

    public TypefaceAdapter(String[] fontPaths, Context context) {
        super(fontPaths, context);
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    View createItemView() {
        TextView textView = new TextView(this.context);
        // The width follows the word and the height fills the list's height.
        textView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.MATCH_PARENT));
        textView.setGravity(Gravity.CENTER);
        // 12 dp on each side, truncated by the cast: 36 px at density 3.
        int padding = (int) (12 * this.context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, 0, padding, 0);
        // The single-argument setTextSize is in scaled pixels, so the word follows the user's
        // font-size setting.
        textView.setTextSize(20);
        textView.setText("Text");
        return textView;
    }

    /**
     * A new Typeface is created from the asset on every bind; a path that is not a usable font
     * makes createFromAsset throw.
     */
    @Override
    void bindItemView(View view, String item) {
        ((TextView) view).setTypeface(Typeface.createFromAsset(this.context.getAssets(), item));
    }

    @Override
    void notifyListener(ItemClickListener listener, View view, String item) {
        listener.onItemClick(view, item);
    }
}
