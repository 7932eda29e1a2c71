/*
 * Binds activity_hp_biao_qing_bao_list_main without variables. Its id map tells the data binding
 * library where each of the four views goes in the bindings array. The constructor passes the
 * views to the base class, and a single dirty flag says whether a rebind is pending.
 */
package com.example.module_hzd_host.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.module_hzd_host.R;

public class ActivityHpBiaoQingBaoListMainBindingImpl extends ActivityHpBiaoQingBaoListMainBinding {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bannerContainer, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        // list_rv1 and list_rv2 take slots 3 and 4, which the constructor casts into listRv1 and
        // listRv2 in that order.
        sViewsWithIds.put(R.id.list_rv1, 3);
        sViewsWithIds.put(R.id.list_rv2, 4);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityHpBiaoQingBaoListMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ActivityHpBiaoQingBaoListMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one flag bit is used, because there are no variables whose changes would
                // need separate bits.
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
        // There is nothing to evaluate. Clearing the flag under the lock makes hasPendingBindings
        // false for every thread.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
