/*
 * Drives the photo editor activity under Robolectric. Each test writes a JPEG into the app's cache
 * and opens the editor on its file URI. It then clicks views, calls listeners or key handlers, and
 * reads back the GPU view's filter, the latest dialog, toasts and started activities. Saving runs
 * on a paused executor, so the test chooses when the background work happens. A stub provider is
 * registered under the media authority for the scan that follows a save. The expected values pin
 * down how the editor maps levels to filters, asks before leaving and requests storage permission.
 */
package com.velronex.photoeditor.Battle.Effect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.SeekBar;
import android.widget.TextView;

import com.velronex.photoeditor.Battle.Effect.editor.common.NoOpFilter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageLookupFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageWhiteBalanceFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** The editor opens a photo, adjusts it, sets effects, saves it, leaves. */
@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    /**
     * The one permission string is used to grant storage and to compare the permissions the editor
     * requested.
     */
    private static final String STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";

    /** The device's media provider, which the editor's scan of a saved photo connects to. */
    public static class MediaProvider extends ContentProvider {
        /**
         * call returns an empty bundle and every other method returns null or 0, so the scan
         * reaches a provider that answers but stores nothing.
         */
        @Override public Bundle call(String method, String arg, Bundle extras) { return new Bundle(); }
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String s, String[] a) { return 0; }
    }

    /** Writes a red JPEG of the given size (or, with width 0, a file that is no image). */
    private static File writeJpeg(int width, int height) throws Exception {
        // Every call writes the same cache file, so a second call replaces the photo written by
        // the first.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "in.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (width == 0) {
                // These bytes decode to no bitmap, which leads the editor into its refusal path.
                out.write("no image".getBytes());
            } else {
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.RED);
                // Quality 90 keeps the solid red close enough that the saved photo's red and green
                // thresholds still hold.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        return file;
    }

    /** Opens the editor on the file, as the crop step hands it over, and lets it lay out. */
    private static Activity_Main_Editor openEditor(File file) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_Main_Editor.class)
                .setData(Uri.fromFile(file));
        // setup() runs the activity through create, start and resume; idling the main looper then
        // runs the layout work that was posted before any assertion.
        Activity_Main_Editor editor = Robolectric.buildActivity(Activity_Main_Editor.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return editor;
    }

    private static MenuItem toolbarItem(Activity_Main_Editor editor, int id) {
        // Items are looked up on the toolbar's own menu, so visibility checks read what the
        // toolbar shows.
        return ((Toolbar) editor.findViewById(R.id.headerToolBar)).getMenu().findItem(id);
    }

    private static GPUImageView gpuView(Activity_Main_Editor editor) {
        return (GPUImageView) editor.findViewById(R.id.mainEditorGPU);
    }

    private static AlertDialog latestDialog() {
        // The cast needs the editor's dialogs to be support-library AlertDialogs; the result is
        // null when no dialog was shown in the test.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Taps a button of the latest dialog; the dialog hands the tap on through the main looper. */
    private static void clickDialog(int which) {
        latestDialog().getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void opensPhotoScaledToScreenAndRefusesNonImage() throws Exception {
        // The 640x400 photo is expected at 320x200, fitted to the 320 px width with its 1.6 ratio
        // kept, and the canvas layout takes the same size.
        Activity_Main_Editor editor = openEditor(writeJpeg(640, 400));
        Bitmap shown = gpuView(editor).getGPUImage().getBitmapWithFilterApplied();
        assertEquals(320, shown.getWidth());
        assertEquals(200, shown.getHeight());
        assertEquals("Editor", editor.txtHeader.getText().toString());
        assertTrue(toolbarItem(editor, R.id.menu_crop).isVisible());
        // The main screen shows the save item, menu_crop, and hides the loader item.
        assertFalse(toolbarItem(editor, R.id.menu_loader).isVisible());
        assertEquals(320, editor.relativeLayout.getWidth());
        assertEquals(200, editor.relativeLayout.getHeight());

        // The file of plain bytes is expected to finish the editor at once and leave this toast.
        assertTrue(openEditor(writeJpeg(0, 0)).isFinishing());
        assertEquals("Couldn't handle this image, It has large size!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void adjustmentAppliesOnReleaseAndBackRestoresSavedLevel() throws Exception {
        Activity_Main_Editor editor = openEditor(writeJpeg(640, 400));
        editor.findViewById(R.id.imgMainEditorBottomAdjust).performClick();
        assertTrue(editor.relativeLayout3.isShown());
        // The adjust panel is expected to hold two fixed children plus thirteen tools, and the
        // bottom bar seven; a layout change means updating these counts.
        assertEquals(2 + 13, editor.relativeLayout3.getChildCount());
        assertTrue(editor.bottomBar.isShown());
        assertEquals(7, editor.bottomBar.getChildCount());

        editor.findViewById(R.id.imgEditorContrast).performClick();
        assertEquals("Contrast", editor.txtHeader.getText().toString());
        SeekBar bar = (SeekBar) editor.findViewById(R.id.editorSeekBar);
        // setProgress alone applies nothing, because the filter is built only in
        // onStopTrackingTouch, so the test calls the listener the way a release would.
        bar.setProgress(3);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        // Progress 3 is expected to be stored in saturationLevel and to become a group of one
        // saturation filter at 1.3.
        assertEquals(3, editor.saturationLevel);
        List<GPUImageFilter> filters = ((GPUImageFilterGroup) gpuView(editor).getFilter()).getFilters();
        assertEquals(1, filters.size());
        assertEquals(1.3f, ((GPUImageSaturationFilter) filters.get(0)).getSaturation(), 1e-4f);

        // Back from an open tool restores the level saved before it opened, here 0, and with no
        // level set the view falls back to the pass-through filter.
        editor.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(0, editor.saturationLevel);
        assertTrue(gpuView(editor).getFilter() instanceof NoOpFilter);
        assertFalse(editor.relativeLayout3.isShown());
        assertEquals("Editor", editor.txtHeader.getText().toString());
    }

    @Test
    public void effectThumbSetsLookupFilterOrPassThrough() throws Exception {
        Activity_Main_Editor editor = openEditor(writeJpeg(640, 400));
        editor.findViewById(R.id.imgMainEditorBottomGPU).performClick();
        // Idling lets the recycler bind its thumbnails before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        String[] thumbs = editor.assetNames.clone();
        // The sorted copy checks which names are present, whatever order the assets were listed
        // in; tapThumb still looks up positions in the unsorted array, which the test takes as the
        // adapter's order.
        Arrays.sort(thumbs);
        assertEquals(Arrays.asList("image_editor/thumb_show_00001.jpg", "image_editor/thumb_show_00002.jpg",
                "image_editor/thumb_show_00003.jpg"), Arrays.asList(thumbs));
        RecyclerView recycler = (RecyclerView) editor.findViewById(R.id.editorRecycleView);
        assertEquals(3, recycler.getAdapter().getItemCount());

        tapThumb(editor, recycler, "image_editor/thumb_show_00002.jpg");
        List<GPUImageFilter> filters = ((GPUImageFilterGroup) gpuView(editor).getFilter()).getFilters();
        assertEquals(1, filters.size());
        // The second thumbnail is expected to give a single lookup filter holding a 512x512 table.
        Bitmap table = ((GPUImageLookupFilter) filters.get(0)).getBitmap();
        assertEquals(512, table.getWidth());
        assertEquals(512, table.getHeight());

        tapThumb(editor, recycler, "image_editor/thumb_show_00001.jpg");
        // The first thumbnail stands for no effect and resets the view to NoOpFilter.
        assertTrue(gpuView(editor).getFilter() instanceof NoOpFilter);
    }

    private static void tapThumb(Activity_Main_Editor editor, RecyclerView recycler, String path) {
        int position = Arrays.asList(editor.assetNames).indexOf(path);
        // findViewHolderForAdapterPosition returns null for a position that isn't bound, so the
        // item must already be laid out.
        recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void saveWritesJpegAndOpensShareOnceStorageIsAllowed() throws Exception {
        // AsyncTask work is queued on a paused executor, so the test can check whether a save was
        // started and run it when it chooses.
        PausedExecutorService background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);
        // The scan that follows a save needs a provider registered under the media store's
        // authority.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        Activity_Main_Editor editor = openEditor(writeJpeg(640, 400));
        File folder = new File(Environment.getExternalStorageDirectory(), "PhotoEditor");

        // Without the storage grant, saving asks for it with request code 102 and queues no work.
        editor.onOptionsItemSelected(toolbarItem(editor, R.id.menu_crop));
        assertEquals(102, shadowOf(editor).getLastRequestedPermission().requestCode);
        assertEquals(Arrays.asList(STORAGE), Arrays.asList(shadowOf(editor).getLastRequestedPermission().requestedPermissions));
        assertFalse(background.hasQueuedTasks());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        // The callback with result 0, PERMISSION_GRANTED, is what starts the save; granting on the
        // shadow first makes later permission checks pass as well.
        editor.onRequestPermissionsResult(102, new String[]{STORAGE}, new int[]{0});
        // Runs the queued save, then idles the main looper so that work posted back from it, such
        // as starting the share screen, runs.
        background.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        File[] saved = folder.listFiles();
        // The count of exactly one file requires that the PhotoEditor folder in external storage
        // held nothing before this save.
        assertEquals(1, saved.length);
        Bitmap photo = BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals(320, photo.getWidth());
        assertEquals(200, photo.getHeight());
        // The centre pixel of the 320x200 result must stay mostly red, with red above 200 and
        // green under 60, which the small colour shifts of JPEG still meet.
        assertTrue(Color.red(photo.getPixel(160, 100)) > 200 && Color.green(photo.getPixel(160, 100)) < 60);
        Intent share = shadowOf(editor).getNextStartedActivity();
        assertEquals(Activity_Share.class.getName(), share.getComponent().getClassName());
        // The share intent carries the saved file's path as its data.
        assertEquals(saved[0].getPath(), share.getData().getPath());

        editor.onOptionsItemSelected(toolbarItem(editor, R.id.menu_crop));
        // With storage already granted, a second save queues its work at once and asks for
        // nothing.
        assertTrue(background.hasQueuedTasks());
        background.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(shadowOf(editor).getNextStartedActivity());
    }

    @Test
    public void backAsksBeforeLeaving() throws Exception {
        Activity_Main_Editor editor = openEditor(writeJpeg(640, 400));
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // onKeyDown consumes back by returning true and shows a confirmation dialog instead of
        // leaving.
        assertTrue(editor.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        AlertDialog dialog = latestDialog();
        assertEquals("Are you sure want to go back ?",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Negative dismisses the dialog and keeps the editor open; positive on a fresh dialog
        // finishes it.
        clickDialog(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertFalse(editor.isFinishing());

        editor.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(editor.isFinishing());
    }

    @Test
    public void applyFiltersMapsLevelsToFilterValues() throws Exception {
        // A small 64x40 photo is enough here, because only filter values are checked.
        Activity_Main_Editor editor = openEditor(writeJpeg(64, 40));
        // The levels are set directly on the fields; applyFilters is expected to add filters in
        // the order contrast, highlight-shadow, white balance, vignette.
        editor.contrastLevel = 8;
        editor.temperatureLevel = 0;
        editor.highlightLevel = 5;
        editor.shadowLevel = 5;
        editor.vignetteLevel = 10;
        editor.applyFilters();
        List<GPUImageFilter> filters = ((GPUImageFilterGroup) gpuView(editor).getFilter()).getFilters();
        // Temperature level 0 still adds a filter, so there are four. Contrast 8 gives 0.8,
        // highlight and shadow 5 give 0.6 and 0.4, and vignette 10 gives an end of 0.9.
        assertEquals(4, filters.size());
        assertEquals(0.8f, ((GPUImageContrastFilter) filters.get(0)).getContrast(), 1e-4f);
        assertEquals(0.6f, ((GPUImageHighlightShadowFilter) filters.get(1)).getHighlights(), 1e-4f);
        assertEquals(0.4f, ((GPUImageHighlightShadowFilter) filters.get(1)).getShadows(), 1e-4f);
        // The expected temperatures fit 5600 + 300 × (level − 6): level 0 gives 3800 and level 12
        // gives 7400.
        assertEquals(3800f, ((GPUImageWhiteBalanceFilter) filters.get(2)).getTemperature(), 1e-2f);
        assertEquals(0.9f, ((GPUImageVignetteFilter) filters.get(3)).getEnd(), 1e-4f);

        editor.contrastLevel = 6;
        editor.highlightLevel = 0;
        editor.shadowLevel = 0;
        editor.vignetteLevel = 0;
        editor.temperatureLevel = 12;
        editor.applyFilters();
        filters = ((GPUImageFilterGroup) gpuView(editor).getFilter()).getFilters();
        // With contrast at 6 and the other levels at 0, only white balance is left. So 6 is
        // neutral for contrast, and 0 is neutral for highlight, shadow and vignette.
        assertEquals(1, filters.size());
        assertEquals(7400f, ((GPUImageWhiteBalanceFilter) filters.get(0)).getTemperature(), 1e-2f);

        editor.temperatureLevel = 6;
        editor.applyFilters();
        // Temperature 6 is neutral too, and with every level neutral the view gets NoOpFilter
        // rather than an empty group.
        assertTrue(gpuView(editor).getFilter() instanceof NoOpFilter);
    }

    @Test
    public void requestPermissionExplainsFirstWhenRationaleIsDue() throws Exception {
        Activity_Main_Editor editor = openEditor(writeJpeg(64, 40));
        // With no rationale due, the request goes out at once with the given code and no dialog
        // appears.
        editor.requestPermission(STORAGE, "why", 7);
        assertEquals(7, shadowOf(editor).getLastRequestedPermission().requestCode);
        assertNull(ShadowDialog.getLatestDialog());

        shadowOf(editor.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE, true);
        // With a rationale due, the message is shown first, and the last request stays at code 7
        // until the dialog's positive button sends code 9.
        editor.requestPermission(STORAGE, "why", 9);
        assertEquals(7, shadowOf(editor).getLastRequestedPermission().requestCode);
        AlertDialog dialog = latestDialog();
        assertEquals("why", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        ShadowActivity.PermissionsRequest request = shadowOf(editor).getLastRequestedPermission();
        assertEquals(9, request.requestCode);
        assertEquals(Arrays.asList(STORAGE), Arrays.asList(request.requestedPermissions));
    }
}
