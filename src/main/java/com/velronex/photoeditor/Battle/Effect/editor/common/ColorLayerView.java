/*
 * Holds a bitmap plus its centre, scale, rotation and mirror, and rebuilds one matrix from them on
 * every draw and hit test, so the picture, the corner handles and the touch targets always agree.
 * In onTouchEvent, a down picks delete, flip, rotate/scale or drag by where it lands; moves update
 * the state and redraw, and any other action ends the gesture. Focus, set through setFocusable,
 * gates both the frame and all touch handling. The text, colour, font, align, circle and edit
 * values are stored for callers but never drawn here.
 */
package com.velronex.photoeditor.Battle.Effect.editor.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * One layer on the editor canvas: a bitmap drawn about its centre with its own scale, rotation
 * and mirror. While focused it shows a frame and handles at the corners: delete (top left), flip
 * (top right), rotate/scale (bottom right) and, on colour-editable layers, edit (bottom left).
 */
public class ColorLayerView extends View {
    private static final int DELETE = 0;
    private static final int FLIP = 1;
    private static final int ROTATE = 2;
    private static final int EDIT = 3;
    /**
     * Indexed by the handle constants: red is delete, blue flip, green rotate and yellow edit. The
     * same indices are corner numbers in the array from updateMatrix.
     */
    private static final int[] HANDLE_COLORS = {Color.RED, Color.BLUE, Color.GREEN, Color.YELLOW};
    private static final int TOUCH_NONE = 0;
    private static final int TOUCH_DRAG = 1;
    private static final int TOUCH_ROTATE = 2;

    /**
     * Fixed at construction; when false, the edit handle is neither drawn nor hit.
     */
    private final boolean colorEditable;
    private final Matrix matrix = new Matrix();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 12 dp in pixels, used as both the drawn radius and the hit distance, so a touch counts only
     * on the visible dot; at density 2 that is 24 px.
     */
    private final float handleRadius;
    private Bitmap bitmap;
    /**
     * True while setLayerBitmap has asked for centring before the view had a width; onSizeChanged
     * consumes it.
     */
    private boolean placePending;
    private float centerX;
    private float centerY;
    /**
     * Scale and rotation apply about the centre, with the rotation in degrees and clockwise on
     * screen.
     */
    private float scale = 1.0f;
    private float rotation;
    private boolean mirrored;
    /**
     * Gesture state: lastX and lastY hold the previous touch for drag deltas. The start values
     * freeze the state at a rotate-handle down, so each move is measured from the gesture's start
     * instead of adding up.
     */
    private int touchMode = TOUCH_NONE;
    private float lastX;
    private float lastY;
    private float startDistance;
    private float startAngle;
    private float startScale;
    private float startRotation;
    private String text = "";
    private String color = "";
    private String font = "";
    /**
     * Defaults to 1, centre, in getAlign's codes.
     */
    private int align = 1;
    private int circle = 0;
    private boolean edit;

    public ColorLayerView(Context context, boolean colorEditable) {
        super(context);
        this.colorEditable = colorEditable;
        this.handleRadius = DimensionUtils.dpToPx(context, 12.0f);
        this.framePaint.setStyle(Paint.Style.STROKE);
        this.framePaint.setStrokeWidth(DimensionUtils.dpToPx(context, 1.0f));
        this.framePaint.setColor(Color.WHITE);
    }

    /**
     * Sets the picture. place = true centres it on the canvas at its own size, unrotated and not
     * mirrored; false keeps the position, scale, rotation and mirror.
     */
    public void setLayerBitmap(Bitmap bitmap, boolean place) {
        this.bitmap = bitmap;
        if (place) {
            this.scale = 1.0f;
            this.rotation = 0.0f;
            this.mirrored = false;
            // Before the first layout the view has no size yet, so centring waits for it.
            this.placePending = this.getWidth() == 0;
            // With a width of 0 these are 0 until onSizeChanged replaces them.
            this.centerX = this.getWidth() / 2.0f;
            this.centerY = this.getHeight() / 2.0f;
        }
        this.invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only a pending placement recentres; later size changes leave a placed layer where it is.
        if (this.placePending) {
            this.placePending = false;
            this.centerX = w / 2.0f;
            this.centerY = h / 2.0f;
        }
    }

    /**
     * The frame and handles show the focus, so they are redrawn when it changes.
     */
    @Override
    public void setFocusable(boolean focusable) {
        super.setFocusable(focusable);
        this.invalidate();
    }

    // Rebuilds the matrix and returns the content box's corners: top left, top right, bottom
    // right, bottom left. The mirror is applied after, so the handles keep their corners.
    private float[] updateMatrix() {
        // Translate, scale, rotate, translate, so the bitmap pivots about its own middle. Example:
        // a 200x100 bitmap at scale 2, rotation 90 and centre (500,400) maps its top left (0,0) to
        // (-100,-50), then (-200,-100), then rotated to (100,-200), then (600,200).
        float w = this.bitmap.getWidth();
        float h = this.bitmap.getHeight();
        this.matrix.setTranslate(-w / 2.0f, -h / 2.0f);
        this.matrix.postScale(this.scale, this.scale);
        this.matrix.postRotate(this.rotation);
        this.matrix.postTranslate(this.centerX, this.centerY);
        float[] corners = {0.0f, 0.0f, w, 0.0f, w, h, 0.0f, h};
        this.matrix.mapPoints(corners);
        if (this.mirrored) {
            // Pre-scaling flips the bitmap about its own middle before every other step, so it
            // mirrors in place and the box stays where it was.
            this.matrix.preScale(-1.0f, 1.0f, w / 2.0f, h / 2.0f);
        }
        return corners;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (this.bitmap == null) {
            return;
        }
        // Rebuilt on each draw because drags and gestures change only the fields, never the matrix
        // itself.
        float[] c = this.updateMatrix();
        canvas.drawBitmap(this.bitmap, this.matrix, this.paint);
        if (this.isFocusable()) {
            for (int i = 0; i < 4; i++) {
                // Wraps from corner 3 back to 0 to close the frame.
                int next = (i + 1) % 4;
                canvas.drawLine(c[2 * i], c[2 * i + 1], c[2 * next], c[2 * next + 1], this.framePaint);
            }
            for (int i = 0; i < 4; i++) {
                // The edit handle at corner 3 is skipped unless the layer is colour-editable.
                if (i != EDIT || this.colorEditable) {
                    this.handlePaint.setColor(HANDLE_COLORS[i]);
                    canvas.drawCircle(c[2 * i], c[2 * i + 1], this.handleRadius, this.handlePaint);
                }
            }
        }
    }

    /**
     * Measures the screen-space distance from the touch to the handle's corner, using the same
     * corner array as onDraw.
     */
    private boolean isOnHandle(int handle, int x, int y) {
        if (this.bitmap == null) {
            return false;
        }
        float[] c = this.updateMatrix();
        return Math.hypot(x - c[2 * handle], y - c[2 * handle + 1]) <= this.handleRadius;
    }

    public boolean isOnDeleteControl(int x, int y) {
        return this.isOnHandle(DELETE, x, y);
    }

    public boolean isOnRotateControl(int x, int y) {
        return this.isOnHandle(ROTATE, x, y);
    }

    public boolean isOnFlipControl(int x, int y) {
        return this.isOnHandle(FLIP, x, y);
    }

    public boolean isOnEditControl(int x, int y) {
        return this.colorEditable && this.isOnHandle(EDIT, x, y);
    }

    /**
     * The bounds of the drawn content in the view's coordinates.
     */
    public Rect getContentRect() {
        Rect rect = new Rect();
        // An empty rect when there is no bitmap, so contains is false.
        if (this.bitmap != null) {
            this.updateMatrix();
            RectF bounds = new RectF(0.0f, 0.0f, this.bitmap.getWidth(), this.bitmap.getHeight());
            // mapRect gives the axis-aligned box around the rotated picture. At 45 degrees this
            // box is larger than the picture, so a drag can start on a corner area outside it.
            this.matrix.mapRect(bounds);
            bounds.roundOut(rect);
        }
        return rect;
    }

    private float distanceFromCenter(float x, float y) {
        return (float) Math.hypot(x - this.centerX, y - this.centerY);
    }

    private float angleFromCenter(float x, float y) {
        // Degrees from -180 to 180, measured clockwise from the +x axis in screen coordinates.
        return (float) Math.toDegrees(Math.atan2(y - this.centerY, x - this.centerX));
    }

    /**
     * While focused: delete and flip act on down, the rotate handle turns and scales about the
     * centre, and the content is dragged. Touches elsewhere are not consumed.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Unfocused layers return false so the touch can reach the views beneath.
        if (!this.isFocusable() || this.bitmap == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Handles are tested before the content box, in the order delete, flip, rotate;
                // where dots overlap on a small layer, the earlier one wins.
                if (this.isOnDeleteControl((int) x, (int) y)) {
                    ((ViewGroup) this.getParent()).removeView(this);
                    return true;
                } else if (this.isOnFlipControl((int) x, (int) y)) {
                    this.mirrored = !this.mirrored;
                    this.invalidate();
                    return true;
                } else if (this.isOnRotateControl((int) x, (int) y)) {
                    // The start values are frozen here so that ACTION_MOVE computes ratios and
                    // differences from them.
                    this.touchMode = TOUCH_ROTATE;
                    this.startDistance = this.distanceFromCenter(x, y);
                    this.startAngle = this.angleFromCenter(x, y);
                    this.startScale = this.scale;
                    this.startRotation = this.rotation;
                } else if (this.getContentRect().contains((int) x, (int) y)) {
                    this.touchMode = TOUCH_DRAG;
                } else {
                    // Not consumed, so Android sends the rest of this gesture elsewhere.
                    return false;
                }
                this.lastX = x;
                this.lastY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (this.touchMode == TOUCH_ROTATE) {
                    // Example: a down 100 px from the centre at scale 1, dragged out to 150 px,
                    // gives scale 1.5. Moving the angle from 45 to 135 degrees adds 90 to the
                    // start rotation. Crossing the -180/180 seam of atan2 jumps the raw angle by
                    // 360, which draws the same.
                    this.scale = this.startScale * this.distanceFromCenter(x, y) / this.startDistance;
                    this.rotation = this.startRotation + this.angleFromCenter(x, y) - this.startAngle;
                } else if (this.touchMode == TOUCH_DRAG) {
                    // A drag shifts the centre by the finger's movement since the previous event.
                    this.centerX += x - this.lastX;
                    this.centerY += y - this.lastY;
                }
                this.lastX = x;
                this.lastY = y;
                this.invalidate();
                return true;
            default:
                // Up, cancel and any other action end the gesture.
                this.touchMode = TOUCH_NONE;
                return true;
        }
    }

    /**
     * Tints the picture with the colour, keeping its alpha.
     */
    public void setColor(int color) {
        // The filter stays on the shared paint for every later draw until it is replaced.
        this.paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        this.invalidate();
    }

    public float getCenterX() {
        return this.centerX;
    }

    public float getCenterY() {
        return this.centerY;
    }

    public float getLayerScale() {
        return this.scale;
    }

    public float getLayerRotation() {
        return this.rotation;
    }

    public boolean isMirrored() {
        return this.mirrored;
    }

    public boolean isColorEditable() {
        return this.colorEditable;
    }

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * The text layer's colour string; the picture is tinted by setColor(int) only.
     */
    public String getColor() {
        return this.color;
    }

    /**
     * Java picks this overload over setColor(int) when a String is passed; it only stores the
     * string and does not redraw.
     */
    public void setColor(String color) {
        this.color = color;
    }

    public String getFont() {
        return this.font;
    }

    public void setFont(String font) {
        this.font = font;
    }

    /**
     * 1 centre, 2 left, 3 right.
     */
    public int getAlign() {
        return this.align;
    }

    public void setAlign(int align) {
        this.align = align;
    }

    /**
     * The text shadow: 0 off, 1 on.
     */
    public int getCircle() {
        return this.circle;
    }

    public void setCircle(int circle) {
        this.circle = circle;
    }

    public boolean isEditing() {
        return this.edit;
    }

    /**
     * Stored only; this view reads it back nowhere except isEditing.
     */
    public void setEdit(boolean edit) {
        this.edit = edit;
    }
}
