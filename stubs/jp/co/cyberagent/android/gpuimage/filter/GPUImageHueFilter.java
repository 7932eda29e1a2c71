/*
 * Stand-in for GPUImage's GPUImageHueFilter (an OpenGL shader): it keeps its parameters.
 */
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageHueFilter extends GPUImageFilter {
    /**
     * Starts at 0, not GPUImage's default 90.
     */
    private float hue;

    public void setHue(float hue) {
        this.hue = hue;
    }

    public float getHue() {
        return hue;
    }
}
