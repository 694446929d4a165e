/*
 * Opens Activity_Creation from Activity_Slash on click, then asks the slash activity to show its
 * interstitial.
 */
package com.velronex.photoeditor.Battle.Effect;

import android.content.Intent;
import android.view.View;

import com.velronex.photoeditor.Battle.Effect.creation.Activity_Creation;

class CreationClickListener implements View.OnClickListener {
    final Activity_Slash activity;

    CreationClickListener(Activity_Slash activity_Slash) {
        this.activity = activity_Slash;
    }

    @Override
    public void onClick(View view) {
        try {
            Intent intent = new Intent(this.activity.getApplicationContext(), Activity_Creation.class);
            if (intent != null) {
                this.activity.startActivity(intent);
                // showInterstitial runs only if startActivity returned without throwing; a failure
                // in either step is swallowed and the click does nothing more.
                this.activity.showInterstitial();
            }
        } catch (Exception e) {
        }
    }
}
