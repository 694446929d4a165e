package jp.co.cyberagent.android.gpuimage;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the GPUImage filter group: keeps its filters in order, renders nothing.
 */
public class GPUImageFilterGroup extends GPUImageFilter {
    private final List<GPUImageFilter> filters = new ArrayList<>();

    public void addFilter(GPUImageFilter filter) {
        // A null filter is added to the list too, unlike GPUImage's group, which skips a null
        // filter.
        this.filters.add(filter);
    }

    public List<GPUImageFilter> getFilters() {
        return this.filters;
    }
}
