/*
 * Stand-in for GPUImage's GPUImageContrastFilter (an OpenGL shader): it keeps its parameters.
 */
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageContrastFilter extends GPUImageFilter {
    /**
     * Starts at 0, not GPUImage's default 1.2.
     */
    private float contrast;

    public void setContrast(float contrast) {
        this.contrast = contrast;
    }

    public float getContrast() {
        return contrast;
    }
}
