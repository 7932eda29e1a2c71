/*
 * Concrete binding behind JmCreationbiaoqingActivityLayoutBinding. Its constructor runs
 * mapBindings over the inflated tree, casts each view it finds, passes all 26 to the base fields,
 * then requests a first binding pass. With no variables or observable fields, the rest only tracks
 * a dirty state: invalidateAll sets it and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reads it, all under the object's own lock.
 */
package com.torvato.module_lzqcreation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvato.module_lzqcreation.R;

public class JmCreationbiaoqingActivityLayoutBindingImpl extends JmCreationbiaoqingActivityLayoutBinding {

    /**
     * These slot numbers fix the cast order below. After the six named views the pairs interleave:
     * viewtextN sits at 5 + 2N and viewtextbgN at 6 + 2N, so viewtext1 is 7, viewtextbg1 is 8 and
     * viewtextbg10 is 26.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.etCreation, 1);
        sViewsWithIds.put(R.id.ivJmcreationBiaoqingAdd, 2);
        sViewsWithIds.put(R.id.rlCreationBiaoqingBack, 3);
        sViewsWithIds.put(R.id.rlCreationBiaoqingBaocun, 4);
        sViewsWithIds.put(R.id.rlCreationtextbg, 5);
        sViewsWithIds.put(R.id.tvCreation, 6);
        sViewsWithIds.put(R.id.viewtext1, 7);
        sViewsWithIds.put(R.id.viewtextbg1, 8);
        sViewsWithIds.put(R.id.viewtext2, 9);
        sViewsWithIds.put(R.id.viewtextbg2, 10);
        sViewsWithIds.put(R.id.viewtext3, 11);
        sViewsWithIds.put(R.id.viewtextbg3, 12);
        sViewsWithIds.put(R.id.viewtext4, 13);
        sViewsWithIds.put(R.id.viewtextbg4, 14);
        sViewsWithIds.put(R.id.viewtext5, 15);
        sViewsWithIds.put(R.id.viewtextbg5, 16);
        sViewsWithIds.put(R.id.viewtext6, 17);
        sViewsWithIds.put(R.id.viewtextbg6, 18);
        sViewsWithIds.put(R.id.viewtext7, 19);
        sViewsWithIds.put(R.id.viewtextbg7, 20);
        sViewsWithIds.put(R.id.viewtext8, 21);
        sViewsWithIds.put(R.id.viewtextbg8, 22);
        sViewsWithIds.put(R.id.viewtext9, 23);
        sViewsWithIds.put(R.id.viewtextbg9, 24);
        sViewsWithIds.put(R.id.viewtext10, 25);
        sViewsWithIds.put(R.id.viewtextbg10, 26);
    }
    /**
     * All-ones only until the constructor's invalidateAll replaces it with 0x1; any non-zero value
     * counts as pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public JmCreationbiaoqingActivityLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 slots: the 26 mapped ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, null, sViewsWithIds));
    }
    private JmCreationbiaoqingActivityLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because onFieldChange handles no fields. A cast that does not
        // match the layout's view throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[26]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs last, after the fields and the root tag are in place, so the scheduled pass acts on
        // a fully built binding.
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
        // Every variable id is refused, so a caller that sets a variable learns from the false
        // result that nothing was bound.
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
