package com.velronex.photoeditor.Battle.Effect;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class RateAppClickListener implements View.OnClickListener {
    final Activity_Slash activity;

    RateAppClickListener(Activity_Slash activity_Slash) {
        this.activity = activity_Slash;
    }

    @Override
    public void onClick(View view) {
        try {
            Uri uri = Uri.parse("market://details?id=" + this.activity.getPackageName());
            Intent goMarketIntent = new Intent("android.intent.action.VIEW", uri);
            try {
                this.activity.startActivity(goMarketIntent);
            } catch (ActivityNotFoundException e) {
                // Only ActivityNotFoundException produces the toast; any other exception goes to
                // the outer catch and is ignored.
                Toast.makeText(this.activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {

        }

    }
}
