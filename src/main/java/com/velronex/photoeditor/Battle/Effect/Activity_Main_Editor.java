/*
 * Shows a decoded photo in a GPUImageView and lets the user tint it with a filter group, stack
 * sticker and text layers over it, and save the composed result as a JPEG. Adjustment levels are
 * plain integer fields that applyFilters turns into one GPUImage filter group, and their committed
 * copies in the saved* fields are restored when an adjustment session is cancelled. Each sticker
 * or text item is a ColorLayerView added to relativeLayout; dispatchTouchEvent hit-tests them,
 * tracks which one is focused, and opens text layers for editing. The editMode field decides what
 * the toolbar action item and the back key do, and every path back to mode 0 re-enables the
 * controls and restores the save icon. Saving needs the storage permission, copies the filtered
 * bitmap into previewImage, then starts SavePhotoTask; saveImage draws editorLayout into a bitmap,
 * trims empty margins and writes it under external storage.
 */
package com.velronex.photoeditor.Battle.Effect;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.velronex.photoeditor.Battle.Effect.adapter.AssetThumbAdapter;
import com.velronex.photoeditor.Battle.Effect.adapter.EditorMenuAdapter;
import com.velronex.photoeditor.Battle.Effect.adapter.TextColorAdapter;
import com.velronex.photoeditor.Battle.Effect.adapter.TypefaceAdapter;
import com.velronex.photoeditor.Battle.Effect.bitmap.util.BitmapLoader;
import com.velronex.photoeditor.Battle.Effect.bitmap.util.BitmapScaler;
import com.velronex.photoeditor.Battle.Effect.editor.common.ColorLayerView;
import com.velronex.photoeditor.Battle.Effect.editor.common.DimensionUtils;
import com.velronex.photoeditor.Battle.Effect.editor.common.EditorBitmapStore;
import com.velronex.photoeditor.Battle.Effect.editor.common.NoOpFilter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageLookupFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageWhiteBalanceFilter;

import me.grantland.widget.AutofitTextView;

/**
 * The superclass supplies requestPermission(permission, rationale, requestCode), used here with
 * request code 102 so that onRequestPermissionsResult can resume the save.
 */
public class Activity_Main_Editor extends com.velronex.photoeditor.Battle.Effect.PermissionActivity {
    private String fontPath;
    private AssetThumbAdapter stickerAdapter;
    private GPUImageView gpuImageView;
    private ImageView adjustButton;
    private ImageView gpuButton;
    private ImageView bloodyButton;
    private ImageView browsButton;
    private ImageView eyesButton;
    private ImageView fightButton;
    private ImageView piercingsButton;
    private ImageView scarsButton;
    private ImageView textButton;
    /**
     * Set to true only when the save item is chosen in mode 0, and back to false on back, home and
     * at creation.
     */
    boolean saveRequested;
    ImageView alignButton;
    private ImageView contrastButton;
    private ImageView exposureButton;
    private ImageView highlightButton;
    private ImageView shadowButton;
    private ImageView sharpenButton;
    private ImageView temperatureButton;
    private ImageView vintageButton;
    ImageView textShadowButton;
    ImageView previewImage;
    RecyclerView recylerPhotos;
    String pendingPath;
    private SeekBar seekBar;
    private String text;
    private long lastTapTime;
    TextView txtHeader;
    private TextView seekValueText;
    /**
     * Screen width in pixels from DimensionUtils; it caps the source bitmap width, sets each
     * sticker's longer side to half of it, and spaces the seek bar markers.
     */
    int screenWidth;
    private int seekThumbSize;
    ProgressDialog progressDialog;
    /**
     * Reused by every asset loader: each call overwrites it with the listing of one folder, then
     * replaces it with the filtered, folder-prefixed names handed to the adapter.
     */
    String[] assetNames;
    private String[] typefaceNames;
    LinearLayout bottomBar;
    private HorizontalScrollView bottomScroll;
    InterstitialAd interstitialAd;
    private int toolbarHeight;
    private int toolbarColor;
    private String titleText;
    private int toolbarWidgetColor;
    MenuItem menuItem;
    Drawable doneIcon;
    private Drawable saveIcon;
    RelativeLayout relativeLayout;
    RelativeLayout relativeLayout3;
    RelativeLayout textEditLayout;
    RecyclerView editorRecycler;
    RelativeLayout editorLayout;
    AutofitTextView textView;
    private Bitmap originalBitmap;
    Bitmap sourceBitmap;
    private int seekCenterX;
    private boolean touchHandled;
    private TextColorAdapter colorAdapter;
    private String textColor;
    private int seekStep;
    EditText textInput;
    EditorMenuAdapter menuAdapter;
    /**
     * Neutral values are 6 for contrast and temperature and 0 for the others; applyFilters adds no
     * filter for a neutral level.
     */
    int saturationLevel = 0;
    int contrastLevel = 6;
    /**
     * This default name means "no lookup filter": applyFilters adds a lookup filter only when the
     * current name does not contain it.
     */
    String currentFilterFile = "thumb_show_00001";
    /**
     * Together with lastTapTime this marks that one tap on a layer has been seen and a second tap
     * may still complete a double tap.
     */
    private boolean doubleTapPending = false;
    int highlightLevel = 0;
    /**
     * Modes as handled here: 0 is the main screen, 1 is text editing, 3 is an adjustment session,
     * and in 2 confirming with the action item sets the GPU view's image from originalBitmap.
     */
    int editMode = 0;
    /**
     * Hex strings fed to TextColorAdapter; a chosen entry reaches Color.parseColor through
     * applyTextStyle, so each entry must stay in a format that method accepts.
     */
    String[] textColors = {"#ffffff", "#d4d4d4", "#828282", "#515A5A", "#444444", "#000000", "#873600", "#9C640C", "#9A7D0A",
            "#1D8348", "#0E6655", "#1A5276", "#2980B9", "#5B2C6F", "#F08080", "#7B241C", "#CB4335", "#e60012",
            "#499157", "#f44444", "#d38f23", "#0099cc", "#f9d1fa", "#c3e2cc", "#50e3c2", "#f24c4c", "#ffa0f5",
            "#3ebde0", "#f8d9f7", "#e3ac55", "#00cc9e", "#cc5200", "#8b00cc", "#cc008b", "#a3cc00"};
    /**
     * Starts true so only the loader item is visible; setupToolbar, called from onCreate before
     * the menu exists, sets it false so onPrepareOptionsMenu shows the save item instead.
     */
    boolean toolbarReady = true;
    /**
     * The saved* fields hold the last committed adjustment levels, with the same neutral values as
     * the live ones, and are copied back on cancel.
     */
    private int savedSaturation = 0;
    private int savedContrast = 6;
    private int savedHighlight = 0;
    private int savedShadow = 0;
    private int savedSharpen = 0;
    private int savedTemperature = 6;
    private int savedVignette = 0;
    int shadowLevel = 0;
    int sharpenLevel = 0;
    int temperatureLevel = 6;
    int adjustMode = 0;
    int vignetteLevel = 0;

    /**
     * Lists the piercings asset folder, keeps only names containing "small_", and prefixes the
     * folder, e.g. "small_a.png" becomes "piercings/small_a.png"; addOverlaySticker later strips
     * "small_" to load the full image.
     */
    final void loadPiercings() {
        try {
            this.assetNames = getAssets().list("piercings");
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The filter and adapter step runs only when the listing produced an array.
        if (this.assetNames != null) {
            List arrayList = new ArrayList();
            for (String str : this.assetNames) {
                if (str.contains("small_")) {
                    arrayList.add("piercings/" + str);
                }
            }
            this.assetNames = (String[]) arrayList.toArray(new String[arrayList.size()]);
            // A new adapter replaces the previous one in editorRecycler, so the click listener has
            // to be bound to it again right after.
            this.stickerAdapter = new AssetThumbAdapter(this.assetNames, this);
            this.editorRecycler.setAdapter(this.stickerAdapter);
            bindStickerListener();
        }
    }

    /**
     * Same thumbnail filtering as loadPiercings, for the scars folder, producing names such as
     * "scars/small_a.png".
     */
    final void loadScars() {
        try {
            this.assetNames = getAssets().list("scars");
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (this.assetNames != null) {
            List arrayList = new ArrayList();
            for (String str : this.assetNames) {
                if (str.contains("small_")) {
                    arrayList.add("scars/" + str);
                }
            }
            this.assetNames = (String[]) arrayList.toArray(new String[arrayList.size()]);
            this.stickerAdapter = new AssetThumbAdapter(this.assetNames, this);
            this.editorRecycler.setAdapter(this.stickerAdapter);
            bindStickerListener();
        }
    }

    /**
     * Keeps only names containing "thumb_" from image_editor; applyFilters maps a chosen thumb to
     * its lookup table, e.g. "image_editor/thumb_a.jpg" to "image_editor/a.png".
     */
    final void loadImageEditorThumbs() {
        try {
            this.assetNames = getAssets().list("image_editor");
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (this.assetNames != null) {
            List arrayList = new ArrayList();
            for (String str : this.assetNames) {
                if (str.contains("thumb_")) {
                    arrayList.add("image_editor/" + str);
                }
            }
            this.assetNames = (String[]) arrayList.toArray(new String[arrayList.size()]);
            // The filter list is built once the recycler has been laid out
            this.editorRecycler.getViewTreeObserver().addOnGlobalLayoutListener(new FilterThumbLayoutListener(this));
        }
    }

    /**
     * Unlike the sticker loaders, nothing is filtered: every entry is prefixed in place with
     * "typefaces/" so applyTextStyle can pass it straight to Typeface.createFromAsset.
     */
    final void loadTypefaces() {
        try {
            this.typefaceNames = getAssets().list("typefaces");
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (this.typefaceNames != null) {
            for (int i = 0; i < this.typefaceNames.length; i++) {
                this.typefaceNames[i] = "typefaces/" + this.typefaceNames[i];
            }
            TypefaceAdapter photoAdapter = new TypefaceAdapter(this.typefaceNames, this);
            // Typefaces go into recylerPhotos, the text editor's list, not editorRecycler.
            this.recylerPhotos.setAdapter(photoAdapter);
            photoAdapter.setOnItemClickListener(new FontSelectListener(this));
        }
    }

    /**
     * Hiding needs a window token, which only a focused view can supply; with nothing focused the
     * call is skipped.
     */
    final void hideKeyboard() {
        View currentFocus = getCurrentFocus();
        if (currentFocus != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
    }

    // Builds a filter group from the current adjustment levels and the selected filter thumb
    final void applyFilters() {
        // Any exception while building or setting the group is swallowed, leaving the previously
        // set filter on the view.
        try {
            // Records whether at least one filter was added, which decides between the group and
            // NoOpFilter at the end.
            Boolean flag = false;
            // Filters run in the order they are added: contrast, saturation, sharpen, highlight
            // and shadow, temperature, vignette, then the lookup table.
            GPUImageFilterGroup filterGroup = new GPUImageFilterGroup();
            if (this.contrastLevel != 6) {
                flag = true;
                // Simplifies to 1 - (level - 6) * 0.1, so raising the level lowers contrast: level
                // 8 gives 0.8, level 4 gives 1.2.
                float contrast = 2.0f - ((this.contrastLevel - 6) * 0.1f + 1.0f);
                GPUImageContrastFilter contrastFilter = new GPUImageContrastFilter();
                contrastFilter.setContrast(contrast);
                filterGroup.addFilter(contrastFilter);
            }
            if (this.saturationLevel != 0) {
                flag = true;
                // Level 3 gives saturation 1.3; level 0 (1.0) is skipped above as neutral.
                float saturation = this.saturationLevel * 0.1f + 1.0f;
                GPUImageSaturationFilter saturationFilter = new GPUImageSaturationFilter();
                saturationFilter.setSaturation(saturation);
                filterGroup.addFilter(saturationFilter);
            }
            if (this.sharpenLevel != 0) {
                flag = true;
                // Level 5 gives sharpness 0.5.
                float sharpen = this.sharpenLevel * 0.1f;
                GPUImageSharpenFilter sharpenFilter = new GPUImageSharpenFilter();
                sharpenFilter.setSharpness(sharpen);
                filterGroup.addFilter(sharpenFilter);
            }
            // One filter carries both values, so it is added when either level is non-zero and the
            // other keeps its neutral setting (highlights 1.0, shadows 0.0).
            if (this.highlightLevel != 0 || this.shadowLevel != 0) {
                flag = true;
                // Level 5 gives highlights 0.6 and, for shadows, 0.4.
                float highlight = 1.0f - this.highlightLevel * 0.08f;
                float shadow = this.shadowLevel * 0.08f;
                GPUImageHighlightShadowFilter highlightShadowFilter = new GPUImageHighlightShadowFilter();
                highlightShadowFilter.setHighlights(highlight);
                highlightShadowFilter.setShadows(shadow);
                filterGroup.addFilter(highlightShadowFilter);
            }
            if (this.temperatureLevel != 6) {
                flag = true;
                // The step is 200 per level below 6 and 400 above: level 4 gives 4600, level 9
                // gives 6200.
                float temperature = 5000.0f + (this.temperatureLevel < 6 ? 200 : 400) * (this.temperatureLevel - 6);
                GPUImageWhiteBalanceFilter temperatureFilter = new GPUImageWhiteBalanceFilter();
                temperatureFilter.setTemperature(temperature);
                filterGroup.addFilter(temperatureFilter);
            }
            if (this.vignetteLevel != 0) {
                flag = true;
                PointF point = new PointF();
                point.x = 0.5f;
                point.y = 0.5f;
                // Black vignette centred on the image, starting at 0.3 and ending at 1 - level /
                // 100, so level 20 ends at 0.8.
                filterGroup.addFilter(new GPUImageVignetteFilter(point, new float[]{0.0f, 0.0f, 0.0f}, 0.3f, 1.0f - this.vignetteLevel * 0.01f));
            }
            if (!this.currentFilterFile.contains("thumb_show_00001")) {
                flag = true;
                GPUImageLookupFilter lookupFilter = new GPUImageLookupFilter();
                // The table is loaded with a 512 by 512 bound after turning the thumb name into
                // the table name, e.g. "image_editor/thumb_a.jpg" into "image_editor/a.png".
                lookupFilter.setBitmap(BitmapLoader.loadAsset(this, new int[]{512, 512},
                        this.currentFilterFile.replace("thumb_", "").replace("jpg", "png")));
                filterGroup.addFilter(lookupFilter);
            }
            // requestRender is needed after setFilter so the view redraws with the new filter.
            if (flag) {
                this.gpuImageView.setFilter(filterGroup);
                this.gpuImageView.requestRender();
                return;
            }
            // With no filter needed, a NoOpFilter replaces any earlier group so the image shows
            // unfiltered.
            this.gpuImageView.setFilter(new NoOpFilter());
            this.gpuImageView.requestRender();
        } catch (Exception e) {
        }
    }

    /**
     * Maps adjustMode 1 to 7 onto the header string; mode 0 or any other value leaves the header
     * as it is.
     */
    final void setAdjustLabel() {
        try {
            if (this.adjustMode == 1) {
                this.txtHeader.setText(getResources().getString(R.string.editor_exposure));
            } else if (this.adjustMode == 2) {
                this.txtHeader.setText(getResources().getString(R.string.editor_contrast));
            } else if (this.adjustMode == 3) {
                this.txtHeader.setText(getResources().getString(R.string.editor_sharpen));
            } else if (this.adjustMode == 4) {
                this.txtHeader.setText(getResources().getString(R.string.editor_highlights));
            } else if (this.adjustMode == 5) {
                this.txtHeader.setText(getResources().getString(R.string.editor_shadow));
            } else if (this.adjustMode == 6) {
                this.txtHeader.setText(getResources().getString(R.string.editor_tempreture));
            } else if (this.adjustMode == 7) {
                this.txtHeader.setText(getResources().getString(R.string.editor_vintage));
            }
        } catch (Exception | OutOfMemoryError e2) {
        }
    }

    // Crops the bitmap to the bounds of its non-transparent pixels
    private Bitmap trimTransparent(Bitmap b) {
        // Starting min at the full size and max at 0 means any non-zero pixel pulls the bounds in.
        int minX = b.getWidth();
        int minY = b.getHeight();
        int maxX = 0;
        int maxY = 0;
        for (int x = 0; x < b.getWidth(); x++) {
            for (int y = 0; y < b.getHeight(); y++) {
                // A pixel counts when its whole ARGB value is non-zero; a bitmap created with
                // createBitmap starts at 0, so areas the layout drew nothing on are cut away. E.g.
                // a single non-zero pixel at (10, 20) yields a 1 by 1 crop at that point.
                if (b.getPixel(x, y) != 0) {
                    if (minY > y) {
                        minY = y;
                    }
                    if (maxY < y) {
                        maxY = y;
                    }
                    if (minX > x) {
                        minX = x;
                    }
                    if (maxX < x) {
                        maxX = x;
                    }
                }
            }
        }
        // The bounds include the last non-empty column and row.
        int trimmedWidth = maxX - minX + 1;
        int trimmedHeight = maxY - minY + 1;
        // When no pixel is non-zero, maxX stays 0 and minX stays at the width, so the width is at
        // most 0 and the bitmap is returned uncropped.
        if (trimmedWidth <= 0 || trimmedHeight <= 0) {
            return b;
        }
        return Bitmap.createBitmap(b, minX, minY, trimmedWidth, trimmedHeight);
    }

    /**
     * Adds an overlay from a thumbnail path: the "small_" part is stripped to load the full asset
     * within a 512 by 512 bound, and the tag keeps the thumbnail path.
     */
    final void addOverlaySticker(String assetPath) {
        ColorLayerView imageView = new ColorLayerView(this, false);
        // The layer matches its parent in both directions, with its bottom and top aligned to
        // itemImgColor.
        RelativeLayout.LayoutParams pm = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        pm.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.itemImgColor);
        pm.addRule(RelativeLayout.ALIGN_TOP, R.id.itemImgColor);
        this.relativeLayout.addView(imageView, pm);
        Bitmap bmp = BitmapLoader.loadAsset(this, new int[]{512, 512}, assetPath.replace("small_", ""));
        Bitmap bmpResize;
        // The longer side is scaled to half the screen width with the aspect kept by integer
        // division: on a 1080 px screen, 400x200 becomes 540x270 and 300x600 becomes 270x540.
        if (bmp.getWidth() >= bmp.getHeight()) {
            int size = this.screenWidth / 2;
            bmpResize = BitmapScaler.scale(bmp, size, (bmp.getHeight() * size) / bmp.getWidth());
        } else {
            int size = this.screenWidth / 2;
            bmpResize = BitmapScaler.scale(bmp, (bmp.getWidth() * size) / bmp.getHeight(), size);
        }
        imageView.setLayerBitmap(bmpResize, true);
        imageView.setTag(assetPath);
    }

    /**
     * An empty argument means "keep the current value", so callers can change one property alone;
     * arguments must be non-null since equals is called on them.
     */
    final void applyTextStyle(String color, String typeface, String text) {
        if (!text.equals("")) {
            this.textView.setText(text);
            this.textInput.setText(text);
            this.text = text;
        }
        if (!color.equals("")) {
            // A non-empty color must be in a form Color.parseColor accepts, or it throws
            // IllegalArgumentException.
            this.textView.setTextColor(Color.parseColor(color));
            this.textColor = color;
        }
        if (!typeface.equals("")) {
            // The typeface argument is an asset path such as those built by loadTypefaces.
            this.textView.setTypeface(Typeface.createFromAsset(getAssets(), typeface));
            this.fontPath = typeface;
        }
    }

    /**
     * Wraps the rendered text bitmap unscaled in a new layer and stores the text, color, font,
     * alignment and shadow tags on it, which dispatchTouchEvent reads back to reopen the layer for
     * editing.
     */
    private void addTextLayer(Bitmap bmp) {
        ColorLayerView imageView = new ColorLayerView(this, true);
        RelativeLayout.LayoutParams pm = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        pm.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.itemImgColor);
        pm.addRule(RelativeLayout.ALIGN_TOP, R.id.itemImgColor);
        this.relativeLayout.addView(imageView, pm);
        imageView.setLayerBitmap(bmp, true);
        // The fixed "text" tag sets text layers apart from sticker layers, whose tags are their
        // asset paths.
        imageView.setTag("text");
        imageView.setColor(this.textColor);
        imageView.setFont(this.fontPath);
        imageView.setText(this.text);
        // Both button tags must hold Integer values here, as cycleTextAlign and toggleTextShadow
        // set them.
        imageView.setAlign((Integer) this.alignButton.getTag());
        imageView.setCircle((Integer) this.textShadowButton.getTag());
    }

    final void loadTypefaceSticker(String path) {
    }

    /**
     * Called with true on every way back to mode 0, so the tool buttons and the layer container
     * respond again after an editing mode.
     */
    final void setControlsClickable(boolean clickable) {
        this.gpuButton.setClickable(clickable);
        this.textButton.setClickable(clickable);
        this.adjustButton.setClickable(clickable);
        this.relativeLayout.setClickable(clickable);
    }

    /**
     * Moves the bar and its floating value label; modes 1 and 6 show the value relative to the
     * centre (progress 8 shows "2"), the others show the raw progress.
     */
    final void setAdjustProgress(int i) {
        try {
            this.seekBar.setProgress(i);
            if (this.adjustMode == 1) {
                this.seekValueText.setText(String.valueOf(i - 6));
            } else if (this.adjustMode == 2) {
                this.seekValueText.setText(String.valueOf(i));
            } else if (this.adjustMode == 3) {
                this.seekValueText.setText(String.valueOf(i));
            } else if (this.adjustMode == 4) {
                this.seekValueText.setText(String.valueOf(i));
            } else if (this.adjustMode == 5) {
                this.seekValueText.setText(String.valueOf(i));
            } else if (this.adjustMode == 6) {
                this.seekValueText.setText(String.valueOf(i - 6));
            } else if (this.adjustMode == 7) {
                this.seekValueText.setText(String.valueOf(i));
            }
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.seekValueText.getLayoutParams();
            // Left margin = centre - thumb size + (progress - 6) * step: on a 1080 px screen with
            // a 90 px thumb, step is 75, so progress 8 puts the label at 540 - 90 + 150 = 600.
            layoutParams.setMargins((this.seekCenterX - this.seekThumbSize) + ((i - 6) * this.seekStep), DimensionUtils.dpToPx(this, 5.0f), 0, 0);
            this.seekValueText.setLayoutParams(layoutParams);
        } catch (Exception e) {
        }
    }

    // Reads the toolbar colors and title passed with the uCrop extras
    @SuppressLint({"PrivateResource"})
    private void readCropArgs(Intent intent) {
        // 50dp converted to pixels for the current display density.
        this.toolbarHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50.0f, getResources().getDisplayMetrics());
        this.toolbarColor = intent.getIntExtra("com.yalantis.ucrop.ToolbarColor", android.support.v4.content.ContextCompat.getColor(this, R.color.ucrop_color_toolbar));
        this.toolbarWidgetColor = intent.getIntExtra("com.yalantis.ucrop.UcropToolbarWidgetColor", android.support.v4.content.ContextCompat.getColor(this, R.color.ucrop_color_toolbar_widget));
        this.titleText = intent.getStringExtra("com.yalantis.ucrop.UcropToolbarTitleText");
        // A missing or empty title falls back to the main editor title.
        this.titleText = !TextUtils.isEmpty(this.titleText) ? this.titleText : getResources().getString(R.string.editor_main);
        // setupToolbar looks up views, so this must run after setContentView, as onCreate does.
        setupToolbar();
    }

    /**
     * Like addSticker, but strips "thumb_" from the name, loads within a 720 by 720 bound and
     * builds the layer with the true flag.
     */
    final void loadFrameStickers(String assetPath) {
        ColorLayerView imageView = new ColorLayerView(this, true);
        RelativeLayout.LayoutParams pm = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        pm.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.itemImgColor);
        pm.addRule(RelativeLayout.ALIGN_TOP, R.id.itemImgColor);
        this.relativeLayout.addView(imageView, pm);
        Bitmap bmp = BitmapLoader.loadAsset(this, new int[]{720, 720}, assetPath.replace("thumb_", ""));
        Bitmap bmpResize;
        if (bmp.getWidth() >= bmp.getHeight()) {
            int size = this.screenWidth / 2;
            bmpResize = BitmapScaler.scale(bmp, size, (bmp.getHeight() * size) / bmp.getWidth());
        } else {
            int size = this.screenWidth / 2;
            bmpResize = BitmapScaler.scale(bmp, (bmp.getWidth() * size) / bmp.getHeight(), size);
        }
        imageView.setLayerBitmap(bmpResize, true);
        imageView.setTag(assetPath);
    }

    /**
     * Loads the asset under exactly the given path, unlike the overlay and frame loaders, which
     * rewrite the name first.
     */
    final void addSticker(String assetPath) {
        ColorLayerView imageView = new ColorLayerView(this, false);
        RelativeLayout.LayoutParams pm = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        pm.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.itemImgColor);
        pm.addRule(RelativeLayout.ALIGN_TOP, R.id.itemImgColor);
        this.relativeLayout.addView(imageView, pm);
        Bitmap bmp = BitmapLoader.loadAsset(this, new int[]{512, 512}, assetPath);
        Bitmap bmpResize;
        if (bmp.getWidth() >= bmp.getHeight()) {
            int size = this.screenWidth / 2;
            bmpResize = BitmapScaler.scale(bmp, size, (bmp.getHeight() * size) / bmp.getWidth());
        } else {
            int size = this.screenWidth / 2;
            bmpResize = BitmapScaler.scale(bmp, (bmp.getWidth() * size) / bmp.getHeight(), size);
        }
        imageView.setLayerBitmap(bmpResize, true);
        imageView.setTag(assetPath);
    }

    /**
     * Cycles the tag 1 (centre) to 2 (left) to 3 (right) and back to 1, changing gravity and icon;
     * the same numbers are read back by dispatchTouchEvent when a layer is reopened. A tag outside
     * 1 to 3 leaves everything unchanged.
     */
    final void cycleTextAlign() {
        if (this.alignButton.getTag().equals(1)) {
            this.textView.setGravity(Gravity.LEFT);
            this.alignButton.setImageResource(R.drawable.text_align_left);
            this.alignButton.setTag(Integer.valueOf(2));
        } else if (this.alignButton.getTag().equals(2)) {
            this.textView.setGravity(Gravity.RIGHT);
            this.alignButton.setImageResource(R.drawable.text_align_right);
            this.alignButton.setTag(Integer.valueOf(3));
        } else if (this.alignButton.getTag().equals(3)) {
            this.textView.setGravity(Gravity.CENTER);
            this.alignButton.setImageResource(R.drawable.text_align_mian);
            this.alignButton.setTag(Integer.valueOf(1));
        }
    }

    /**
     * Toggles the tag between 0 and 1; 1 draws a white shadow with radius 1.6 offset by 4 px each
     * way, 0 sets radius 0, which removes it. The tag is stored on the layer as its circle value.
     */
    final void toggleTextShadow() {
        if (this.textShadowButton.getTag().equals(Integer.valueOf(0))) {
            this.textShadowButton.setImageResource(R.drawable.text_shadow_click);
            this.textShadowButton.setTag(Integer.valueOf(1));
            this.textView.setShadowLayer(1.6f, 4.0f, 4.0f, Color.WHITE);
        } else if (this.textShadowButton.getTag().equals(Integer.valueOf(1))) {
            this.textShadowButton.setTag(Integer.valueOf(0));
            this.textShadowButton.setImageResource(R.drawable.text_shadow);
            this.textView.setShadowLayer(0.0f, 0.0f, 0.0f, Color.WHITE);
        }
    }

    /**
     * The interstitial must exist and have its unit id and listener before the first load; each
     * later loadAd2 call makes a fresh request on the same object.
     */
    private void initAds() {
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(getResources().getString(R.string.ads_interstial));
        this.interstitialAd.setAdListener(new EditorAdListener(this));
        loadAd2();
    }

    final void loadAd2() {
        this.interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    private void bindStickerListener() {
        this.stickerAdapter.setOnItemClickListener(new ThumbItemClickListener(this));
    }

    final void bindMenuListener() {
        this.menuAdapter.setOnItemClickListener(new ThumbShowListener(this));
    }

    /**
     * Clearing toolbarReady at the end makes the next menu preparation show the save item and hide
     * the loader.
     */
    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.headerToolBar);
        toolbar.setBackgroundColor(this.toolbarColor);
        toolbar.setTitleTextColor(this.toolbarWidgetColor);
        this.txtHeader = (TextView) toolbar.findViewById(R.id.txtHeader);
        this.txtHeader.setTextColor(this.toolbarWidgetColor);
        this.txtHeader.setText(this.titleText);
        setSupportActionBar(toolbar);
        android.support.v7.app.ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        this.toolbarReady = false;
    }

    /**
     * Without the permission a request is made with code 102 and the method returns;
     * onRequestPermissionsResult calls this again once it is granted.
     */
    private void checkPermissionAndSave() {
        if (android.support.v4.content.ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, getString(R.string.permission2), 102);
            return;
        }
        // The filtered pixels are put into previewImage, an ordinary ImageView, before the save
        // task starts.
        EditorBitmapStore.filteredBitmap = this.gpuImageView.getGPUImage().getBitmapWithFilterApplied();
        this.previewImage.setImageBitmap(EditorBitmapStore.filteredBitmap);
        new SavePhotoTask(this).execute(new Void[0]);
    }

    /**
     * Draws the whole editor layout, photo and layers, into a new ARGB bitmap of the layout's
     * current size; the layout must already be laid out, as Bitmap.createBitmap throws for a zero
     * size.
     */
    private Bitmap captureEditorBitmap() {
        Bitmap bmp = Bitmap.createBitmap(this.editorLayout.getWidth(), this.editorLayout.getHeight(), Bitmap.Config.ARGB_8888);
        this.editorLayout.draw(new Canvas(bmp));
        return bmp;
    }

    final String saveImage() {
        // The file name uses the current time in milliseconds, e.g. 1000 gives "1000.jpg" under
        // the configured save folder.
        String path = Environment.getExternalStorageDirectory().toString() +
                getString(R.string.save_path) +
                System.currentTimeMillis() + ".jpg";
        // Creates the folder chain when missing; its result is not checked, and a failure surfaces
        // as FileNotFoundException when the stream opens.
        new File(path).getParentFile().mkdirs();
        try {
            EditorBitmapStore.editedBitmap = captureEditorBitmap();
            OutputStream fOut = new FileOutputStream(path);
            // Empty margins are cut before JPEG encoding at quality 90.
            trimTransparent(EditorBitmapStore.editedBitmap).compress(Bitmap.CompressFormat.JPEG, 90, fOut);
            fOut.flush();
            fOut.close();
        } catch (FileNotFoundException ex) {
            ex.printStackTrace();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return path;
    }

    /**
     * Focus marks the one selected layer; dispatchTouchEvent honours a layer's controls only while
     * it is focusable, so clearing it deselects every layer.
     */
    private void clearStickerFocus() {
        for (int i = 0; i < this.relativeLayout.getChildCount(); i++) {
            try {
                if (this.relativeLayout.getChildAt(i) instanceof ColorLayerView) {
                    this.relativeLayout.getChildAt(i).setFocusable(false);
                }
            } catch (Exception e) {
                Log.i("Photos to Collage", e.getMessage());
            }
        }
    }

    /**
     * Takes every layer out of edit state, so the next text confirmation does not overwrite a
     * layer by mistake.
     */
    private void clearEditState() {
        for (int i = 0; i < this.relativeLayout.getChildCount(); i++) {
            try {
                if (this.relativeLayout.getChildAt(i) instanceof ColorLayerView) {
                    ((ColorLayerView) this.relativeLayout.getChildAt(i)).setEdit(false);
                }
            } catch (Exception e) {
                Log.i("Photos to Collage", e.getMessage());
            }
        }
    }

    // Sets the seek bar thumb and draws the 13 step markers under it
    private void setupSeekBar() {
        try {
            // The same slider bitmap is used, scaled, for the thumb and, unscaled, as the source
            // of every marker image.
            Bitmap thumbBmp = BitmapFactory.decodeResource(getResources(), R.drawable.btn_slider1);
            this.seekThumbSize = DimensionUtils.dpToPx(this, 30.0f);
            this.seekBar.setThumb(new BitmapDrawable(getResources(), BitmapScaler.scale(thumbBmp, this.seekThumbSize, this.seekThumbSize)));
            // With a 90 px thumb, markers are 30 px wide and sit at y = 120, just below the thumb.
            int dotSize = this.seekThumbSize / 3;
            int dotY = this.seekThumbSize + dotSize;
            this.seekCenterX = this.screenWidth / 2;
            // Twelve gaps between 13 markers across the width left after one thumb size on each
            // side; on a 1080 px screen the step is 75.
            this.seekStep = (this.screenWidth - (this.seekThumbSize * 2)) / 12;
            // Marker i is centred at thumb size + i * step, so marker 6 is centred at half the
            // screen width (90 + 6 * 75 = 540), matching seekCenterX.
            int dotStartX = this.seekThumbSize - (dotSize / 2);
            for (int i = 0; i < 13; i++) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(dotSize, dotSize);
                params.setMargins(dotStartX, dotY, 0, 0);
                ImageView dot = new ImageView(this);
                dot.setLayoutParams(params);
                dot.setImageBitmap(thumbBmp);
                this.relativeLayout3.addView(dot);
                dotStartX += this.seekStep;
            }
            // Raised above the markers just added to the same container so the bar draws and
            // receives touches on top.
            this.seekBar.bringToFront();
            this.seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));
        } catch (Exception e) {
        }
    }

    /**
     * Same thumbnail filtering as loadPiercings, applied to the bloods folder.
     */
    final void loadBloods() {
        try {
            this.assetNames = getAssets().list("bloods");
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (this.assetNames != null) {
            List arrayList = new ArrayList();
            for (String str : this.assetNames) {
                if (str.contains("small_")) {
                    arrayList.add("bloods/" + str);
                }
            }
            this.assetNames = (String[]) arrayList.toArray(new String[arrayList.size()]);
            this.stickerAdapter = new AssetThumbAdapter(this.assetNames, this);
            this.editorRecycler.setAdapter(this.stickerAdapter);
            bindStickerListener();
        }
    }

    /**
     * Same thumbnail filtering as loadPiercings, applied to the brows folder.
     */
    final void loadBrows() {
        try {
            this.assetNames = getAssets().list("brows");
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (this.assetNames != null) {
            List arrayList = new ArrayList();
            for (String str : this.assetNames) {
                if (str.contains("small_")) {
                    arrayList.add("brows/" + str);
                }
            }
            this.assetNames = (String[]) arrayList.toArray(new String[arrayList.size()]);
            this.stickerAdapter = new AssetThumbAdapter(this.assetNames, this);
            this.editorRecycler.setAdapter(this.stickerAdapter);
            bindStickerListener();
        }
    }

    /**
     * Same thumbnail filtering as loadPiercings, applied to the eyes folder.
     */
    final void loadEyes() {
        try {
            this.assetNames = getAssets().list("eyes");
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (this.assetNames != null) {
            List arrayList = new ArrayList();
            for (String str : this.assetNames) {
                if (str.contains("small_")) {
                    arrayList.add("eyes/" + str);
                }
            }
            this.assetNames = (String[]) arrayList.toArray(new String[arrayList.size()]);
            this.stickerAdapter = new AssetThumbAdapter(this.assetNames, this);
            this.editorRecycler.setAdapter(this.stickerAdapter);
            bindStickerListener();
        }
    }

    /**
     * Same thumbnail filtering as loadPiercings, applied to the fights folder.
     */
    final void loadFights() {
        try {
            this.assetNames = getAssets().list("fights");
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (this.assetNames != null) {
            List arrayList = new ArrayList();
            for (String str : this.assetNames) {
                if (str.contains("small_")) {
                    arrayList.add("fights/" + str);
                }
            }
            this.assetNames = (String[]) arrayList.toArray(new String[arrayList.size()]);
            this.stickerAdapter = new AssetThumbAdapter(this.assetNames, this);
            this.editorRecycler.setAdapter(this.stickerAdapter);
            bindStickerListener();
        }
    }

    // Hit-tests the layers from top to bottom; a double tap on a text layer opens it for editing
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Layers are hit-tested only while both the text editor and the adjustment bar are hidden.
        if (this.textEditLayout.getVisibility() == View.GONE && this.bottomBar.getVisibility() == View.GONE) {
            // touchHandled is reset on each down and read on the matching up to decide whether to
            // deselect.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                this.touchHandled = false;
                // Converts the event position into relativeLayout coordinates so it can be
                // compared with the layers' own rectangles.
                int eventX = ((int) event.getX()) - EditorBitmapStore.getViewLeft(this.relativeLayout);
                int eventY = ((int) event.getY()) - EditorBitmapStore.getViewTop(this.relativeLayout);
                // Scanning from the last child reaches the topmost layer first, so overlapping
                // layers resolve to the one drawn above.
                for (int i = this.relativeLayout.getChildCount() - 1; i >= 0; i--) {
                    try {
                        if (this.relativeLayout.getChildAt(i) instanceof ColorLayerView) {
                            ColorLayerView cl = (ColorLayerView) this.relativeLayout.getChildAt(i);
                            // Rotate, delete, edit and flip controls count only on the focused layer,
                            // and a hit on one ends the scan.
                            if (cl.isOnRotateControl(eventX, eventY) && cl.isFocusable()) {
                                this.touchHandled = true;
                                break;
                            } else if (cl.isOnDeleteControl(eventX, eventY) && cl.isFocusable()) {
                                this.touchHandled = true;
                                break;
                            } else if (cl.isOnEditControl(eventX, eventY) && cl.isFocusable()) {
                                this.touchHandled = true;
                                // A layer with no text is a sticker: its edit control swaps
                                // editorRecycler to the color list instead of opening the text
                                // editor.
                                if (cl.getText().equals("")) {
                                    this.colorAdapter = new TextColorAdapter(this.textColors, this, this.editorRecycler.getHeight());
                                    this.editorRecycler.setAdapter(this.colorAdapter);
                                    this.colorAdapter.setOnItemClickListener(new ColorSelectListener(this));
                                } else {
                                    this.txtHeader.setText(getResources().getString(R.string.edit_text));
                                    this.editMode = 1;
                                    // Marking the layer as editing lets the confirm path in
                                    // onOptionsItemSelected update this layer instead of adding a
                                    // new one.
                                    cl.setEdit(true);
                                    this.menuItem.setIcon(this.doneIcon);
                                    this.textEditLayout.setVisibility(View.VISIBLE);
                                    this.recylerPhotos.setVisibility(View.GONE);
                                    this.textInput.setVisibility(View.VISIBLE);
                                    // The layer's stored alignment and shadow values are copied
                                    // into the button tags, and the switches below redraw gravity,
                                    // icons and shadow to match.
                                    this.alignButton.setTag(Integer.valueOf(cl.getAlign()));
                                    this.textInput.requestFocus();
                                    if (this.alignButton.getTag().equals(1)) {
                                        this.textView.setGravity(Gravity.CENTER);
                                        this.alignButton.setImageResource(R.drawable.text_align_mian);
                                    } else if (this.alignButton.getTag().equals(2)) {
                                        this.textView.setGravity(Gravity.LEFT);
                                        this.alignButton.setImageResource(R.drawable.text_align_left);
                                    } else if (this.alignButton.getTag().equals(3)) {
                                        this.textView.setGravity(Gravity.RIGHT);
                                        this.alignButton.setImageResource(R.drawable.text_align_right);
                                    }
                                    this.textShadowButton.setTag(Integer.valueOf(cl.getCircle()));
                                    if (this.textShadowButton.getTag().equals(0)) {
                                        this.textShadowButton.setImageResource(R.drawable.text_shadow);
                                        this.textView.setShadowLayer(0.0f, 0.0f, 0.0f, Color.WHITE);
                                    } else if (this.textShadowButton.getTag().equals(1)) {
                                        this.textShadowButton.setImageResource(R.drawable.text_shadow_click);
                                        this.textView.setShadowLayer(1.6f, 4.0f, 4.0f, Color.WHITE);
                                    }
                                    applyTextStyle(cl.getColor(), cl.getFont(), cl.getText());
                                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(this.textInput, InputMethodManager.SHOW_IMPLICIT);
                                }
                                break;
                            } else if (cl.isOnFlipControl(eventX, eventY) && cl.isFocusable()) {
                                this.touchHandled = true;
                                break;
                            } else if (cl.getContentRect().contains(eventX, eventY)) {
                                this.touchHandled = true;
                                if (!cl.isFocusable()) {
                                    clearStickerFocus();
                                    cl.setFocusable(true);
                                    cl.bringToFront();
                                }
                                // Double tap: a second body tap within 300 ms opens a text layer
                                // for editing. E.g. taps at 1000 and 1250 ms (diff 250) open it; a
                                // tap at 1400 ms (diff 400) just starts a new pending tap.
                                if (this.doubleTapPending) {
                                    long diff = System.currentTimeMillis() - this.lastTapTime;
                                    if (diff <= 300) {
                                        this.doubleTapPending = false;
                                        // A double tap on a sticker only clears the pending state
                                        // and opens nothing.
                                        if (!cl.getText().equals("")) {
                                            this.txtHeader.setText(getResources().getString(R.string.edit_text));
                                            this.editMode = 1;
                                            cl.setEdit(true);
                                            this.menuItem.setIcon(this.doneIcon);
                                            this.textEditLayout.setVisibility(View.VISIBLE);
                                            this.recylerPhotos.setVisibility(View.GONE);
                                            this.textInput.setVisibility(View.VISIBLE);
                                            this.alignButton.setTag(Integer.valueOf(cl.getAlign()));
                                            this.textInput.requestFocus();
                                            if (this.alignButton.getTag().equals(1)) {
                                                this.textView.setGravity(Gravity.CENTER);
                                                this.alignButton.setImageResource(R.drawable.text_align_mian);
                                            } else if (this.alignButton.getTag().equals(2)) {
                                                this.textView.setGravity(Gravity.LEFT);
                                                this.alignButton.setImageResource(R.drawable.text_align_left);
                                            } else if (this.alignButton.getTag().equals(3)) {
                                                this.textView.setGravity(Gravity.RIGHT);
                                                this.alignButton.setImageResource(R.drawable.text_align_right);
                                            }
                                            this.textShadowButton.setTag(Integer.valueOf(cl.getCircle()));
                                            if (this.textShadowButton.getTag().equals(0)) {
                                                this.textShadowButton.setImageResource(R.drawable.text_shadow);
                                                this.textView.setShadowLayer(0.0f, 0.0f, 0.0f, Color.WHITE);
                                            } else if (this.textShadowButton.getTag().equals(1)) {
                                                this.textShadowButton.setImageResource(R.drawable.text_shadow_click);
                                                this.textView.setShadowLayer(1.6f, 4.0f, 4.0f, Color.WHITE);
                                            }
                                            applyTextStyle(cl.getColor(), cl.getFont(), cl.getText());
                                            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(this.textInput, InputMethodManager.SHOW_IMPLICIT);
                                        }
                                    } else {
                                        this.doubleTapPending = true;
                                        this.lastTapTime = System.currentTimeMillis();
                                    }
                                } else {
                                    this.doubleTapPending = true;
                                    this.lastTapTime = System.currentTimeMillis();
                                }
                                break;
                            }
                        }
                    } catch (Exception e) {
                        Log.i("Photos to Collage", e.getMessage());
                    }
                }
            }
            // An up after a down that hit nothing deselects all layers, except while the color
            // list is shown and the up lands in its band, so picking a color keeps the sticker
            // selected.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                Rect recylerPhoto = new Rect(0, this.editorRecycler.getTop(), this.screenWidth, this.editorRecycler.getTop() + this.editorRecycler.getHeight());
                if (!this.touchHandled) {
                    if (this.editorRecycler.getAdapter() != this.colorAdapter) {
                        clearStickerFocus();
                    } else if (!recylerPhoto.contains((int) event.getX(), (int) event.getY())) {
                        clearStickerFocus();
                    }
                }
            }
        }
        try {
            // The event is passed on even when a layer was hit, so the layer view still receives
            // the gesture; an exception from the views is turned into false.
            return super.dispatchTouchEvent(event);
        } catch (Exception e2) {
            return false;
        }
    }

    @Override
    public void onBackPressed() {
        // The dialog's button listeners decide what happens next; dismissing it by tapping outside
        // does nothing, as it is cancelable.
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setMessage("Are you sure want to go back ?");
        builder.setCancelable(true);
        builder.setPositiveButton("Yes", new DialogYesListener(this));
        builder.setNegativeButton("No", new DialogNoListener(this));
        builder.create().show();
    }

    @Override
    @SuppressLint({"ShowToast"})
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_editor);
        Intent intent = getIntent();
        // Reads the toolbar extras and builds the toolbar before anything else uses txtHeader or
        // toolbarWidgetColor.
        readCropArgs(intent);
        this.saveRequested = false;
        this.screenWidth = DimensionUtils.getScreenWidth(this);
        // Requires a data Uri whose path names a file; BitmapLoader decodes it with 1440 and false
        // as its limits.
        this.sourceBitmap = BitmapLoader.decodeFile(new File(intent.getData().getPath()).getAbsolutePath(), 1440, false);
        // When decoding yields null, the toast is shown and the editor closes, as none of the
        // views below are bound.
        if (this.sourceBitmap == null) {
            try {
                Toast.makeText(this, "Couldn't handle this image, It has large size!", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            finish();
        } else {
            // Wider images are shrunk to the screen width with the aspect kept: 1440x1080 on a
            // 1080 px screen becomes 1080x810.
            if (this.sourceBitmap.getWidth() > this.screenWidth) {
                this.sourceBitmap = BitmapScaler.scale(this.sourceBitmap, this.screenWidth, (this.screenWidth * this.sourceBitmap.getHeight()) / this.sourceBitmap.getWidth());
            }
            this.doneIcon = android.support.v4.content.ContextCompat.getDrawable(this, R.drawable.ucrop_ic_done);
            // mutate gives this drawable its own state so the color filter does not tint other
            // users of the same resource.
            this.doneIcon.mutate();
            this.doneIcon.setColorFilter(this.toolbarWidgetColor, PorterDuff.Mode.SRC_ATOP);
            this.saveIcon = android.support.v4.content.ContextCompat.getDrawable(this, R.drawable.save_all);
            this.saveIcon.mutate();
            this.saveIcon.setColorFilter(this.toolbarWidgetColor, PorterDuff.Mode.SRC_ATOP);
            this.relativeLayout = (RelativeLayout) findViewById(R.id.relativeMainEditorBitmap);
            this.editorLayout = (RelativeLayout) findViewById(R.id.relativeMainEditor);
            this.gpuImageView = (GPUImageView) findViewById(R.id.mainEditorGPU);
            this.gpuImageView.setImage(this.sourceBitmap);
            this.previewImage = (ImageView) findViewById(R.id.imgMainEditorBitmap);
            this.editorRecycler = (RecyclerView) findViewById(R.id.editorRecycleView);
            this.editorRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            ((AdView) findViewById(R.id.bannerAds)).loadAd(new AdRequest.Builder().build());
            this.adjustButton = (ImageView) findViewById(R.id.imgMainEditorBottomAdjust);
            this.adjustButton.setOnClickListener(new ResetToolListener(this));
            this.gpuButton = (ImageView) findViewById(R.id.imgMainEditorBottomGPU);
            this.gpuButton.setOnClickListener(new EffectToolListener(this));
            this.bloodyButton = (ImageView) findViewById(R.id.imgMainEditorBottomBloody);
            this.bloodyButton.setOnClickListener(new BloodToolListener(this));
            this.browsButton = (ImageView) findViewById(R.id.imgMainEditorBottomBrows);
            this.browsButton.setOnClickListener(new BrowsToolListener(this));
            this.eyesButton = (ImageView) findViewById(R.id.imgMainEditorBottomEyes);
            this.eyesButton.setOnClickListener(new EyesToolListener(this));
            this.fightButton = (ImageView) findViewById(R.id.imgMainEditorBottomFight);
            this.fightButton.setOnClickListener(new FightToolListener(this));
            this.piercingsButton = (ImageView) findViewById(R.id.imgMainEditorBottomPiercings);
            this.piercingsButton.setOnClickListener(new PiercingsToolListener(this));
            this.scarsButton = (ImageView) findViewById(R.id.imgMainEditorBottomScars);
            this.scarsButton.setOnClickListener(new ScarsClickListener(this));
            this.textButton = (ImageView) findViewById(R.id.imgMainEditorBottomText);
            this.textButton.setOnClickListener(new TextToolListener(this));
            this.textEditLayout = (RelativeLayout) findViewById(R.id.relEditorTextMain);
            this.recylerPhotos = (RecyclerView) findViewById(R.id.recycleViewColor);
            this.textView = (AutofitTextView) findViewById(R.id.autoFitTextView);
            this.textInput = (EditText) findViewById(R.id.editTextColor);
            ((ImageView) findViewById(R.id.imgEditorText)).setOnClickListener(new TextInputListener(this));
            this.textInput.setTypeface(Typeface.createFromAsset(getAssets(), "typefaces/fontstar0.ttf"));
            this.textInput.addTextChangedListener(new TextWatcherListener(this));
            ((ImageView) findViewById(R.id.imgEditorTextFont)).setOnClickListener(new ShowPhotosClickListener(this));
            ((ImageView) findViewById(R.id.imgEditorTextColor)).setOnClickListener(new ColorClickListener(this));
            this.alignButton = (ImageView) findViewById(R.id.imgEditorTextAlighn);
            this.alignButton.setOnClickListener(new AlignClickListener(this));
            this.textShadowButton = (ImageView) findViewById(R.id.imgEditorTextShadow);
            this.textShadowButton.setOnClickListener(new TextShadowClickListener(this));
            this.exposureButton = (ImageView) findViewById(R.id.imgEditorExposure);
            this.contrastButton = (ImageView) findViewById(R.id.imgEditorContrast);
            this.sharpenButton = (ImageView) findViewById(R.id.imgEditorSharpen);
            this.temperatureButton = (ImageView) findViewById(R.id.imgEditorTemperature);
            this.highlightButton = (ImageView) findViewById(R.id.imgEditorHighlight);
            this.shadowButton = (ImageView) findViewById(R.id.imgEditorShadow);
            this.vintageButton = (ImageView) findViewById(R.id.imgEditorVintage);
            this.bottomScroll = (HorizontalScrollView) findViewById(R.id.linMainEditorBottom);
            this.bottomBar = (LinearLayout) findViewById(R.id.linBottomEditor);
            this.relativeLayout3 = (RelativeLayout) findViewById(R.id.relEditorSeekBar);
            this.seekBar = (SeekBar) findViewById(R.id.editorSeekBar);
            this.seekValueText = (TextView) findViewById(R.id.txtSeekBar);
            // Must follow the lookups above, as it uses screenWidth, seekBar and relativeLayout3.
            setupSeekBar();
            this.exposureButton.setOnClickListener(new ExposureClickListener(this));
            this.contrastButton.setOnClickListener(new ContrastClickListener(this));
            this.sharpenButton.setOnClickListener(new SharpenClickListener(this));
            this.highlightButton.setOnClickListener(new HighlightClickListener(this));
            this.shadowButton.setOnClickListener(new ShadowClickListener(this));
            this.temperatureButton.setOnClickListener(new TemperatureClickListener(this));
            this.vintageButton.setOnClickListener(new VintageClickListener(this));
            initAds();
            // Work that needs the layout's final size is left to PreviewLayoutListener, which runs
            // once layout has happened.
            this.editorLayout.getViewTreeObserver().addOnGlobalLayoutListener(new PreviewLayoutListener(this));
        }
    }

    @Override
    @SuppressLint({"PrivateResource"})
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu holding the loader and save items; which one shows is decided in
        // onPrepareOptionsMenu by toolbarReady.
        getMenuInflater().inflate(R.menu.ucrop_menu_activity, menu);
        MenuItem menuItemLoader = menu.findItem(R.id.menu_loader);
        Drawable icon = menuItemLoader.getIcon();
        if (icon != null) {
            try {
                icon.mutate();
                icon.setColorFilter(this.toolbarWidgetColor, PorterDuff.Mode.SRC_ATOP);
                menuItemLoader.setIcon(icon);
            } catch (IllegalStateException e) {
                Log.i("Photos to Collage", e.getMessage());
            }
            ((Animatable) menuItemLoader.getIcon()).start();
        }
        // Kept so later mode changes can swap its icon between saveIcon and doneIcon.
        this.menuItem = menu.findItem(R.id.menu_crop);
        this.menuItem.setIcon(this.saveIcon);
        return true;
    }

    @Override
    protected void onDestroy() {
        // Dismissing a showing dialog before destruction avoids a leaked window.
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every mode returns without calling super, so the activity's own back handling
        // (onBackPressed again on key up) does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (this.editMode == 0) {
                this.saveRequested = false;
                onBackPressed();
                return true;
            } else if (this.editMode == 1) {
                // Leaving text editing by back drops the typed changes: layers leave edit state
                // and nothing is updated.
                clearEditState();
                this.editMode = 0;
                this.textEditLayout.setVisibility(View.GONE);
                this.txtHeader.setText(getResources().getString(R.string.editor_main));
                setControlsClickable(true);
                this.menuItem.setIcon(this.saveIcon);
                return false;
            } else if (this.editMode == 2) {
                this.editMode = 0;
                this.txtHeader.setText(getResources().getString(R.string.editor_main));
                setControlsClickable(true);
                this.menuItem.setIcon(this.saveIcon);
                return false;
            } else if (this.editMode == 3) {
                // Cancelling an adjustment session copies the committed levels back and
                // re-renders, as the non-save branch of onOptionsItemSelected does.
                this.contrastLevel = this.savedContrast;
                this.saturationLevel = this.savedSaturation;
                this.highlightLevel = this.savedHighlight;
                this.shadowLevel = this.savedShadow;
                this.sharpenLevel = this.savedSharpen;
                this.temperatureLevel = this.savedTemperature;
                this.vignetteLevel = this.savedVignette;
                applyFilters();
                this.editMode = 0;
                this.adjustMode = 0;
                this.bottomScroll.setVisibility(View.VISIBLE);
                this.editorRecycler.setVisibility(View.VISIBLE);
                this.bottomBar.setVisibility(View.GONE);
                this.relativeLayout3.setVisibility(View.GONE);
                this.txtHeader.setText(getResources().getString(R.string.editor_main));
                setControlsClickable(true);
                this.menuItem.setIcon(this.saveIcon);
                return false;
            }
        }
        // Other keys, and back in a mode outside 0 to 3, go to the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each mode handles the action item (menu_crop) and home differently, and all modes end by
        // restoring saveIcon.
        if (this.editMode == 0) {
            if (item.getItemId() == R.id.menu_crop) {
                this.saveRequested = true;
                checkPermissionAndSave();
            } else if (item.getItemId() == android.R.id.home) {
                this.saveRequested = false;
                finish();
            }
        } else if (this.editMode == 1) {
            // menu_crop confirms the text, and the rendered text view becomes the layer bitmap.
            // Empty text closes the editor without adding or changing any layer, and takes every
            // layer out of edit state, as back and home do.
            if (item.getItemId() == R.id.menu_crop) {
                // The text is read from the preview view, which holds what the input field shows.
                this.text = this.textView.getText().toString();
                if (!this.text.equals("")) {
                    this.textView.setDrawingCacheEnabled(true);
                    this.textView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                    // The drawing cache is copied before it is disabled, since disabling the cache
                    // drops the cached bitmap.
                    Bitmap textBitmap = Bitmap.createBitmap(this.textView.getDrawingCache());
                    this.textView.setDrawingCacheEnabled(false);
                    boolean updated = false;
                    // Only the first layer found in edit state is updated; if none is editing, a
                    // new text layer is added.
                    for (int a = 0; a < this.relativeLayout.getChildCount(); a++) {
                        try {
                            if (this.relativeLayout.getChildAt(a) instanceof ColorLayerView
                                    && ((ColorLayerView) this.relativeLayout.getChildAt(a)).isEditing()) {
                                updated = true;
                                ((ColorLayerView) this.relativeLayout.getChildAt(a)).setEdit(false);
                                ((ColorLayerView) this.relativeLayout.getChildAt(a)).setText(this.text);
                                ((ColorLayerView) this.relativeLayout.getChildAt(a)).setColor(this.textColor);
                                ((ColorLayerView) this.relativeLayout.getChildAt(a)).setFont(this.fontPath);
                                ((ColorLayerView) this.relativeLayout.getChildAt(a)).setAlign((Integer) this.alignButton.getTag());
                                ((ColorLayerView) this.relativeLayout.getChildAt(a)).setCircle((Integer) this.textShadowButton.getTag());
                                ((ColorLayerView) this.relativeLayout.getChildAt(a)).setLayerBitmap(textBitmap, false);
                                break;
                            }
                        } catch (Exception e) {
                            Log.i("Photos to Collage", e.getMessage());
                        }
                    }
                    if (!updated) {
                        addTextLayer(textBitmap);
                    }
                } else {
                    clearEditState();
                }
            } else if (item.getItemId() == android.R.id.home) {
                clearEditState();
            }
            this.textEditLayout.setVisibility(View.GONE);
            this.editMode = 0;
            this.txtHeader.setText(getResources().getString(R.string.editor_main));
            setControlsClickable(true);
            hideKeyboard();
        } else if (this.editMode == 2) {
            // Only the action item sets the image; any other item just returns to mode 0.
            if (item.getItemId() == R.id.menu_crop) {
                this.gpuImageView.setImage(this.originalBitmap);
            }
            this.editMode = 0;
            this.txtHeader.setText(getResources().getString(R.string.editor_main));
            setControlsClickable(true);
        } else if (this.editMode == 3) {
            if (item.getItemId() == R.id.menu_crop) {
                // The action item commits the current levels as the new baseline for later
                // cancels.
                this.savedContrast = this.contrastLevel;
                this.savedSaturation = this.saturationLevel;
                this.savedHighlight = this.highlightLevel;
                this.savedShadow = this.shadowLevel;
                this.savedSharpen = this.sharpenLevel;
                this.savedTemperature = this.temperatureLevel;
                this.savedVignette = this.vignetteLevel;
            } else {
                // Any other item, such as home, cancels: the committed levels are restored and the
                // filters rebuilt.
                this.contrastLevel = this.savedContrast;
                this.saturationLevel = this.savedSaturation;
                this.highlightLevel = this.savedHighlight;
                this.shadowLevel = this.savedShadow;
                this.sharpenLevel = this.savedSharpen;
                this.temperatureLevel = this.savedTemperature;
                this.vignetteLevel = this.savedVignette;
                applyFilters();
            }
            this.bottomScroll.setVisibility(View.VISIBLE);
            this.editorRecycler.setVisibility(View.VISIBLE);
            this.bottomBar.setVisibility(View.GONE);
            this.relativeLayout3.setVisibility(View.GONE);
            this.editMode = 0;
            this.adjustMode = 0;
            this.txtHeader.setText(getResources().getString(R.string.editor_main));
            setControlsClickable(true);
        }
        this.menuItem.setIcon(this.saveIcon);
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Exactly one of the two items is visible: the loader while toolbarReady is true, the save
        // item otherwise.
        menu.findItem(R.id.menu_crop).setVisible(!this.toolbarReady);
        menu.findItem(R.id.menu_loader).setVisible(this.toolbarReady);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 102:
                // On grant the save is retried and now passes the permission check; a denial ends
                // silently with nothing saved.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkPermissionAndSave();
                    return;
                }
                return;
            default:
                // Request codes other than 102 go to the superclass's handling.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                return;
        }
    }
}
