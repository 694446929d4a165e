package com.velronex.photoeditor.Battle.Effect;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.velronex.photoeditor.Battle.Effect.editor.common.EditorBitmapStore;

class TextToolListener implements View.OnClickListener {
    final Activity_Main_Editor editor;

    TextToolListener(Activity_Main_Editor editor) {
        this.editor = editor;
    }

    /**
     * Starts a fresh text entry. editMode is set first. Both text fields are cleared, the align
     * tag is reset to 1 (the preview centred) and the shadow tag to 0 with matching icons, and the
     * shadow radius is set to 0. White and the default font are applied before the keyboard is
     * shown.
     */
    @Override
    public void onClick(View view) {
        editor.editMode = 1;
        editor.txtHeader.setText(editor.getResources().getString(R.string.add_text));
        editor.textEditLayout.setVisibility(View.VISIBLE);
        editor.recylerPhotos.setVisibility(View.GONE);
        editor.textInput.setVisibility(View.VISIBLE);
        editor.textInput.requestFocus();
        editor.textView.setText("");
        editor.textInput.setText("");
        editor.alignButton.setTag(1);
        editor.alignButton.setImageResource(R.drawable.text_align_mian);
        editor.textView.setGravity(Gravity.CENTER);
        editor.textShadowButton.setTag(0);
        editor.textShadowButton.setImageResource(R.drawable.text_shadow);
        editor.textView.setShadowLayer(0, 0, 0, Color.WHITE);
        editor.setControlsClickable(false);
        editor.applyTextStyle("#ffffff", EditorBitmapStore.defaultFont, "");
        InputMethodManager imm = (InputMethodManager) editor.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editor.textInput, InputMethodManager.SHOW_IMPLICIT);
        editor.menuItem.setIcon(editor.doneIcon);
    }
}
