package jp.co.cyberagent.android.gpuimage;

/**
 * Stand-in for the GPUImage contrast filter: keeps its value, renders nothing.
 */
public class m extends GPUImageFilter {
    private float contrast;

    public void a(float contrast) {
        this.contrast = contrast;
    }

    public float getContrast() {
        return this.contrast;
    }
}
