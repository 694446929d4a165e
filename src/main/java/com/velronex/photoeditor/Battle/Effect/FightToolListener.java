/*
 * Handles a tap on the fight tool by setting the editor header to the Fight string and then having
 * the editor load its fight items.
 */
package com.velronex.photoeditor.Battle.Effect;

import android.view.View;

class FightToolListener implements View.OnClickListener {
    final Activity_Main_Editor editor;

    FightToolListener(Activity_Main_Editor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        editor.txtHeader.setText(editor.getResources().getString(R.string.Fight));
        editor.loadFights();
    }
}
