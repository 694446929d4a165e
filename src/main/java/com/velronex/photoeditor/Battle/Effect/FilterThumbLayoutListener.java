/*
 * One-shot layout callback that creates the filter menu adapter once the recycler's real height is
 * known, installs it, and then binds the menu listener.
 */
package com.velronex.photoeditor.Battle.Effect;

import android.view.ViewTreeObserver;

import com.velronex.photoeditor.Battle.Effect.adapter.EditorMenuAdapter;

/**
 * Builds the filter thumbs once editorRecycler has been laid out, sized to its height.
 */
class FilterThumbLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final Activity_Main_Editor activity;

    FilterThumbLayoutListener(Activity_Main_Editor activity_Main_Editor) {
        this.activity = activity_Main_Editor;
    }

    @Override
    public void onGlobalLayout() {
        // Removes itself first, so it runs once.
        this.activity.editorRecycler.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // Height is zero before layout, which is why this waits; the thumbs become squares as tall
        // as the strip.
        this.activity.menuAdapter = new EditorMenuAdapter(this.activity.assetNames, this.activity, this.activity.editorRecycler.getHeight());
        this.activity.editorRecycler.setAdapter(this.activity.menuAdapter);
        // Runs only once menuAdapter holds the new adapter.
        this.activity.bindMenuListener();
    }
}
