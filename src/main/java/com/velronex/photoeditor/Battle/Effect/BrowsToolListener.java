/*
 * Handles a tap on the brows tool by setting the editor header to the Brows string and then having
 * the editor load its brow items.
 */
package com.velronex.photoeditor.Battle.Effect;

import android.view.View;

class BrowsToolListener implements View.OnClickListener {
    final Activity_Main_Editor editor;

    BrowsToolListener(Activity_Main_Editor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        editor.txtHeader.setText(editor.getResources().getString(R.string.Brows));
        editor.loadBrows();
    }
}
