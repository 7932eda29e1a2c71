/*
 * Stand-in for GPUImage's GPUImageSharpenFilter (an OpenGL shader): it keeps its parameters.
 */
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageSharpenFilter extends GPUImageFilter {
    private float sharpness;

    public void setSharpness(float sharpness) {
        // Only stores it; GPUImage also passes it to the shader.
        this.sharpness = sharpness;
    }

    public float getSharpness() {
        return sharpness;
    }
}
