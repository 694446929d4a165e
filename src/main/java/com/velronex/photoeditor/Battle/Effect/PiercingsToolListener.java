/*
 * Handles a tap on the piercings tool by setting the editor header to the Piercings string and
 * then having the editor load piercings.
 */
package com.velronex.photoeditor.Battle.Effect;

import android.view.View;

class PiercingsToolListener implements View.OnClickListener {
    final Activity_Main_Editor editor;

    PiercingsToolListener(Activity_Main_Editor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        editor.txtHeader.setText(editor.getResources().getString(R.string.Piercings));
        editor.loadPiercings();
    }
}
