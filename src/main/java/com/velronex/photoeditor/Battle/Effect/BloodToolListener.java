/*
 * Handles a tap on the blood tool by setting the editor header to the Blood string and then having
 * the editor load its blood items.
 */
package com.velronex.photoeditor.Battle.Effect;

import android.view.View;

class BloodToolListener implements View.OnClickListener {
    final Activity_Main_Editor editor;

    BloodToolListener(Activity_Main_Editor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        editor.txtHeader.setText(editor.getResources().getString(R.string.Blood));
        editor.loadBloods();
    }
}
