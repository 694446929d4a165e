package jp.co.cyberagent.android.gpuimage;

/**
 * Stand-in for the GPUImage highlight/shadow filter: keeps its values, renders nothing.
 */
public class n extends GPUImageFilter {
    private float highlights;
    private float shadows;

    public void a(float highlights) {
        this.highlights = highlights;
    }

    public void b(float shadows) {
        this.shadows = shadows;
    }

    public float getHighlights() {
        return this.highlights;
    }

    public float getShadows() {
        return this.shadows;
    }
}
