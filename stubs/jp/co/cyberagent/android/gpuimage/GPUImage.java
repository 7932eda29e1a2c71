/*
 * Stand-in for GPUImage (jp.co.cyberagent.android:gpuimage), a renderer that draws through OpenGL,
 * which the host lacks: it holds the view's image and renders nothing.
 */
package jp.co.cyberagent.android.gpuimage;

public class GPUImage {
    private final GPUImageView view;

    GPUImage(GPUImageView view) {
        this.view = view;
    }

    public void deleteImage() {
        view.setImage(null);
    }

    /**
     * Only redraws the view; GPUImage re-renders through OpenGL.
     */
    public void requestRender() {
        view.invalidate();
    }
}
