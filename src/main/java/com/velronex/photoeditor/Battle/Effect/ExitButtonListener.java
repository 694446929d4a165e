/*
 * Closes the exit screen when its button is tapped, by finishing the activity it was built with.
 */
package com.velronex.photoeditor.Battle.Effect;

import android.view.View;

class ExitButtonListener implements View.OnClickListener {
    final Activity_Exit activity;

    ExitButtonListener(Activity_Exit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
