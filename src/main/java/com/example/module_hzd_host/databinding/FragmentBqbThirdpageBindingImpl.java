/*
 * Builds the third page's binding for a layout with no variables. The public constructor has
 * mapBindings fill a 17-slot array using sViewsWithIds, and the private one casts each slot into
 * the base class and schedules one pass. Because nothing is bound, setVariable and onFieldChange
 * always return false, and executeBindings only clears the dirty flag. hasPendingBindings turns
 * false after that pass and true again only through invalidateAll.
 */
package com.example.module_hzd_host.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.module_hzd_host.R;

public class FragmentBqbThirdpageBindingImpl extends FragmentBqbThirdpageBinding {

    /**
     * Maps each id to its slot in the bindings array; slot 0 is kept for the root, so numbering
     * starts at 1.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.flContainer, 1);
        sViewsWithIds.put(R.id.ivBg1, 2);
        sViewsWithIds.put(R.id.ivBg2, 3);
        sViewsWithIds.put(R.id.ivBg3, 4);
        sViewsWithIds.put(R.id.ivBg4, 5);
        sViewsWithIds.put(R.id.ivTab1, 6);
        sViewsWithIds.put(R.id.ivTab2, 7);
        sViewsWithIds.put(R.id.ivTab3, 8);
        sViewsWithIds.put(R.id.ivTab4, 9);
        sViewsWithIds.put(R.id.ivTab5, 10);
        sViewsWithIds.put(R.id.ivTab6, 11);
        sViewsWithIds.put(R.id.ivTab7, 12);
        sViewsWithIds.put(R.id.tvTxt1, 13);
        sViewsWithIds.put(R.id.tvTxt2, 14);
        sViewsWithIds.put(R.id.tvTxt3, 15);
        sViewsWithIds.put(R.id.tvTxt4, 16);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentBqbThirdpageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root plus the sixteen views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    private FragmentBqbThirdpageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 must be a FrameLayout, slots 2 to 12 ImageViews and slots 13 to 16 TextViews, or
        // the cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        ((View) bindings[0]).setTag(null);
        // Links the binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single 0x1 bit only marks that one pass is due; hasPendingBindings reports
                // it until executeBindings clears it.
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
