/*
 * The concrete binding for the sketch layout. A static table gives each view id a slot in the
 * array that mapBindings fills from the root's view tree, and the constructor passes slots 1 to 6
 * to the base class. There are no variables, so the dirty flags only mark the single initial
 * rebind, which executeBindings clears.
 */
package com.example.module_hp_ascii_image.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.module_hp_ascii_image.R;

public class ActivityHpSketchImageMainBindingImpl extends ActivityHpSketchImageMainBinding {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 belongs to the root, so ids begin at slot 1.
        sViewsWithIds.put(R.id.bannerContainer, 1);
        sViewsWithIds.put(R.id.hd_image, 2);
        sViewsWithIds.put(R.id.image_convert_bt, 3);
        sViewsWithIds.put(R.id.returnTb, 4);
        sViewsWithIds.put(R.id.save_bt, 5);
        sViewsWithIds.put(R.id.select_file_bt, 6);
    }
    /**
     * All bits stay set until invalidateAll narrows them to 0x1, and hasPendingBindings is true
     * throughout.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityHpSketchImageMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the number of slots: the root plus six id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ActivityHpSketchImageMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (io.getstream.photoview.PhotoView) bindings[2]
            , (android.widget.Button) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Called after every field is set, so the first rebind sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is only touched under this object's lock.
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
        // No variables exist in this layout, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing here causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, clearing the flags completes the pass.
            mDirtyFlags = 0;
        }
    }
}
