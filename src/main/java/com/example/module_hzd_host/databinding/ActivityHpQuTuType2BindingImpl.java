/*
 * Wires the layout's three tagged views to one click handler that passes a click id to the
 * BaseViewModel set as data. The constructor collects the views through mapBindings, creates one
 * listener per id and calls invalidateAll. ViewDataBinding then runs executeBindings, which
 * attaches the listeners only when bit 0x2 is set. setData only stores the model and sets bit 0x1,
 * because the handler reads mData when the click happens, not when binding. mDirtyFlags is shared
 * between setData, invalidateAll and executeBindings, and is only touched under the instance lock.
 */
package com.example.module_hzd_host.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.module_hzd_host.BR;
import com.example.module_hzd_host.R;
import com.torvato.module_hp_img_to_gif.model.BaseViewModel;

/**
 * The views tagged binding_1 (pick an image), binding_2 (generate) and binding_3 (save) set
 * currentType to 1, 2 and 3 on click.
 */
public class ActivityHpQuTuType2BindingImpl extends ActivityHpQuTuType2Binding implements com.torvato.module_hp_img_to_gif.generated.callback.OnClickListener.Listener {

    /**
     * Slots for the views found by id, 4 to 7. Slot 0 is the root and slots 1 to 3 are the tagged
     * views, so the array mapBindings fills has 8 entries.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bannerContainer, 4);
        sViewsWithIds.put(R.id.ivBack, 5);
        sViewsWithIds.put(R.id.qu_tu_et1, 6);
        sViewsWithIds.put(R.id.qu_tu_iv1, 7);
    }
    // views
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.view.View mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to 0x2 before the
     * first pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityHpQuTuType2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ActivityHpQuTuType2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super constructor takes the id'd views in slot order 4 to 7. If the layout has a
        // view of another type in one of these slots, the cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[7]
            );
        ((View) bindings[0]).setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.torvato.module_hp_img_to_gif.generated.callback.OnClickListener(this, 1);
        // mCallback1 to mCallback3 carry ids 1 to 3, which come back as sourceId in
        // _internalCallbackOnClick, so one handler serves all three views.
        mCallback2 = new com.torvato.module_hp_img_to_gif.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.torvato.module_hp_img_to_gif.generated.callback.OnClickListener(this, 3);
        // Sets bit 0x2 for the first pass; without it the three views would never get their click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1: data replaced, 0x2: full rebind (reattaches the click listeners).
                mDirtyFlags = 0x2L;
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
        // Any other variable id returns false, and a value that isn't a BaseViewModel throws
        // ClassCastException.
        if (BR.data == variableId) {
            setData((BaseViewModel) variable);
            return true;
        }
        return false;
    }

    public void setData(@Nullable BaseViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a flag set while this pass runs is kept
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        BaseViewModel data = mData;
        // With no data set, the click does nothing.
        if (data != null) {
            data.setCurrentType(sourceId);
        }
    }
}
