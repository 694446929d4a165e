/*
 * Shows each colour string as a plain square View filled with that colour and hands a tapped
 * square's string to its ColorPickListener; the size comes from the caller in pixels.
 */
package com.velronex.photoeditor.Battle.Effect.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Colour swatches, squares of the given size in pixels; a tap gives the colour string.
 */
public class TextColorAdapter extends StringItemAdapter<ColorPickListener> {
    /**
     * In pixels; ColorClickListener passes the recycler height or a 48 dp fallback.
     */
    final int size;

    public TextColorAdapter(String[] colours, Context context, int size) {
        super(colours, context);
        this.size = size;
    }

    public void setOnItemClickListener(ColorPickListener listener) {
        this.listener = listener;
    }

    @Override
    View createItemView() {
        View view = new View(this.context);
        view.setLayoutParams(new RecyclerView.LayoutParams(this.size, this.size));
        return view;
    }

    @Override
    void bindItemView(View view, String item) {
        // parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException on a string it can't read; "#FF0000" gives a red square.
        view.setBackgroundColor(Color.parseColor(item));
    }

    @Override
    void notifyListener(ColorPickListener listener, View view, String item) {
        listener.onColorPicked(view, item);
    }
}
