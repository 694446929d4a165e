package com.velronex.photoeditor.Battle.Effect;

import android.view.View;

class EffectToolListener implements View.OnClickListener {
    final Activity_Main_Editor editor;

    EffectToolListener(Activity_Main_Editor editor) {
        this.editor = editor;
    }

    /**
     * adjustMode is reset to 0 before the thumbs load, so they load with that kind set.
     */
    @Override
    public void onClick(View view) {
        editor.adjustMode = 0;
        editor.txtHeader.setText(editor.getResources().getString(R.string.editor_effect));
        editor.loadImageEditorThumbs();
    }
}
