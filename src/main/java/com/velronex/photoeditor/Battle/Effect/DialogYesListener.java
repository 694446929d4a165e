/*
 * Positive button of the leave-editor dialog: the editor is finished right away, or later when the
 * interstitial closes.
 */
package com.velronex.photoeditor.Battle.Effect;

import android.content.DialogInterface;

/**
 * Leaves the editor: through the interstitial when one is loaded (EditorAdListener finishes the
 * editor when it closes), else at once.
 */
class DialogYesListener implements DialogInterface.OnClickListener {
    final Activity_Main_Editor activity;

    DialogYesListener(Activity_Main_Editor activity_Main_Editor) {
        this.activity = activity_Main_Editor;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // An ad that has not finished loading, or failed to load, never delays leaving.
        if (this.activity.interstitialAd.isLoaded()) {
            this.activity.interstitialAd.show();
        } else {
            this.activity.finish();
        }
    }
}
