/*
 * Stand-in for GPUImage's GPUImageColorInvertFilter (an OpenGL shader): it keeps its parameters.
 */
package jp.co.cyberagent.android.gpuimage.filter;

/**
 * Inverts nothing, unlike GPUImage's shader.
 */
public class GPUImageColorInvertFilter extends GPUImageFilter {
}
