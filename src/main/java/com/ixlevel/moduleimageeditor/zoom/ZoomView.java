/*
 * A plain FrameLayout that stacks its children, the photo view and the tool layers, in one shared
 * area, with no behaviour of its own.
 */
package com.ixlevel.moduleimageeditor.zoom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The editing area that holds the photo and the tools' layers above it.
 */
public class ZoomView extends FrameLayout {
    public ZoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
