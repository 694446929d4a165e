/*
 * Sets the editor's header title to the Scars string, then loads the scars set through loadScars.
 */
package com.velronex.photoeditor.Battle.Effect;

import android.view.View;

class ScarsClickListener implements View.OnClickListener {
    final Activity_Main_Editor activity;

    ScarsClickListener(Activity_Main_Editor activity_Main_Editor) {
        this.activity = activity_Main_Editor;
    }

    @Override
    public void onClick(View view) {
        this.activity.txtHeader.setText(this.activity.getResources().getString(R.string.Scars));
        this.activity.loadScars();
    }
}
