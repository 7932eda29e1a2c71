/*
 * Keeps a linear list of bitmaps as the undo history, with current as the index of the one shown.
 * setPhoto resets the list, apply pushes a step after current, and undo and redo only move current
 * and redisplay. photoRect and viewToPhoto let the tool layers turn their view coordinates into
 * photo pixels, so that their drawOnto results can be handed back to apply.
 */
package com.ixlevel.moduleimageeditor.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the photo being edited and holds its edit history: each applied edit is a step that undo
 * takes back and redo brings again.
 */
public class PhotoEditView extends AppCompatImageView {
    private final List<Bitmap> history = new ArrayList<>();
    /**
     * Index into history of the displayed step; it is -1 only while the history is empty, so
     * getPhoto and photoRect need setPhoto to have been called first.
     */
    private int current = -1;

    public PhotoEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    /** Starts the history with the original photo. */
    public void setPhoto(Bitmap photo) {
        history.clear();
        current = -1;
        apply(photo);
    }

    /** The photo with all current steps. */
    public Bitmap getPhoto() {
        return history.get(current);
    }

    /** Adds a step; the steps undone before it are dropped. */
    public void apply(Bitmap edited) {
        // Drops the redo tail: with five steps and current at 2, indices 3 and 4 are removed
        // before the new step becomes index 3.
        history.subList(current + 1, history.size()).clear();
        history.add(edited);
        current++;
        setImageBitmap(edited);
    }

    /** Shows a bitmap without adding a step (a tool's preview). */
    public void preview(Bitmap bitmap) {
        setImageBitmap(bitmap);
    }

    public boolean undo() {
        // Index 0 is the original photo, so undo never goes below it.
        if (current <= 0) return false;
        setImageBitmap(history.get(--current));
        return true;
    }

    public boolean redo() {
        if (current >= history.size() - 1) return false;
        setImageBitmap(history.get(++current));
        return true;
    }

    /** Where the photo is drawn, in this view's coordinates. */
    public RectF photoRect() {
        RectF rect = new RectF(0, 0, getPhoto().getWidth(), getPhoto().getHeight());
        // The image matrix holds the FIT_CENTER scale and offset within the padded content area,
        // which is why padding is added after. For example, a 2000x1000 photo in a 1080x1080 view
        // with no padding maps to 0,270,1080,810.
        getImageMatrix().mapRect(rect);
        rect.offset(getPaddingLeft(), getPaddingTop());
        return rect;
    }

    /** Maps this view's coordinates onto the photo's pixels. */
    public Matrix viewToPhoto() {
        RectF shown = photoRect();
        Matrix matrix = new Matrix();
        // FILL scales x and y independently, so the shown rect maps exactly onto the bitmap
        // bounds; in the example above, view point 540,540 becomes photo pixel 1000,500.
        matrix.setRectToRect(shown, new RectF(0, 0, getPhoto().getWidth(), getPhoto().getHeight()), Matrix.ScaleToFit.FILL);
        return matrix;
    }
}
