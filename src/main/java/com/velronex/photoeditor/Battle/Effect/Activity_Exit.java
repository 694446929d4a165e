/*
 * Shows a closing screen with two tappable images and, when a network is available, a web view
 * that loads an HTML page under the base address kept in AppState. One image finishes this
 * activity, and the other is handed to a separate listener along with this activity. When offline,
 * the web view is set to GONE so it takes no space.
 */
package com.velronex.photoeditor.Battle.Effect;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.velronex.photoeditor.Battle.Effect.creation.Activity_Creation;

public class Activity_Exit extends Activity {

	// Initilalize variables
	ImageView adImageTwo;
	ImageView adImageThree;
	private int displayWidth;
	private WebView adWebView;
	public static String label = "htka";

	@Override
	@SuppressLint("SetJavaScriptEnabled")
	@SuppressWarnings("deprecation")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exit);

		adImageTwo = (ImageView) findViewById(R.id.editAds2);
		adImageThree = (ImageView) findViewById(R.id.editAds3);

		// Each listener gets this activity, so it can finish it or start another screen from it.
		adImageTwo.setOnClickListener(new ExitButtonListener(Activity_Exit.this));
		adImageThree.setOnClickListener(new ExitToSlashListener(Activity_Exit.this));

		try {
			adWebView = (WebView) findViewById(R.id.appWebAds);
			Display display = getWindowManager().getDefaultDisplay();
			displayWidth = display.getWidth();
			if (AppState.isNetworkAvailable(getApplicationContext())) {
				ViewGroup.LayoutParams layoutParams = adWebView.getLayoutParams();
				adWebView.setLayoutParams(layoutParams);

				// JavaScript and DOM storage are enabled so the loaded page can run scripts and
				// use local storage. Overview mode and the wide view port scale the page to fit
				// the view width.
				adWebView.getSettings().setJavaScriptEnabled(true);

				adWebView.getSettings().setLoadWithOverviewMode(true);
				adWebView.getSettings().setUseWideViewPort(true);

				adWebView.getSettings().setDomStorageEnabled(true);
				adWebView.loadUrl(Activity_Creation.getBaseUrl(AppState.baseUrl)
						+ "exit/" + "photo_suit_exit" + ".html");

				adWebView.setBackgroundColor(Color.TRANSPARENT);
				adWebView.setVisibility(View.VISIBLE);
			} else {
				adWebView.setVisibility(View.GONE);
			}
		} catch (Exception e) {
		}
	}
}
