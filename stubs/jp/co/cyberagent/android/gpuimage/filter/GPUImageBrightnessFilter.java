/*
 * Stand-in for GPUImage's GPUImageBrightnessFilter (an OpenGL shader): it keeps its parameters.
 */
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageBrightnessFilter extends GPUImageFilter {
    private float brightness;

    public void setBrightness(float brightness) {
        // Only stores it; GPUImage also passes it to the shader.
        this.brightness = brightness;
    }

    public float getBrightness() {
        return brightness;
    }
}
