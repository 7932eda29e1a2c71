/*
 * Stand-in for GPUImage's GPUImageGrayscaleFilter (an OpenGL shader): it keeps its parameters.
 */
package jp.co.cyberagent.android.gpuimage.filter;

/**
 * Greys nothing, unlike GPUImage's shader.
 */
public class GPUImageGrayscaleFilter extends GPUImageFilter {
}
