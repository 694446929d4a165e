/*
 * Routes a tapped thumbnail name to the editor action for its kind. Taps are ignored while the
 * text editor or the bottom bar is visible.
 */
package com.velronex.photoeditor.Battle.Effect;

import android.view.View;

import com.velronex.photoeditor.Battle.Effect.adapter.ItemClickListener;

class ThumbItemClickListener implements ItemClickListener {
    final Activity_Main_Editor activity;

    ThumbItemClickListener(Activity_Main_Editor activity_Main_Editor) {
        this.activity = activity_Main_Editor;
    }

    @Override
    public void onItemClick(View view, String str) {
        if (this.activity.textEditLayout.getVisibility() == View.GONE && this.activity.bottomBar.getVisibility() == View.GONE) {
            // Names are matched by substring in this order, and the first match wins: photo
            // frames, frame stickers, text stickers, then snap_ and blood_ overlays. Brows,
            // fights, eyes, piercings and scars go to addSticker, and a name matching none of
            // these does nothing.
            if (str.contains("thumb_photoframe_")) {
                this.activity.loadFrameStickers(str);
            } else if (str.contains("frame_sticker_")) {
                this.activity.addSticker(str);
            } else if (str.contains("sticker_type_text_")) {
                this.activity.loadTypefaceSticker(str);
            } else if (str.contains("snap_")) {
                this.activity.addOverlaySticker(str);
            } else if (str.contains("blood_")) {
                this.activity.addOverlaySticker(str);
            } else if (str.contains("blood_") || str.contains("brows_") || str.contains("fights_") || str.contains("eyes_") || str.contains("piercings_") || str.contains("scars_")) {
                this.activity.addSticker(str);
            }
        }
    }
}
