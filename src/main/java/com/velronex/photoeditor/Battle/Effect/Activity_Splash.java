/*
 * Shows a splash logo sized from the screen width and records the screen size in AppState. After a
 * two-second delay, it posts an InterstitialAdRunnable through a Handler on the main thread.
 */
package com.velronex.photoeditor.Battle.Effect;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.widget.ImageView;

public class Activity_Splash extends Activity {

    // Initialize Facebook / Ad Network
    com.facebook.ads.InterstitialAd splashAd;
    // Create Object of ImageView
    ImageView logoImage;

    @Override
    @SuppressLint("NewApi")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        final Display display = getWindowManager().getDefaultDisplay();
        final Point size = new Point();
        display.getSize(size);
        AppState.screenWidth = size.x;
        AppState.screenHeight = size.y;

        // Initialize Logo Image
        logoImage = (ImageView) findViewById(R.id.imgIcon);
        // The logo is a square whose side is the screen width divided by 2.5 and truncated; for
        // example, 1080 gives 432 by 432.
        logoImage.getLayoutParams().width = (int) (AppState.screenWidth / 2.5);
        logoImage.getLayoutParams().height = (int) (AppState.screenWidth / 2.5);

        // Delay Class
        new Handler().postDelayed(new InterstitialAdRunnable(Activity_Splash.this), 2000);
    }

}
