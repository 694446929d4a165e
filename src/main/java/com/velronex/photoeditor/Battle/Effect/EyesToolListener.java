/*
 * Handles a tap on the eyes tool by setting the editor header to the Eyes string and then having
 * the editor load its eye items.
 */
package com.velronex.photoeditor.Battle.Effect;

import android.view.View;

class EyesToolListener implements View.OnClickListener {
    final Activity_Main_Editor editor;

    EyesToolListener(Activity_Main_Editor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        editor.txtHeader.setText(editor.getResources().getString(R.string.Eyes));
        editor.loadEyes();
    }
}
