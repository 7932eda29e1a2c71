/*
 * Stand-in for GPUImage's view, a renderer that draws through OpenGL, which the host lacks: it
 * shows its image plainly and keeps its filter; capture() gives the image it shows.
 */
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class GPUImageView extends ImageView {
    private final GPUImage gpuImage = new GPUImage(this);
    private GPUImageFilter filter;
    private Bitmap image;

    public GPUImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_XY);
    }

    public GPUImage getGPUImage() {
        return gpuImage;
    }

    public void setImage(Bitmap bitmap) {
        image = bitmap;
        setImageBitmap(bitmap);
    }

    public GPUImageFilter getFilter() {
        return filter;
    }

    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
        // Only stores the filter; GPUImageView draws through it.
        invalidate();
    }

    public void requestRender() {
        invalidate();
    }

    public Bitmap capture() {
        // The last image set, unfiltered, with no InterruptedException, unlike
        // GPUImageView.capture().
        return image;
    }
}
