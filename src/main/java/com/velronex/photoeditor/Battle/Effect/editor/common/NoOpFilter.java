package com.velronex.photoeditor.Battle.Effect.editor.common;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * The pass-through filter, set when no adjustment or effect is chosen.
 */
public class NoOpFilter extends GPUImageFilter {
    // The base filter shows the image unchanged.
}
