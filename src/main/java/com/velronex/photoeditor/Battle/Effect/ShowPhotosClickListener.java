/*
 * Switches the editor panel from text input to the list view: the list is shown, the text field
 * and keyboard are hidden, a layout manager is set, and loadTypefaces runs.
 */
package com.velronex.photoeditor.Battle.Effect;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

class ShowPhotosClickListener implements View.OnClickListener {
    final Activity_Main_Editor activity;

    ShowPhotosClickListener(Activity_Main_Editor activity_Main_Editor) {
        this.activity = activity_Main_Editor;
    }

    @Override
    public void onClick(View view) {
        this.activity.recylerPhotos.setVisibility(View.VISIBLE);
        this.activity.textInput.setVisibility(View.GONE);
        this.activity.hideKeyboard();
        // Orientation 0 is horizontal, and the list is not reversed.
        this.activity.recylerPhotos.setLayoutManager(new LinearLayoutManager(this.activity, 0, false));
        this.activity.loadTypefaces();
    }
}
