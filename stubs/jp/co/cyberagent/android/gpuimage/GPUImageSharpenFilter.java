package jp.co.cyberagent.android.gpuimage;

/**
 * Stand-in for the GPUImage sharpen filter: keeps its value, renders nothing.
 */
public class GPUImageSharpenFilter extends GPUImageFilter {
    private float sharpness;

    public void setSharpness(float sharpness) {
        this.sharpness = sharpness;
    }

    public float getSharpness() {
        return this.sharpness;
    }
}
