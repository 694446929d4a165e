/*
 * Robolectric tests run the creations grid, the exit screen and the share screen as real
 * activities and check what they show, start, insert and delete. Photos are real JPEG files that
 * saved() writes under external storage plus the save_path folder, so the screens read them from
 * disk as they would in use. Every screen is built through setup(), and then the main looper is
 * drained so any work the screen posts has run before the assertions. Started intents, dialogs,
 * toasts, broadcasts and content-resolver inserts are read back from Robolectric shadows.
 */
package com.velronex.photoeditor.Battle.Effect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.velronex.photoeditor.Battle.Effect.creation.Activity_Creation;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

/** My Creations, the exit screen and the share screen. */
@RunWith(RobolectricTestRunner.class)
public class ShareCreationsTest {

    /**
     * The Robolectric application resolves the save_path string and records the broadcasts that
     * the delete test reads back.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs every task queued on the main looper, so callbacks posted during creation or by a click
     * have finished before anything is checked.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Writes a 200 x 100 JPEG into the folder the editor saves to. */
    private File saved(String name) throws Exception {
        // The string is appended to the storage root with no separator in between, so save_path is
        // expected to begin with one.
        File file = new File(Environment.getExternalStorageDirectory() + this.app.getString(R.string.save_path), name);
        // The folder is created on first use; the boolean result is ignored because it is false
        // whenever the folder already exists.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank bitmap is enough here: the share test checks the decoded width of 200 to
            // prove that this file was the one loaded.
            Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume; tests pass a null intent
        // where the screen needs no extras.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    private Activity_Share share(File photo) {
        // The share screen reads its photo from the intent data as a file Uri.
        return start(Activity_Share.class, new Intent(this.app, Activity_Share.class).setData(Uri.fromFile(photo)));
    }

    @Test
    public void creationsListSavedPhotosTapOpensShareAndResumeReloads() throws Exception {
        // No photo has been saved yet in this test and the folder may not exist, so the grid must
        // still build with zero items.
        assertEquals(0, ((GridView) start(Activity_Creation.class, null).findViewById(R.id.gridCreations)).getCount());
        File older = saved("a.jpg");
        // Moving a.jpg back by 60000 ms makes b.jpg the newer file, so with the newest shown first
        // b sits at position 0 and a at position 1.
        older.setLastModified(older.lastModified() - 60000);
        File newer = saved("b.jpg");
        // A file that is not an image sits in the same folder but must not be listed, which is why
        // the count below is 2 and not 3.
        new File(newer.getParentFile(), "notes.txt").createNewFile();
        // A controller is kept rather than using start(), so that the same activity can later be
        // paused and resumed.
        ActivityController<Activity_Creation> controller = Robolectric.buildActivity(Activity_Creation.class).setup();
        idle();
        GridView grid = controller.get().findViewById(R.id.gridCreations);
        assertEquals(2, grid.getCount());
        // Once the looper has been drained, the thumbnail in cell 1 must already have a drawable.
        assertNotNull(((ImageView) grid.getChildAt(1)).getDrawable());
        grid.performItemClick(grid.getChildAt(1), 1, grid.getItemIdAtPosition(1));
        Intent open = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Activity_Share.class.getName(), open.getComponent().getClassName());
        // Tapping position 1 opens the older file, which confirms the newest-first order.
        assertEquals(Uri.fromFile(older), open.getData());
        newer.delete();
        // With b.jpg deleted, a pause and resume must reload the list from disk, and the same grid
        // object then reports one item.
        controller.pause().resume();
        assertEquals(1, grid.getCount());
    }

    @Test
    public void exitScreenLoadsPageAndItsButtonsCloseOrGoBack() {
        Activity_Exit exit = start(Activity_Exit.class, null);
        WebView web = exit.findViewById(R.id.appWebAds);
        // Robolectric's default network state counts as online, so the exit page is loaded from
        // under AppState.baseUrl.
        assertEquals(AppState.baseUrl + "exit/photo_suit_exit.html", shadowOf(web).getLastLoadedUrl());
        exit.findViewById(R.id.editAds2).performClick();
        assertTrue(exit.isFinishing());
        // editAds2 only closes the screen and starts nothing.
        assertNull(shadowOf(exit).getNextStartedActivity());

        // A new exit screen is needed because the first one is already finishing.
        exit = start(Activity_Exit.class, null);
        exit.findViewById(R.id.editAds3).performClick();
        assertEquals(Activity_Slash.class.getName(), shadowOf(exit).getNextStartedActivity().getComponent().getClassName());
        assertTrue(exit.isFinishing());
    }

    @Test
    public void shareScreenShowsPhotoAndSharesItsMediaStoreUri() throws Exception {
        File photo = saved("a.jpg");
        Activity_Share share = share(photo);
        ImageView thumb = share.findViewById(R.id.ivsharephoto);
        // The thumbnail side is a third of the screen width; Robolectric's default screen is 320
        // px wide, so integer division gives 106 for both sides.
        assertEquals(320 / 3, thumb.getLayoutParams().width);
        assertEquals(320 / 3, thumb.getLayoutParams().height);
        assertEquals(200, ((BitmapDrawable) thumb.getDrawable()).getBitmap().getWidth());
        assertEquals(share.getString(R.string.share_image), ((TextView) share.findViewById(R.id.txtHeader)).getText().toString());
        // The ad container must have no children.
        assertEquals(0, ((ViewGroup) share.findViewById(R.id.native_ad_container)).getChildCount());

        share.findViewById(R.id.ivsharemore).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Action and type are joined into one string so that a single assertion reports both
        // values if it fails.
        assertEquals(Intent.ACTION_SEND + " image/*", send.getAction() + " " + send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // Stripping a trailing "/<id>" must leave the images EXTERNAL_CONTENT_URI; for example,
        // ".../images/media/5" becomes ".../images/media".
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString(), stream.toString().replaceAll("/\\d+$", ""));
        List<ShadowContentResolver.InsertStatement> rows = shadowOf(share.getContentResolver()).getInsertStatements();
        // The last insert must carry this photo's path in the DATA column, so the screen shares a
        // MediaStore row made for this exact file.
        assertEquals(photo.getAbsolutePath(), rows.get(rows.size() - 1).getContentValues().getAsString(MediaStore.Images.Media.DATA));
    }

    @Test
    public void deleteAsksThenNoKeepsAndYesDeletes() throws Exception {
        File photo = saved("a.jpg");
        Activity_Share share = share(photo);
        View delete = share.findViewById(R.id.lldelete);
        delete.performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // The message is compared character for character, including the space before the question
        // mark.
        assertEquals("Are you sure want to Delete ?", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        // The negative button only dismisses the dialog: the file stays and the screen stays open.
        assertFalse(ask.isShowing());
        assertTrue(photo.exists());
        assertFalse(share.isFinishing());

        delete.performClick();
        // A fresh confirmation is shown for the second tap, and its positive button is the one
        // that deletes.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(photo.exists());
        assertEquals("Creation deleted.", ShadowToast.getTextOfLatestToast());
        assertTrue(share.isFinishing());
        // get(0) relies on the media-scan broadcast being the first one sent in this test; its
        // data is the Uri of the file that is now gone.
        Intent scan = shadowOf(this.app).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(photo), scan.getData());
    }
}
