package jp.co.cyberagent.android.gpuimage;

/**
 * Stand-in for the GPUImage white balance filter: keeps its value, renders nothing.
 */
public class GPUImageWhiteBalanceFilter extends GPUImageFilter {
    /**
     * Starts at 0, while GPUImage defaults the temperature to 5000.
     */
    private float temperature;

    public void setTemperature(float temperature) {
        this.temperature = temperature;
    }

    public float getTemperature() {
        return this.temperature;
    }
}
