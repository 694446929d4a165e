package jp.co.cyberagent.android.gpuimage;

/**
 * Stand-in for the GPUImage saturation filter: keeps its value, renders nothing.
 */
public class GPUImageSaturationFilter extends GPUImageFilter {
    /**
     * Starts at 0, while GPUImage defaults saturation to 1.
     */
    private float saturation;

    public void setSaturation(float saturation) {
        this.saturation = saturation;
    }

    public float getSaturation() {
        return this.saturation;
    }
}
