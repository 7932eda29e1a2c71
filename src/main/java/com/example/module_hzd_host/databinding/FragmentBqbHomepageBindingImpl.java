/*
 * Creates the home page binding. sViewsWithIds gives each id'd view a slot, mapBindings fills an
 * eleven-slot array from the root, and the private constructor casts slots 1 to 10 into the base
 * class in parameter order. The layout has no variables or expressions, so setVariable refuses
 * every id, onFieldChange reports nothing, and executeBindings only clears the flag that
 * invalidateAll set.
 */
package com.example.module_hzd_host.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.module_hzd_host.R;

public class FragmentBqbHomepageBindingImpl extends FragmentBqbHomepageBinding {

    /**
     * Numbering starts at 1 because mapBindings keeps slot 0 for the root, and these numbers must
     * agree with the casts below.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivMore, 1);
        sViewsWithIds.put(R.id.ivMore2, 2);
        sViewsWithIds.put(R.id.ivTab1, 3);
        sViewsWithIds.put(R.id.ivTab2, 4);
        sViewsWithIds.put(R.id.ivTab3, 5);
        sViewsWithIds.put(R.id.ivTab4, 6);
        sViewsWithIds.put(R.id.ivTab5, 7);
        sViewsWithIds.put(R.id.rvList, 8);
        sViewsWithIds.put(R.id.rvList2, 9);
        sViewsWithIds.put(R.id.rvList3, 10);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentBqbHomepageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the root plus the ten mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private FragmentBqbHomepageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 7 must be ImageViews and slots 8 to 10 RecyclerViews; a layout with another
        // type there throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the 0x1 flag and asks for a rebind, which runs executeBindings once.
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
