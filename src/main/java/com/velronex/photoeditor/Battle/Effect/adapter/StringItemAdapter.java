/*
 * Generic RecyclerView adapter over a String array, parameterised by the listener type. Subclasses
 * say how to make a view, how to show a string in it and which listener method to call.
 * onCreateViewHolder attaches one click handler per holder, and onBindViewHolder records the
 * current string on that holder; a click reads both at tap time. Helpers build square image cells
 * and load asset pictures for the image-based subclasses.
 */
package com.velronex.photoeditor.Battle.Effect.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Shared part of the adapters: a list of strings, one view made in code for each, and a tap that
 * hands the item's view and string to the listener L (nothing happens while it is null).
 */
abstract class StringItemAdapter<L> extends RecyclerView.Adapter<StringItemAdapter.ItemHolder> {
    final String[] items;
    final Context context;
    /**
     * Set through each subclass's setOnItemClickListener and read at tap time, so setting it after
     * setAdapter still takes effect.
     */
    L listener;

    StringItemAdapter(String[] items, Context context) {
        this.items = items;
        this.context = context;
    }

    /** Makes the view of one item. */
    abstract View createItemView();

    /** Shows the item in its view. */
    abstract void bindItemView(View view, String item);

    /** Hands a tapped item to the listener, which is set. */
    abstract void notifyListener(L listener, View view, String item);

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ItemHolder holder = new ItemHolder(createItemView());
        // Attached once per holder, not on each bind. It reads holder.item when tapped, so a
        // recycled holder reports the string it shows now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (StringItemAdapter.this.listener != null) {
                    notifyListener(StringItemAdapter.this.listener, view, holder.item);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        // Stored before binding so the click handler and bindItemView see the same string.
        holder.item = this.items[position];
        bindItemView(holder.itemView, holder.item);
    }

    @Override
    public int getItemCount() {
        return this.items.length;
    }

    /** Makes a square ImageView of the given size in pixels. */
    ImageView createThumbView(int size) {
        ImageView imageView = new ImageView(this.context);
        imageView.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        // CENTER_CROP fills the square without distortion, cutting off the longer side.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    /** Shows the asset's picture in the ImageView. */
    void showAsset(View view, String assetPath) {
        // Try-with-resources closes the stream on both paths; on IOException the view keeps
        // whatever picture it already had.
        try (InputStream in = this.context.getAssets().open(assetPath)) {
            ((ImageView) view).setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Holds an item's view and the string it shows. */
    static class ItemHolder extends RecyclerView.ViewHolder {
        /**
         * Null until the holder's first bind.
         */
        String item;

        ItemHolder(View itemView) {
            super(itemView);
        }
    }
}
