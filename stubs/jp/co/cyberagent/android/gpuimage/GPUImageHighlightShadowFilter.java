package jp.co.cyberagent.android.gpuimage;

/**
 * Stand-in for the GPUImage highlight/shadow filter: keeps its values, renders nothing.
 */
public class GPUImageHighlightShadowFilter extends GPUImageFilter {
    /**
     * Both values start at 0, while GPUImage's no-argument constructor sets highlights to 1.
     */
    private float highlights;
    private float shadows;

    public void setHighlights(float highlights) {
        this.highlights = highlights;
    }

    public void setShadows(float shadows) {
        this.shadows = shadows;
    }

    public float getHighlights() {
        return this.highlights;
    }

    public float getShadows() {
        return this.shadows;
    }
}
