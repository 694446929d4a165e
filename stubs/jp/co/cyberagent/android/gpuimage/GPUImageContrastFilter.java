package jp.co.cyberagent.android.gpuimage;

/**
 * Stand-in for the GPUImage contrast filter: keeps its value, renders nothing.
 */
public class GPUImageContrastFilter extends GPUImageFilter {
    private float contrast;

    public void setContrast(float contrast) {
        this.contrast = contrast;
    }

    public float getContrast() {
        return this.contrast;
    }
}
