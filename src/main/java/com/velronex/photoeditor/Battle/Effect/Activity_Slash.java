/*
 * Acts as the start screen. It records the screen size in AppState, loads a banner, preloads an
 * interstitial and, when online, shows a web view page. Photos picked through EasyImage come back
 * in onActivityResult and go to PhotoPickerCallback. cropFirstPhoto can send the first picked file
 * to uCrop, and a successful crop opens Activity_Main_Editor with the cropped image's URI, shows
 * or reloads the interstitial and closes this screen. Storage permission is checked separately,
 * and a denial opens an explanatory dialog.
 */
package com.velronex.photoeditor.Battle.Effect;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.velronex.photoeditor.Battle.Effect.editor.common.EditorBitmapStore;
import com.velronex.photoeditor.Battle.Effect.creation.Activity_Creation;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.util.List;

public class Activity_Slash extends android.app.Activity {

	// Initialze Ad for above Wall
	private AdView bannerAdView;
	private InterstitialAd interstitialAd;

	// Variable
	ImageView startImage;
	ImageView creationImage;
	ImageView rateUsImage;

	private WebView webAdView;

    /**
     * Sets JPEG as the crop output format on a fresh options object.
     */
    private com.yalantis.ucrop.UCrop applyCropOptions(com.yalantis.ucrop.UCrop uCrop) {
        com.yalantis.ucrop.UCrop.Options options = new com.yalantis.ucrop.UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        return uCrop.withOptions(options);
    }

    /**
     * Logs the crop error's message. onActivityResult calls it only when the result code is
     * uCrop's error code.
     */
    private void logCropError(Intent result) {
        final Throwable cropError = com.yalantis.ucrop.UCrop.getError(result);
        Log.i("Photos to Collage", cropError.getMessage());
    }

	/**
	 * Only the first file is cropped, so the list must hold at least one entry. The output goes to
	 * a fixed name in the cache directory, so each crop replaces the previous one.
	 */
	void cropFirstPhoto(final List<File> imagesFiles) {

		// Sets the URI of the crop image
		final Uri imageUri = Uri.fromFile(imagesFiles.get(0));
		final Uri destinationUri = Uri.fromFile(new File(getCacheDir(),
				EditorBitmapStore.cropFileName));

		final com.yalantis.ucrop.UCrop uCrop = applyCropSize(com.yalantis.ucrop.UCrop.of(imageUri, destinationUri));
		applyCropOptions(uCrop).start(this);

	}

    /**
     * Keeps the source image's aspect ratio and caps the result at 1440 pixels on each side.
     */
    private com.yalantis.ucrop.UCrop applyCropSize(com.yalantis.ucrop.UCrop uCrop) {
        return uCrop.useSourceImageAspectRatio()
                .withMaxResultSize(1440, 1440);
    }

    /**
     * Shows a full-screen dialog with a transparent background that a touch outside cannot
     * dismiss. The warning_later button goes to DismissDialogListener and the warning_dos button
     * to PermissionSettingsListener, and each receives the dialog.
     */
    private void showPermissionDialog() {

		final Dialog dialog = new Dialog(this,
				android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_permission);
		dialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(android.graphics.Color.TRANSPARENT));
		dialog.setCanceledOnTouchOutside(false);

		Button yesButton = (Button) dialog.findViewById(R.id.warning_later);
		Button noButton = (Button) dialog.findViewById(R.id.warning_dos);

		yesButton.setOnClickListener(new DismissDialogListener(Activity_Slash.this, dialog));
		noButton.setOnClickListener(new PermissionSettingsListener(Activity_Slash.this, dialog));

		dialog.show();
	}

	/**
	 * To handle Crop image result
	 */
	private void handleCropResult(Intent result) {

		// Initialize path and go to the Main Editor Activity
		final Uri imagePath = com.yalantis.ucrop.UCrop.getOutput(result);

		// A null output starts nothing and leaves this screen open.
		if (imagePath != null) {
			final Intent activityIntent = new Intent(Activity_Slash.this,
					Activity_Main_Editor.class);
			activityIntent.setData(imagePath);
			// The editor starts first, then the interstitial is shown or reloaded, and finish
			// removes this screen so back does not return to it.
			startActivity(activityIntent);
			showInterstitial();
			finish();
		}
	}

	/**
	 * To show intersitial ad in Middile page Change
	 */
	final void showInterstitial() {
		// Show Interstitial if it exist and Preload new One
		if (interstitialAd != null && interstitialAd.isLoaded()) {
			// Ad was loaded, show it!
			interstitialAd.show();
		} else {
			// Ad was not ready to shown, try to load a new one
			loadInterstitial();
		}
	}

	/**
	 * To show Load Ad in Middile page Change
	 */
	final void loadInterstitial() {
		// interstitialAd must already exist, which onCreate ensures before the first call. A new
		// request is made only when no ad is loaded, and that request is tagged for child-directed
		// treatment.
		if (!interstitialAd.isLoaded()) {
			// To Check the Ad Request
			AdRequest adRequest = new AdRequest.Builder()
					.tagForChildDirectedTreatment(true).build();
			interstitialAd.loadAd(adRequest);
		}
	}

	/**
	 * To Check permission
	 */
	@SuppressLint("NewApi")
	public boolean checkStoragePermission() {
		// Returns true below Android M, where storage permission is granted at install, or when
		// write storage is already granted. Otherwise it requests the permission with request code
		// 1 and returns false, and the answer arrives later in onRequestPermissionsResult.
		boolean isReadyToCrop = true;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
				isReadyToCrop = false;
				android.support.v4.app.ActivityCompat.requestPermissions(this,
						new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE },
						1);
			}
		}
		return isReadyToCrop;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Result Code
		if (resultCode == RESULT_OK) {
			// A successful crop is recognised by uCrop's request code. Every other OK result is
			// handed to EasyImage along with a PhotoPickerCallback for this activity.
			if (requestCode == com.yalantis.ucrop.UCrop.REQUEST_CROP) {
				handleCropResult(data);
			} else {
				pl.aprilapps.easyphotopicker.EasyImage.handleActivityResult(requestCode, resultCode, data, this,
						new PhotoPickerCallback(Activity_Slash.this));
			}
		}

		// Crop Error
		if (resultCode == com.yalantis.ucrop.UCrop.RESULT_ERROR) {
			logCropError(data);
		}
	}

	@Override
	public void onBackPressed() {
		try {
			// When online, back opens the exit screen and closes this one. When offline, it asks
			// for confirmation: Yes goes to FinishClickListener and No to DialogCancelListener.
			if (AppState.isNetworkAvailable(getApplicationContext())) {
				Intent mainIntent = new Intent(Activity_Slash.this,
						Activity_Exit.class);
				mainIntent
						.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
				mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(mainIntent);
				finish();
			} else {
				final android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(
						Activity_Slash.this);
				builder.setMessage("Are you sure want to Exit ?");
				builder.setCancelable(true);
				builder.setPositiveButton("Yes", new FinishClickListener(
						Activity_Slash.this));
				builder.setNegativeButton("No",
						new DialogCancelListener(Activity_Slash.this));
				builder.create().show();
			}

		} catch (Exception e) {
		}

	}

	@SuppressLint({ "SetJavaScriptEnabled", "NewApi" })
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_slash);
		final Display display = getWindowManager().getDefaultDisplay();
		final Point size = new Point();
		display.getSize(size);
		// The screen size is stored in AppState's shared fields so other screens can read it.
		AppState.screenWidth = size.x;
		AppState.screenHeight = size.y;

		TextView txtHeader = (TextView) findViewById(R.id.txtHeaders);
		if (AppState.isNetworkAvailable(getApplicationContext())) {
			// The header text is hidden whenever a network is available.
			txtHeader.setVisibility(View.GONE);
		}

		// Initialize Banner Ads
		bannerAdView = (AdView) findViewById(R.id.bannerAds);
		// The banner request registers one test device and is tagged for child-directed treatment.
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
				.tagForChildDirectedTreatment(true).build();
		bannerAdView.loadAd(adRequest);

		// Initialize Interstitial Ads
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.ads_interstial));
		interstitialAd.setAdListener(new SlashAdListener(Activity_Slash.this));
		// Preloads an interstitial so that one may be ready when a crop completes.
		loadInterstitial();

		// Initialize Web Ad
		try {
			webAdView = (WebView) findViewById(R.id.appWebAds);

			if (AppState.isNetworkAvailable(getApplicationContext())) {

				webAdView.getSettings().setJavaScriptEnabled(true);
				webAdView.getSettings().setLoadWithOverviewMode(true);
				webAdView.getSettings().setUseWideViewPort(true);
				webAdView.getSettings().setDomStorageEnabled(true);
				webAdView.loadUrl(Activity_Creation
						.getBaseUrl(AppState.baseUrl) + "slash/"
						+ "photo_suit_slash" + ".html");

				webAdView.setBackgroundColor(Color.TRANSPARENT);
				webAdView.setVisibility(View.VISIBLE);
			} else {
				webAdView.setVisibility(View.GONE);
			}
		} catch (Exception e) {
		}

		// Intialize Image View
		startImage = (ImageView) findViewById(R.id.appStart);
		creationImage = (ImageView) findViewById(R.id.appCreation);
		rateUsImage = (ImageView) findViewById(R.id.appRateUs);

		// Event Listener
		startImage
				.setOnClickListener(new com.velronex.photoeditor.Battle.Effect.PickPhotoClickListener(Activity_Slash.this));
		creationImage
				.setOnClickListener(new CreationClickListener(Activity_Slash.this));
		rateUsImage
				.setOnClickListener(new com.velronex.photoeditor.Battle.Effect.RateAppClickListener(Activity_Slash.this));

	}

	@Override
	public void onDestroy() {
		if (bannerAdView != null) {
			bannerAdView.destroy();
		}
		// Clears EasyImage's stored configuration for this activity before it is destroyed.
		pl.aprilapps.easyphotopicker.EasyImage.clearConfiguration(this);
		// Call the super method
		super.onDestroy();
	}

	@Override
	public void onPause() {
		if (bannerAdView != null) {
			// The banner is paused here and resumed in onResume, following the activity's
			// lifecycle.
			bannerAdView.pause();
		}
		super.onPause();
	}

	@SuppressLint("NewApi")
	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// An interrupted request delivers an empty result
		if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
			showPermissionDialog();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (bannerAdView != null) {
			bannerAdView.resume();
		}
	}

}
