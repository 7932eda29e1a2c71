/*
 * Stand-in for GPUImage's GPUImageVignetteFilter (an OpenGL shader): it keeps its parameters.
 */
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageVignetteFilter extends GPUImageFilter {
    /**
     * Starts at 0, not GPUImage's default 0.3.
     */
    private float vignetteStart;

    public void setVignetteStart(float vignetteStart) {
        this.vignetteStart = vignetteStart;
    }

    public float getVignetteStart() {
        return vignetteStart;
    }
}
