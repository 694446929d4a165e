/*
 * Applies a filter picked from the thumbnail list. A name containing thumb_show_ becomes
 * currentFilterFile and applyFilters runs again; other names, and any tap while text editing or
 * the bottom bar is visible, are ignored.
 */
package com.velronex.photoeditor.Battle.Effect;

import android.view.View;

import com.velronex.photoeditor.Battle.Effect.adapter.ItemSelectListener;

class ThumbShowListener implements ItemSelectListener {
    final Activity_Main_Editor activity;

    ThumbShowListener(Activity_Main_Editor activity_Main_Editor) {
        this.activity = activity_Main_Editor;
    }

    @Override
    public void onItemSelected(View view, String str) {
        if (this.activity.textEditLayout.getVisibility() == View.GONE && this.activity.bottomBar.getVisibility() == View.GONE && str.contains("thumb_show_")) {
            this.activity.currentFilterFile = str;
            this.activity.applyFilters();
        }
    }
}
