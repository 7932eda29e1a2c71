/*
 * Stand-in for GPUImage's filters (OpenGL shaders): each keeps its parameters; nothing renders.
 */
package jp.co.cyberagent.android.gpuimage.filter;

/**
 * No shaders or drawing, unlike GPUImage's base filter.
 */
public class GPUImageFilter {
}
