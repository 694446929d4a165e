package jp.co.cyberagent.android.gpuimage;

/**
 * Stand-in for the GPUImage base filter (an OpenGL shader): renders nothing.
 */
public class GPUImageFilter {
}
