/*
 * Stand-in for GPUImage's GPUImageSaturationFilter (an OpenGL shader): it keeps its parameters.
 */
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageSaturationFilter extends GPUImageFilter {
    /**
     * Starts at 0, not GPUImage's default 1.
     */
    private float saturation;

    public void setSaturation(float saturation) {
        this.saturation = saturation;
    }

    public float getSaturation() {
        return saturation;
    }
}
