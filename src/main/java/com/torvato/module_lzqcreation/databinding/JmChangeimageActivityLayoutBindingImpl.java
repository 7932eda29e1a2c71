/*
 * Binding for the change-image screen's layout. The constructor finds each view that carries an id
 * once, passes them to the base class, then marks the binding dirty. The layout has no variables
 * and no observable fields, so setVariable and onFieldChange always decline, and executeBindings
 * only clears the dirty state. mDirtyFlags is guarded by the object's monitor and is the one piece
 * of state that invalidateAll, hasPendingBindings and executeBindings share.
 */
package com.torvato.module_lzqcreation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvato.module_lzqcreation.R;

public class JmChangeimageActivityLayoutBindingImpl extends JmChangeimageActivityLayoutBinding {

    /**
     * Maps each R.id value to its slot in the array that mapBindings fills; slot n is then cast to
     * the type at position n of the base constructor. Indices start at 1, because slot 0 holds the
     * root view that the constructor reads as bindings[0].
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivJmchangeimageBg, 1);
        sViewsWithIds.put(R.id.ivPhotoframeImage, 2);
        sViewsWithIds.put(R.id.rlChangeimageAdd, 3);
        sViewsWithIds.put(R.id.rlChangeimageBack, 4);
        sViewsWithIds.put(R.id.rlJmchangeimageFg, 5);
        sViewsWithIds.put(R.id.rlJmchangeimageYq, 6);
        sViewsWithIds.put(R.id.rlJmchangeimageZz, 7);
        sViewsWithIds.put(R.id.rlJmchangeimageZzg, 8);
        sViewsWithIds.put(R.id.rlcvChangeimage, 9);
        sViewsWithIds.put(R.id.tvChange1, 10);
        sViewsWithIds.put(R.id.tvChange2, 11);
        sViewsWithIds.put(R.id.tvChange3, 12);
        sViewsWithIds.put(R.id.tvChange4, 13);
        sViewsWithIds.put(R.id.tvChangeimageAdd, 14);
        sViewsWithIds.put(R.id.tvChangeimageName, 15);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    public JmChangeimageActivityLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array length: the 15 id slots plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private JmChangeimageActivityLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, which matches onFieldChange refusing every field. Each
        // cast must match the view in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (io.getstream.photoview.PhotoView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves one pass pending, so hasPendingBindings reports true until executeBindings has
        // run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
