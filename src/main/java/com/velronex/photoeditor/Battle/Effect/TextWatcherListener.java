/*
 * Watcher on the editor's text input that mirrors every edit into textView; the before and after
 * callbacks are left empty.
 */
package com.velronex.photoeditor.Battle.Effect;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows the typed text in the preview. It sets only the preview: applyTextStyle would set the
 * input's own text again from inside its watcher.
 */
class TextWatcherListener implements TextWatcher {
    final Activity_Main_Editor activity;

    TextWatcherListener(Activity_Main_Editor activity_Main_Editor) {
        this.activity = activity_Main_Editor;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // charSequence is the whole text after the edit, not just the changed part, so the preview
        // always matches the input.
        this.activity.textView.setText(charSequence.toString());
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
