/*
 * Sizes the editor once, after the first layout pass. It gives editorLayout its measured size
 * below the header toolbar, then fits relativeLayout inside it at the source bitmap's aspect
 * ratio, limited by the screen width or the editor height, whichever the image reaches first. Any
 * exception is printed and ignored.
 */
package com.velronex.photoeditor.Battle.Effect;

import android.os.Build;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.velronex.photoeditor.Battle.Effect.editor.common.DimensionUtils;

class PreviewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final Activity_Main_Editor activity;

    PreviewLayoutListener(Activity_Main_Editor activity_Main_Editor) {
        this.activity = activity_Main_Editor;
    }

    @Override
    public void onGlobalLayout() {
        try {
            if (Build.VERSION.SDK_INT >= 16) {
                // Removing the listener first makes this run only once; the two calls are the same
                // removal under the newer and older API names.
                this.activity.editorLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            } else {
                this.activity.editorLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(this.activity.editorLayout.getMeasuredWidth(), this.activity.editorLayout.getMeasuredHeight());
            int topMargin = DimensionUtils.dpToPx(this.activity, 10.0f);
            // A portrait source, taller than it is wide, gives up 10dp of height to a top margin;
            // landscape and square sources keep the full measured size.
            if (this.activity.sourceBitmap.getHeight() > this.activity.sourceBitmap.getWidth()) {
                layoutParams = new RelativeLayout.LayoutParams(this.activity.editorLayout.getMeasuredWidth(), this.activity.editorLayout.getMeasuredHeight() - topMargin);
                layoutParams.setMargins(0, topMargin, 0, 0);
            }
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams.addRule(RelativeLayout.BELOW, R.id.headerToolBar);
            this.activity.editorLayout.setLayoutParams(layoutParams);
            RelativeLayout.LayoutParams layoutParams2;
            // Landscape or square: first try the full screen width with height width*h/w. Example:
            // a 2000x1000 bitmap on a 1080 screen gives 1080*1000/2000=540; if that fits the
            // editor height, the box is 1080x540, centered vertically, and otherwise the editor
            // height is used.
            if (this.activity.sourceBitmap.getWidth() >= this.activity.sourceBitmap.getHeight()) {
                if (((this.activity.screenWidth * this.activity.sourceBitmap.getHeight()) / this.activity.sourceBitmap.getWidth()) > layoutParams.height) {
                    layoutParams2 = new RelativeLayout.LayoutParams((layoutParams.height * this.activity.sourceBitmap.getWidth()) / this.activity.sourceBitmap.getHeight(), layoutParams.height);
                    layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    this.activity.relativeLayout.setLayoutParams(layoutParams2);
                } else {
                    layoutParams2 = new RelativeLayout.LayoutParams(this.activity.screenWidth, (this.activity.screenWidth * this.activity.sourceBitmap.getHeight()) / this.activity.sourceBitmap.getWidth());
                    layoutParams2.addRule(RelativeLayout.CENTER_VERTICAL);
                    this.activity.relativeLayout.setLayoutParams(layoutParams2);
                }
            } else if (((layoutParams.height * this.activity.sourceBitmap.getWidth()) / this.activity.sourceBitmap.getHeight()) > this.activity.screenWidth) {
                layoutParams2 = new RelativeLayout.LayoutParams(this.activity.screenWidth, (this.activity.screenWidth * this.activity.sourceBitmap.getHeight()) / this.activity.sourceBitmap.getWidth());
                layoutParams2.addRule(RelativeLayout.CENTER_VERTICAL);
                this.activity.relativeLayout.setLayoutParams(layoutParams2);
            } else {
                layoutParams2 = new RelativeLayout.LayoutParams((layoutParams.height * this.activity.sourceBitmap.getWidth()) / this.activity.sourceBitmap.getHeight(), layoutParams.height);
                layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
                this.activity.relativeLayout.setLayoutParams(layoutParams2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
