/*
 * Tests sticker and text layers on the editor canvas by sending touches through the activity,
 * given in canvas coordinates and moved to window positions. Each test opens the editor on a
 * 320x240 grey photo that fills the 320 px wide canvas, so the expected rectangles are in canvas
 * pixels. Layers are the ColorLayerView children of the canvas layout, taken in child order, with
 * the last one drawn on top. The editor field holds the activity that every helper works on.
 */
package com.velronex.photoeditor.Battle.Effect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.velronex.photoeditor.Battle.Effect.editor.common.ColorLayerView;
import com.velronex.photoeditor.Battle.Effect.editor.common.EditorBitmapStore;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.grantland.widget.AutofitTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Stickers and text: layers on the editor canvas, driven as the editor joins them. */
@RunWith(RobolectricTestRunner.class)
public class LayersTest {
    /**
     * openEditor sets this at the start of each test, and every helper reads it.
     */
    private Activity_Main_Editor editor;

    @Test
    public void stickersAreAddedFocusedMovedFlippedTurnedAndDeleted() {
        openEditor();
        this.editor.findViewById(R.id.imgMainEditorBottomBloody).performClick();
        assertEquals("Blood", header());
        ColorLayerView blood = tapThumb(0, "bloods/small_blood_1.png", "bloods/small_blood_2.png");
        // blood_1.png is 128x96 (its thumbnail 48x48): its long side becomes half of 320
        assertEquals(new Rect(80, 60, 240, 180), blood.getContentRect());
        // A down inside the layer focuses it, and the move by (10, 10) then drags the whole layer
        // to (90, 70, 250, 190).
        touch(MotionEvent.ACTION_DOWN, 100, 100);
        assertTrue(blood.isFocusable());
        touch(MotionEvent.ACTION_MOVE, 110, 110);
        touch(MotionEvent.ACTION_UP, 110, 110);
        assertEquals(new Rect(90, 70, 250, 190), blood.getContentRect());
        // (250, 70) is the moved rectangle's top right corner, where the mirror handle sits, so a
        // tap there flips the layer.
        touch(MotionEvent.ACTION_DOWN, 250, 70);
        touch(MotionEvent.ACTION_UP, 250, 70);
        assertTrue(blood.isMirrored());
        // the rotate handle (bottom right) turned a quarter about the centre (170, 130), 1.5 as far
        touch(MotionEvent.ACTION_DOWN, 250, 190);
        // Seen from the centre, the handle goes from (80, 60), 100 away at about 37 degrees, to
        // (−90, 120), 150 away at about 127 degrees: a 90 degree turn at scale 1.5.
        touch(MotionEvent.ACTION_MOVE, 80, 250);
        touch(MotionEvent.ACTION_UP, 80, 250);
        assertEquals(90, blood.getLayerRotation(), 0.01);
        assertEquals(1.5, blood.getLayerScale(), 0.01);
        // The 240x180 scaled picture, turned a quarter about (170, 130), spans 180 across and 240
        // down, so 80 to 260 across and 10 to 250 down.
        assertEquals(new Rect(80, 10, 260, 250), blood.getContentRect());
        // a release off every layer clears the focus
        touch(MotionEvent.ACTION_DOWN, 5, 5);
        touch(MotionEvent.ACTION_UP, 5, 5);
        // These tests read a layer's focus through isFocusable.
        assertFalse(blood.isFocusable());

        this.editor.findViewById(R.id.imgMainEditorBottomEyes).performClick();
        assertEquals("Eyes", header());
        // This taps the second thumbnail, so the layer it adds is tagged eyes/small_eyes_2.png.
        ColorLayerView eyes = tapThumb(1, "eyes/small_eyes_1.png", "eyes/small_eyes_2.png");
        // the eyes' picture is the 48x48 thumbnail itself
        assertEquals(new Rect(80, 40, 240, 200), eyes.getContentRect());
        // a touch on blood outside the eyes focuses it and brings it to the front
        touch(MotionEvent.ACTION_DOWN, 255, 120);
        touch(MotionEvent.ACTION_UP, 255, 120);
        assertTrue(blood.isFocusable());
        // Focusing moves blood to the last child, so it now draws over the eyes.
        assertEquals(Arrays.asList(eyes, blood), layers());
        // its delete handle, the top left corner turned to (260, 10)
        touch(MotionEvent.ACTION_DOWN, 260, 10);
        touch(MotionEvent.ACTION_UP, 260, 10);
        // The delete handle removes blood from the canvas, leaving only the eyes.
        assertEquals(Arrays.asList(eyes), layers());
        // With blood gone, the canvas centre lies only in the eyes, which take the focus.
        touch(MotionEvent.ACTION_DOWN, 160, 120);
        touch(MotionEvent.ACTION_UP, 160, 120);
        assertTrue(eyes.isFocusable());
    }

    @Test
    public void textIsStyledSavedAsALayerAndEditedAgain() throws Exception {
        openEditor();
        // The preview and the input belong to the text panel and stay the same across its
        // openings, so these references hold for the whole test.
        AutofitTextView preview = this.editor.textView;
        EditText input = this.editor.textInput;
        this.editor.findViewById(R.id.imgMainEditorBottomText).performClick();
        assertEquals(View.VISIBLE, this.editor.textEditLayout.getVisibility());
        assertEquals("Add Text", header());
        assertEquals("", input.getText().toString());
        assertEquals("", preview.getText().toString());
        // A fresh panel expects align tag 1, shadow tag 0, white text and the default font. The
        // later checks pair tag 1 with centred text and tag 2 with left text.
        assertEquals(1, this.editor.alignButton.getTag());
        assertEquals(0, this.editor.textShadowButton.getTag());
        assertEquals(Color.WHITE, preview.getCurrentTextColor());
        assertEquals(width(EditorBitmapStore.defaultFont), width(preview.getTypeface()), 0.01);

        // The preview follows the input as it changes.
        input.setText("Hi");
        assertEquals("Hi", preview.getText().toString());
        this.editor.findViewById(R.id.imgEditorTextFont).performClick();
        // Opening the font list hides the input; the list is expected to hold two fonts, with item
        // 1 being fontstar1.
        assertEquals(View.GONE, input.getVisibility());
        tapItem(this.editor.recylerPhotos, 2, 1);
        assertEquals(width("typefaces/fontstar1.ttf"), width(preview.getTypeface()), 0.01);
        assertNotEquals(width(EditorBitmapStore.defaultFont), width(preview.getTypeface()), 0.01);
        this.editor.findViewById(R.id.imgEditorTextColor).performClick();
        // The colour list has textColors.length items, and item 2 is expected to be #828282.
        tapItem(this.editor.recylerPhotos, this.editor.textColors.length, 2);
        assertEquals(Color.parseColor("#828282"), preview.getCurrentTextColor());
        // One tap on align moves from centre to left, and one tap on shadow turns on a shadow of
        // radius 1.6.
        this.editor.alignButton.performClick();
        assertEquals(Gravity.LEFT, preview.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        this.editor.textShadowButton.performClick();
        assertEquals(1.6f, preview.getShadowRadius(), 0.01);
        // Saving hides the panel and adds the preview's text and style as a layer tagged text.
        save();
        assertEquals(View.GONE, this.editor.textEditLayout.getVisibility());
        ColorLayerView layer = layers().get(0);
        assertText(layer, "Hi");
        // the preview (320x60) centred on the 320x240 canvas
        assertEquals(new Rect(0, 90, 320, 150), layer.getContentRect());

        // empty text adds nothing; the panel opens reset, centred again
        this.editor.findViewById(R.id.imgMainEditorBottomText).performClick();
        assertEquals(Gravity.CENTER_HORIZONTAL, preview.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        save();
        assertEquals(1, layers().size());

        // a down 400 ms after the last (the editor reads the wall clock) is no double tap; one at
        // once is
        touch(MotionEvent.ACTION_DOWN, 160, 120);
        touch(MotionEvent.ACTION_UP, 160, 120);
        Thread.sleep(400);
        touch(MotionEvent.ACTION_DOWN, 160, 120);
        touch(MotionEvent.ACTION_UP, 160, 120);
        assertEquals(View.GONE, this.editor.textEditLayout.getVisibility());
        touch(MotionEvent.ACTION_DOWN, 160, 120);
        touch(MotionEvent.ACTION_UP, 160, 120);
        // The double tap reopens the panel on that layer with all its settings back: text, left
        // alignment at tag 2, shadow, colour and font.
        assertEquals(View.VISIBLE, this.editor.textEditLayout.getVisibility());
        assertEquals("Edit Text", header());
        assertEquals("Hi", input.getText().toString());
        assertEquals(2, this.editor.alignButton.getTag());
        assertEquals(Gravity.LEFT, preview.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        assertEquals(1, this.editor.textShadowButton.getTag());
        assertEquals(1.6f, preview.getShadowRadius(), 0.01);
        assertEquals(Color.parseColor("#828282"), preview.getCurrentTextColor());
        assertEquals(width("typefaces/fontstar1.ttf"), width(preview.getTypeface()), 0.01);
        input.setText("Yo");
        // Saving while a layer is open updates that layer in place instead of adding one, and
        // clears its edit state.
        save();
        assertEquals(Arrays.asList(layer), layers());
        assertText(layer, "Yo");
        assertFalse(layer.isEditing());
        // reopened and saved empty, it leaves edit state: the next new text is a second layer
        for (int i = 0; i < 2; i++) {
            touch(MotionEvent.ACTION_DOWN, 160, 120);
            touch(MotionEvent.ACTION_UP, 160, 120);
        }
        assertEquals("Edit Text", header());
        input.setText("");
        save();
        assertFalse(layer.isEditing());
        this.editor.findViewById(R.id.imgMainEditorBottomText).performClick();
        input.setText("Go");
        save();
        assertEquals(2, layers().size());
        assertText(layer, "Yo");
        // the edit handle (bottom left) of the focused top layer opens that layer alone
        ColorLayerView go = layers().get(1);
        // Both text layers sit on the canvas centre, so this tap focuses the top one, go; (2, 148)
        // is then next to its bottom left corner at (0, 150).
        touch(MotionEvent.ACTION_DOWN, 160, 120);
        touch(MotionEvent.ACTION_UP, 160, 120);
        touch(MotionEvent.ACTION_DOWN, 2, 148);
        touch(MotionEvent.ACTION_UP, 2, 148);
        assertTrue(go.isEditing() && go.isFocusable());
        assertFalse(layer.isEditing() || layer.isFocusable());
        assertEquals("Go", input.getText().toString());

        this.editor.findViewById(R.id.imgMainEditorBottomText).performClick();
        // Back while the panel is open closes it and returns the header to Editor.
        this.editor.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(View.GONE, this.editor.textEditLayout.getVisibility());
        assertEquals("Editor", header());
    }

    @Test
    public void thumbnailsRouteByKindAndWaitWhileAPanelIsOpen() {
        openEditor();
        // Each tool opens its own thumbnail list, named folder/small_folder_N.png, and the header
        // takes the tool's title.
        int[] tools = {R.id.imgMainEditorBottomBrows, R.id.imgMainEditorBottomFight,
                R.id.imgMainEditorBottomPiercings, R.id.imgMainEditorBottomScars};
        String[] kinds = {"Brows brows", "Fight fights", "Piercings piercings", "Scars scars"};
        for (int k = 0; k < tools.length; k++) {
            // Each entry splits into the expected header text and the asset folder name.
            String[] kind = kinds[k].split(" ");
            this.editor.findViewById(tools[k]).performClick();
            assertEquals(kind[0], header());
            String f = kind[1] + "/small_" + kind[1];
            // the picture as given, the 48x48 thumbnail, at half the screen width
            assertEquals(new Rect(80, 40, 240, 200), tapThumb(0, f + "_1.png", f + "_2.png").getContentRect());
        }
        // nothing is added while the text panel or the adjust bar is open
        this.editor.findViewById(R.id.imgMainEditorBottomText).performClick();
        this.editor.editorRecycler.getChildAt(0).performClick();
        this.editor.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        this.editor.findViewById(R.id.imgMainEditorBottomAdjust).performClick();
        assertEquals(View.VISIBLE, this.editor.bottomBar.getVisibility());
        this.editor.editorRecycler.getChildAt(0).performClick();
        // Only the four stickers from the loop remain, so neither blocked tap added a layer.
        assertEquals(4, layers().size());
    }

    private void openEditor() {
        try {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
            // A 320x240 photo already fits the 320 px canvas, so layer rectangles come out in
            // photo pixels.
            Bitmap photo = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
            photo.eraseColor(Color.GRAY);
            FileOutputStream out = new FileOutputStream(file);
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_Main_Editor.class)
                    .setData(Uri.fromFile(file));
            this.editor = Robolectric.buildActivity(Activity_Main_Editor.class, intent).setup().get();
        } catch (Exception e) {
            // Wraps the checked file exceptions in an unchecked one, which fails the test at once.
            throw new RuntimeException(e);
        }
        // Idling lets layout finish, so the canvas has its size and window position before any
        // touch.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String header() {
        return this.editor.txtHeader.getText().toString();
    }

    /** Saves with the toolbar's own menu_crop item. */
    private void save() {
        // menuItem is the editor's own reference to the save item, so no menu lookup is needed
        // here.
        this.editor.onOptionsItemSelected(this.editor.menuItem);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text layer keeps what the panel set: #828282, the second font, left, shadow. */
    private static void assertText(ColorLayerView layer, String text) {
        assertEquals(text, layer.getText());
        // The layer's fields mirror the panel's tags: align 2 comes from one align tap and circle
        // 1 from one shadow tap.
        assertEquals("#828282", layer.getColor());
        assertEquals("typefaces/fontstar1.ttf", layer.getFont());
        assertEquals(2, layer.getAlign());
        assertEquals(1, layer.getCircle());
        assertEquals("text", layer.getTag());
    }

    private float width(String font) {
        return width(Typeface.createFromAsset(this.editor.getAssets(), font));
    }

    /**
     * Measuring one fixed string at size 40 compares typefaces by the widths they give the same
     * text, not by identity, so two separate loads of one font still match.
     */
    private static float width(Typeface typeface) {
        Paint paint = new Paint();
        paint.setTypeface(typeface);
        paint.setTextSize(40);
        return paint.measureText("Hello Wide World");
    }

    /** Checks the list's size and taps its item i once laid out. */
    private static void tapItem(RecyclerView list, int count, int i) {
        // Idling first lets the adapter bind and lay out the list's children.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(count, list.getAdapter().getItemCount());
        // getChildAt counts laid-out children, which matches the adapter position only while the
        // list starts at its first item.
        list.getChildAt(i).performClick();
    }

    /** Checks the listed thumbnails, taps item i and returns the layer it added, tagged with it. */
    private ColorLayerView tapThumb(int i, String... thumbs) {
        shadowOf(Looper.getMainLooper()).idle();
        // The names are compared in order, so the asset listing must give them exactly in the
        // order listed.
        assertEquals(Arrays.asList(thumbs), Arrays.asList(this.editor.assetNames));
        assertEquals(thumbs.length, this.editor.editorRecycler.getChildCount());
        this.editor.editorRecycler.getChildAt(i).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<ColorLayerView> layers = layers();
        // The added layer is the last child, and its tag is the path of the tapped thumbnail.
        assertEquals(thumbs[i], layers.get(layers.size() - 1).getTag());
        return layers.get(layers.size() - 1);
    }

    private List<ColorLayerView> layers() {
        List<ColorLayerView> layers = new ArrayList<>();
        for (int i = 0; i < this.editor.relativeLayout.getChildCount(); i++) {
            if (this.editor.relativeLayout.getChildAt(i) instanceof ColorLayerView) {
                layers.add((ColorLayerView) this.editor.relativeLayout.getChildAt(i));
            }
        }
        return layers;
    }

    /** Sends a touch at (x, y) of the canvas to the activity, in window coordinates. */
    private void touch(int action, float x, float y) {
        int[] at = new int[2];
        // The canvas's offset in its window turns canvas coordinates into the window coordinates
        // the activity receives.
        this.editor.relativeLayout.getLocationInWindow(at);
        // Each event is stamped with the current uptime as both its down time and its event time.
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x + at[0], y + at[1], 0);
        this.editor.dispatchTouchEvent(event);
        // recycle hands the event back once it has been dispatched, and idling then runs whatever
        // the touch posted.
        event.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
