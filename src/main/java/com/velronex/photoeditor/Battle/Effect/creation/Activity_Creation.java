/*
 * Shows the saved JPEG files of the app's save folder in a grid and opens the share screen for a
 * tapped one. onCreate builds the grid and its adapter once. onResume refills the shared creations
 * list, sorts it and notifies the adapter. CreationAdapter and onItemClick both index into that
 * same list, so grid positions and list positions always match. Thumbnails are decoded from each
 * file as its cell is shown.
 */
package com.velronex.photoeditor.Battle.Effect.creation;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.velronex.photoeditor.Battle.Effect.Activity_Share;
import com.velronex.photoeditor.Battle.Effect.R;
import com.velronex.photoeditor.Battle.Effect.bitmap.util.BitmapLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * My Creations: the photos the editor saved, as thumbnails, newest first. The list is read again
 * on each resume, so a photo deleted on the share screen is gone when coming back.
 */
public class Activity_Creation extends Activity implements AdapterView.OnItemClickListener {

    /**
     * Owned by the activity: the adapter and the click handler read it, and only onResume rewrites
     * it.
     */
    final List<File> creations = new ArrayList<>();
    GridView gridCreations;
    CreationAdapter adapter;

    /**
     * Gives back the base address it is handed, ending in '/'.
     */
    public static String getBaseUrl(String base) {
        // Example: "x/y" gives "x/y/", and "x/y/" is returned unchanged. A null base throws
        // NullPointerException.
        return base.endsWith("/") ? base : base + "/";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creation);
        this.gridCreations = (GridView) findViewById(R.id.gridCreations);
        this.adapter = new CreationAdapter();
        this.gridCreations.setAdapter(this.adapter);
        this.gridCreations.setOnItemClickListener(this);
    }

    /**
     * Lists the .jpg files of the save folder; a missing folder gives an empty list.
     */
    @Override
    protected void onResume() {
        super.onResume();
        this.creations.clear();
        // The folder path is the storage root's path with save_path appended as plain text, so
        // that string has to supply its own separator.
        File[] files = new File(Environment.getExternalStorageDirectory() + getString(R.string.save_path)).listFiles();
        if (files != null) {
            for (File file : files) {
                // The match is case-sensitive: a name ending in ".JPG" is not listed.
                if (file.getName().endsWith(".jpg")) {
                    this.creations.add(file);
                }
            }
        }
        Collections.sort(this.creations, new Comparator<File>() {
            @Override
            public int compare(File first, File second) {
                // Newest first; Long.compare avoids the overflow that subtracting the times could
                // cause. Equal times fall back to names in reverse order, so b.jpg comes before
                // a.jpg and the order is the same on every resume.
                int byTime = Long.compare(second.lastModified(), first.lastModified());
                return byTime != 0 ? byTime : second.getName().compareTo(first.getName());
            }
        });
        // Must come after the refill, since the adapter counts and reads the list directly.
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Opens the share screen for the tapped photo.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, Activity_Share.class);
        // The photo is sent as a file URI in the intent's data.
        intent.setData(Uri.fromFile(this.creations.get(position)));
        startActivity(intent);
    }

    /**
     * One square thumbnail per saved photo, as wide as a grid column.
     */
    class CreationAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return creations.size();
        }

        @Override
        public Object getItem(int position) {
            return creations.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions serve as ids, since the list has no other key.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled cell when the grid offers one.
            ImageView imageView = convertView != null ? (ImageView) convertView : new ImageView(Activity_Creation.this);
            // Square cells: the height copies the column width.
            int size = gridCreations.getColumnWidth();
            imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Decoded so the longest side is at most 240 px: a 4000x3000 photo samples at 32 and
            // decodes to about 125x93. An unreadable file gives null and an empty cell.
            imageView.setImageBitmap(BitmapLoader.decodeFile(creations.get(position).getAbsolutePath(), 240, false));
            return imageView;
        }
    }
}
