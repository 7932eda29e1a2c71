/*
 * Stand-in for GPUImage's GPUImageGammaFilter (an OpenGL shader): it keeps its parameters.
 */
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageGammaFilter extends GPUImageFilter {
    /**
     * Starts at 0, not GPUImage's default 1.2.
     */
    private float gamma;

    public void setGamma(float gamma) {
        this.gamma = gamma;
    }

    public float getGamma() {
        return gamma;
    }
}
