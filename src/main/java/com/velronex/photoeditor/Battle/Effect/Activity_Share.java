/*
 * Shows a picked image as a square thumbnail, together with share, delete and native ad areas.
 * onCreate reads the toolbar colours and title from the launching intent and resolves the image
 * path from the intent data. It finds or creates a MediaStore entry for that image and asks the
 * package manager which activities accept an image SEND intent carrying that entry. The more and
 * delete views hand their taps to separate listeners, and populateNativeAd lays a loaded ad out
 * into the native ad container.
 */
package com.velronex.photoeditor.Battle.Effect;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Activity_Share extends android.support.v7.app.AppCompatActivity {

	// Initialize Variables
	private List excludedPackages;
	private List filteredTargets;
	private int toolbarColor;
	private int toolbarWidgetColor;
	private String toolbarTitle;
	private List shareTargets;
	String imagePath;
	com.facebook.ads.NativeAd nativeAd;
	private LinearLayout nativeAdContainer;
	private LinearLayout adView;
	private RelativeLayout bannerAdContainer;
	AlertDialog.Builder dialogBuilder;
	private LinearLayout deleteLayout;

	/**
	 * Looks up the MediaStore image row whose DATA column equals the file's absolute path and
	 * returns its content URI; for example, id 42 gives the external images URI with /42 appended.
	 * If there is no such row and the file exists, a new row holding only the path is inserted and
	 * its URI is returned. If there is no row and no file, the result is null.
	 */
	public static Uri getMediaStoreUri(Context context, File file) {
		Uri uri = null;
		String filePath = file.getAbsolutePath();
		Cursor cursor = context.getContentResolver().query(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media._ID },
				MediaStore.Images.Media.DATA + "=? ",
				new String[] { filePath }, null);
		if (cursor != null && cursor.moveToFirst()) {
			int id = cursor.getInt(cursor
					.getColumnIndex(MediaStore.MediaColumns._ID));
			cursor.close();
			uri = Uri.withAppendedPath(
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + id);
		} else if (file.exists()) {
			ContentValues values = new ContentValues();
			values.put(MediaStore.Images.Media.DATA, filePath);
			uri = context.getContentResolver().insert(
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		}
		// Closes the cursor on the paths that skipped the close above, such as a cursor with no
		// rows.
		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		return uri;
	}
	/**
	 * Fills the native ad layout from the loaded ad's metadata. unregisterView comes first, so the
	 * ad drops views from any earlier registration before new ones are registered. The layout is
	 * inflated without attaching and then added, and the AdChoices view is inserted at index 0 so
	 * it comes first in its container.
	 */
	void populateNativeAd(com.facebook.ads.NativeAd nativeAd) {
		nativeAd.unregisterView();

		// Add the Ad view into the ad container.
		nativeAdContainer = (LinearLayout) findViewById(R.id.native_ad_container);
		LayoutInflater inflater = LayoutInflater.from(this);
			adView = (LinearLayout) inflater.inflate(
				R.layout.native_ad_layout_400, nativeAdContainer, false);
		nativeAdContainer.addView(adView);

		// Add the AdChoices icon
		LinearLayout adChoicesContainer = (LinearLayout) findViewById(R.id.ad_choices_container);
		com.facebook.ads.AdChoicesView adChoicesView = new com.facebook.ads.AdChoicesView(this, nativeAd, true);
		adChoicesContainer.addView(adChoicesView, 0);

		// Create native UI using the ad metadata.
		AdIconView nativeAdIcon = (AdIconView) adView
				.findViewById(R.id.native_ad_icon);
		TextView nativeAdTitle = (TextView) adView
				.findViewById(R.id.native_ad_title);
		MediaView nativeAdMedia = (MediaView) adView
				.findViewById(R.id.native_ad_media);
		TextView nativeAdSocialContext = (TextView) adView
				.findViewById(R.id.native_ad_social_context);
		TextView nativeAdBody = (TextView) adView
				.findViewById(R.id.native_ad_body);
		TextView sponsoredLabel = (TextView) adView
				.findViewById(R.id.native_ad_sponsored_label);
		Button nativeAdCallToAction = (Button) adView
				.findViewById(R.id.native_ad_call_to_action);

		// Setting the Text.
		nativeAdTitle.setText(nativeAd.getAdvertiserName());
		nativeAdBody.setText(nativeAd.getAdBodyText());
		nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
		// INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
		// call to action.
		nativeAdCallToAction
				.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
		nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
		sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

		// You can use the following to specify the clickable areas.
		List<View> clickableViews = new ArrayList<>();
		clickableViews.add(nativeAdTitle);
		clickableViews.add(nativeAdCallToAction);
		nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
	}

	/**
	 * Reads the toolbar background colour, widget colour and title from the intent extras, falling
	 * back to the app's resource colours when an extra is absent. A null or empty title becomes
	 * the share_image string. setupToolbar runs last because it reads these three fields.
	 */
	@SuppressLint("PrivateResource")
	private void readCropExtras(Intent intent) {
		toolbarColor = intent.getIntExtra(
				"com.yalantis.ucrop.ToolbarColor",
				android.support.v4.content.ContextCompat.getColor(this, R.color.ucrop_color_toolbar));
		toolbarWidgetColor = intent
				.getIntExtra(
						"com.yalantis.ucrop.UcropToolbarWidgetColor",
						android.support.v4.content.ContextCompat.getColor(this,
								R.color.ucrop_color_toolbar_widget));
		toolbarTitle = intent
				.getStringExtra("com.yalantis.ucrop.UcropToolbarTitleText");

		final String actionBarTitle = TextUtils.isEmpty(toolbarTitle) ? getResources()
				.getString(R.string.share_image) : toolbarTitle;
		toolbarTitle = actionBarTitle;
		setupToolbar();
	}

	/**
	 * Applies the stored colours and title to the header toolbar and its txtHeader view. It then
	 * installs the toolbar as the action bar with its own title hidden, so only txtHeader shows
	 * the text.
	 */
	private void setupToolbar() {
		// Initialize toolbar
		Toolbar toolbar = (Toolbar) findViewById(R.id.headerToolBar);
		toolbar.setBackgroundColor(toolbarColor);
		toolbar.setTitleTextColor(toolbarWidgetColor);
		final TextView toolbarTitles = (TextView) toolbar
				.findViewById(R.id.txtHeader);
		toolbarTitles.setTextColor(toolbarWidgetColor);
		toolbarTitles.setText(toolbarTitle);

		setSupportActionBar(toolbar);
		android.support.v7.app.ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayShowTitleEnabled(false);
		}
	}

	/**
	 * Keeps each entry of shareTargets whose package is not in excludedPackages, then writes the
	 * kept entries back into shareTargets. Both helper lists are cleared and set to null
	 * afterwards, so the lists must be rebuilt before any further call; onCreate builds them just
	 * before calling. Because onCreate leaves excludedPackages empty, every target is kept.
	 */
	private void filterShareTargets() {
		for (int i = 0; i < shareTargets.size(); i++) {
			ResolveInfo resolveInfo = (ResolveInfo) shareTargets.get(i);
			if (!excludedPackages.contains(resolveInfo.activityInfo.packageName)) {
				filteredTargets.add(resolveInfo);
			}
		}
		shareTargets.clear();
		shareTargets.addAll(filteredTargets);
		excludedPackages.clear();
		filteredTargets.clear();
		excludedPackages = null;
		filteredTargets = null;
	}

	private void loadNativeAd() {
		nativeAd = new com.facebook.ads.NativeAd(this,
				getString(R.string.FB_nativeAd));

		// The listener is attached before loadAd, so no load callback can arrive without one.
		nativeAd.setAdListener(new ShareAdListener(this));

		// Request an ad
		nativeAd.loadAd();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share);

		// Initialize variables
		Intent data = getIntent();
		readCropExtras(data);
		bannerAdContainer = (RelativeLayout) findViewById(R.id.native_ad_container123);
		// Check if Network Connection is Available
		if (!AppState.isNetworkAvailable(getApplicationContext())) {
			// Without a network the banner container is collapsed to zero height, although the
			// native ad request below still runs.
			bannerAdContainer.getLayoutParams().height = 0;
		}

		loadNativeAd();

		// Calculate DisplayMetrics
		int width = com.velronex.photoeditor.Battle.Effect.editor.common.DimensionUtils.getScreenWidth(this);

		// The thumbnail is square and a third of the screen width; for example, 1080 pixels gives
		// 360 by 360.
		int imageHeight = width / 3;
		int imageWidth = width / 3;
		ImageView _shareImage = (ImageView) findViewById(R.id.ivsharephoto);
		_shareImage.getLayoutParams().height = imageHeight;
		_shareImage.getLayoutParams().width = imageWidth;

		// The image path is taken from the path part of the intent's data URI, so that URI must
		// carry a file path.
		imagePath = new File(data.getData().getPath()).getAbsolutePath();
		_shareImage.setImageBitmap(com.velronex.photoeditor.Battle.Effect.bitmap.util.BitmapLoader.decodeFile(imagePath, 720, false));

		Uri shareImageUri = getMediaStoreUri(getApplicationContext(),
				new File(imagePath));

		final PackageManager packageManager = getPackageManager();
		Intent shareIntent = new Intent("android.intent.action.SEND");
		shareIntent.setType("image/*");
		shareIntent.putExtra("android.intent.extra.STREAM", shareImageUri);

		shareTargets = packageManager.queryIntentActivities(shareIntent, 0);
		excludedPackages = new ArrayList<>();
		filteredTargets = new ArrayList<>();
		filterShareTargets();

		ImageView moreButton = (ImageView) findViewById(R.id.ivsharemore);
		moreButton.setOnClickListener(new ShareClickListener(Activity_Share.this));

		deleteLayout = (LinearLayout) findViewById(R.id.lldelete);
		deleteLayout.setOnClickListener(new DeleteConfirmListener(Activity_Share.this));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			onBackPressed();
			break;
		}
		// Home behaves like back, and the item is still passed to the superclass afterwards.
		return super.onOptionsItemSelected(item);
	}

}
