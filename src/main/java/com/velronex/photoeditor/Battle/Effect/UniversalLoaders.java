/*
 * Application class that initialises the Facebook ads debug settings helper before any activity is
 * created.
 */
package com.velronex.photoeditor.Battle.Effect;

import android.app.Application;

public class UniversalLoaders extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		com.facebook.samples.ads.debugsettings.DebugSettings.initialize(this);
	}
}
