/*
 * Robolectric tests run the start screen, Activity_Slash, through its online and offline states,
 * the pick-then-crop path into the editor, a refused storage permission, Rate Us and Back.
 * pickAndCrop plays the whole chain by hand: it feeds back the picker's result, runs the crop
 * request that result causes in UCropActivity, and then feeds that activity's result back, so
 * these calls must come in this order. offline() changes the shared connectivity shadow for the
 * rest of the test, so each offline check starts a new screen after calling it.
 */
package com.velronex.photoeditor.Battle.Effect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.velronex.photoeditor.Battle.Effect.editor.common.EditorBitmapStore;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The start screen. */
@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Activity_Slash start() {
        // Builds the screen through create, start and resume, then drains the looper so anything
        // it posted has run.
        Activity_Slash slash = Robolectric.buildActivity(Activity_Slash.class).setup().get();
        idle();
        return slash;
    }

    private void offline() {
        // Clearing the active network makes the device look offline; tests call this before
        // start() so that the next screen is created without a network.
        shadowOf((ConnectivityManager) this.app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Taps Start, picks the file in the picker it opened, runs the crop asked for and hands its result back. */
    private void pickAndCrop(Activity_Slash slash, File picked) {
        ShadowActivity screen = shadowOf(slash);
        // Start opens the picker for a result, and the picked file is returned to it as the result
        // data.
        slash.findViewById(R.id.appStart).performClick();
        screen.receiveResult(screen.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picked)));
        ShadowActivity.IntentForResult crop = screen.getNextStartedActivityForResult();
        // 69 is UCrop.REQUEST_CROP, so the picker result must have led the screen to start a crop.
        assertEquals(69, crop.requestCode);
        // Building UCropActivity with the crop request runs its onCreate, which writes the output
        // or records an error and sets the result straight away.
        ShadowActivity cropper = shadowOf(Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get());
        // Clears the started-activity queue, so later checks see only what the crop result itself
        // starts.
        screen.clearNextStartedActivities();
        // The result is matched to the crop intent and so comes back under request code 69, with
        // the crop activity's own result code and data.
        screen.receiveResult(crop.intent, cropper.getResultCode(), cropper.getResultIntent());
    }

    @Test
    public void webPageOnlineHeaderOffline() {
        Activity_Slash slash = start();
        WebView web = slash.findViewById(R.id.appWebAds);
        // Online, the text header is hidden and the web view shows the start page.
        assertEquals(View.GONE, slash.findViewById(R.id.txtHeaders).getVisibility());
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(AppState.baseUrl + "slash/photo_suit_slash.html", shadowOf(web).getLastLoadedUrl());
        offline();
        slash = start();
        web = slash.findViewById(R.id.appWebAds);
        assertEquals(View.VISIBLE, slash.findViewById(R.id.txtHeaders).getVisibility());
        assertEquals(View.GONE, web.getVisibility());
        // Offline, the web view is hidden and never given a URL.
        assertNull(shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void pickedPhotoCroppedToJpegOpensEditorAndCropErrorKeepsScreen() throws Exception {
        // With storage already granted, Start goes straight to the picker instead of asking for
        // the permission as in the refusal test.
        shadowOf(this.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity_Slash slash = start();
        File broken = new File(this.app.getFilesDir(), "broken.png");
        // Text bytes saved as .png cannot be decoded, so the crop ends in RESULT_ERROR; the screen
        // must then start nothing and stay open.
        Files.write(broken.toPath(), "not a picture".getBytes());
        pickAndCrop(slash, broken);
        assertNull(shadowOf(slash).getNextStartedActivity());
        assertFalse(slash.isFinishing());

        File png = new File(this.app.getFilesDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // A 2000 x 1000 PNG is larger than the maximum crop size, so the crop has to shrink
            // it.
            Bitmap.createBitmap(2000, 1000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        pickAndCrop(slash, png);
        Intent edit = shadowOf(slash).getNextStartedActivity();
        assertEquals(Activity_Main_Editor.class.getName(), edit.getComponent().getClassName());
        // The editor gets the crop output, a file named EditorBitmapStore.cropFileName in the
        // cache folder.
        assertEquals(new File(slash.getCacheDir(), EditorBitmapStore.cropFileName).getPath(), edit.getData().getPath());
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // Reading only the bounds gives the type and size from the file header without decoding
        // the pixels.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(edit.getData().getPath(), bounds);
        // Both sides shrink by 0.72: 2000 becomes 1440 and 1000 becomes 720, which keeps the 2:1
        // ratio; the output is JPEG even though the source was a PNG.
        assertEquals("image/jpeg 1440x720", bounds.outMimeType + " " + bounds.outWidth + "x" + bounds.outHeight);
        assertTrue(slash.isFinishing());
    }

    @Test
    public void refusedStorageShowsDialogLaterClosesSettingsOpensAppPage() {
        Activity_Slash slash = start();
        slash.findViewById(R.id.appStart).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(slash).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        // The permission request is recorded as a started ACTION_REQUEST_PERMISSIONS activity, and
        // no picker follows it.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(slash).getNextStartedActivity().getAction());
        assertNull(shadowOf(slash).getNextStartedActivity());
        int[] refused = {PackageManager.PERMISSION_DENIED};
        // The refusal is delivered by hand, using the recorded request code and permissions.
        slash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, refused);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // "Later" only closes the warning dialog and starts nothing.
        dialog.findViewById(R.id.warning_later).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(slash).getNextStartedActivity());

        slash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, refused);
        dialog = ShadowDialog.getLatestDialog();
        // After a second refusal, a fresh warning dialog offers the settings button, which closes
        // the dialog and opens this app's details page.
        dialog.findViewById(R.id.warning_dos).performClick();
        assertFalse(dialog.isShowing());
        Intent settings = shadowOf(slash).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The details page is chosen by a "package:" Uri built from this app's package name.
        assertEquals("package:" + slash.getPackageName(), settings.getData().toString());
    }

    @Test
    public void rateUsToastsWithoutStoreAndOpensStoreWithOne() {
        // With activity checking turned on, starting an intent that no activity resolves throws
        // ActivityNotFoundException, which is what leads to the no-store toast.
        shadowOf(this.app).checkActivities(true);
        Activity_Slash slash = start();
        View rate = slash.findViewById(R.id.appRateUs);
        rate.performClick();
        assertNull(shadowOf(slash).getNextStartedActivity());
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());

        // This market intent must match the one the screen builds, so that the registered store
        // activity resolves it.
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + slash.getPackageName()));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "store";
        store.activityInfo.name = "store.Details";
        shadowOf(this.app.getPackageManager()).addResolveInfoForIntent(market, store);
        rate.performClick();
        // filterEquals compares action, data, type, component and categories, but not extras.
        assertTrue(market.filterEquals(shadowOf(slash).getNextStartedActivity()));
    }

    @Test
    public void backOpensExitScreenOnlineAndAsksOffline() {
        Activity_Slash slash = start();
        slash.onBackPressed();
        // Online, Back hands over to the exit screen and closes the start screen.
        assertEquals(Activity_Exit.class.getName(), shadowOf(slash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(slash.isFinishing());

        offline();
        slash = start();
        slash.onBackPressed();
        // The dialog is the support-library AlertDialog, so its message is read from the
        // android.R.id.message view.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure want to Exit ?", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(ask.isShowing());
        // "No" only dismisses the dialog; the screen stays open.
        assertFalse(slash.isFinishing());
        slash.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(slash.isFinishing());
        // Offline, "Yes" closes the screen without opening the exit screen.
        assertNull(shadowOf(slash).getNextStartedActivity());
    }
}
