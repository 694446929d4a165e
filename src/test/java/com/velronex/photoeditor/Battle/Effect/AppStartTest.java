/*
 * Starts the app the way the launcher does and checks the splash screen. Its logo is sized from
 * the screen width, and about two seconds later it starts the next screen and finishes. The
 * activity class comes from the manifest's launch intent, so the test follows whatever the
 * manifest declares as launcher.
 */
package com.velronex.photoeditor.Battle.Effect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app starts as the host starts it, from the manifest's launcher entry. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherShowsLogoThenOpensStartScreen() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof UniversalLoaders);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();

        View logo = splash.findViewById(R.id.imgIcon);
        // The logo is expected square, at the screen width over 2.5 cast down; a 320 px width
        // gives 128.
        int side = (int) (AppState.screenWidth / 2.5);
        assertEquals(side, logo.getLayoutParams().width);
        assertEquals(side, logo.getLayoutParams().height);

        // Nothing has started after 1900 ms, and the next screen has started by 2100 ms, so the
        // hand-over delay lies between the two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Activity_Slash.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
