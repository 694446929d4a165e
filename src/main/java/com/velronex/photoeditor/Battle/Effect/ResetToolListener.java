/*
 * Puts the editor into edit mode 3 with adjust mode 1, shows its bottom bar and panel, and
 * switches the menu icon to done.
 */
package com.velronex.photoeditor.Battle.Effect;

import android.view.View;

class ResetToolListener implements View.OnClickListener {
    final Activity_Main_Editor editor;

    ResetToolListener(Activity_Main_Editor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        // The slider is set from the stored contrastLevel, and setControlsClickable(false) runs
        // last, once the bars are shown.
        editor.editMode = 3;
        editor.adjustMode = 1;
        editor.setAdjustProgress(editor.contrastLevel);
        editor.setAdjustLabel();
        editor.bottomBar.setVisibility(View.VISIBLE);
        editor.relativeLayout3.setVisibility(View.VISIBLE);
        editor.menuItem.setIcon(editor.doneIcon);
        editor.setControlsClickable(false);
    }
}
