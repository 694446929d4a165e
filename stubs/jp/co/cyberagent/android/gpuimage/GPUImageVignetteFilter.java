/*
 * Holds the center, color, start and end passed to its constructor and returns each one unchanged
 * from its getter.
 */
package jp.co.cyberagent.android.gpuimage;

import android.graphics.PointF;

/**
 * Stand-in for the GPUImage vignette filter: keeps its values, renders nothing.
 */
public class GPUImageVignetteFilter extends GPUImageFilter {
    private final PointF center;
    private final float[] color;
    private final float start;
    private final float end;

    public GPUImageVignetteFilter(PointF center, float[] color, float start, float end) {
        this.center = center;
        this.color = color;
        this.start = start;
        this.end = end;
    }

    public PointF getCenter() {
        return this.center;
    }

    public float[] getColor() {
        return this.color;
    }

    public float getStart() {
        return this.start;
    }

    public float getEnd() {
        return this.end;
    }
}
