/*
 * Opens text entry in the editor by hiding the photo list, showing and focusing the text field,
 * and asking the input method to show the soft keyboard.
 */
package com.velronex.photoeditor.Battle.Effect;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class TextInputListener implements View.OnClickListener {
    final Activity_Main_Editor editor;

    TextInputListener(Activity_Main_Editor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        editor.recylerPhotos.setVisibility(View.GONE);
        editor.textInput.setVisibility(View.VISIBLE);
        // Focus is requested before showSoftInput, because the keyboard request applies to the
        // view that has focus.
        editor.textInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) editor.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editor.textInput, InputMethodManager.SHOW_IMPLICIT);
    }
}
