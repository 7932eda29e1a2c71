/*
 * The concrete binding for the add-word layout. The static table places fourteen id-carrying views
 * in slots 4 to 17 of the array that mapBindings fills, while slots 1 to 3 hold the views found by
 * their binding tags. The constructor creates seven click callbacks once, and executeBindings
 * attaches them on a full rebind. _internalCallbackOnClick turns a callback number into a btType
 * or currentType on the current AddWordViewModel. Dirty flags, guarded by this object's lock,
 * record what changed between a rebind request and executeBindings.
 */
package com.example.module_hp_img_add_word.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.module_hp_img_add_word.BR;
import com.example.module_hp_img_add_word.R;
import com.example.module_hp_img_add_word.viewModel.AddWordViewModel;

/**
 * The tabs tagged binding_1 and binding_2 set btType 1 and 2; the fonts (binding_3, the default,
 * and textType2..5) set currentType 1..5.
 */
public class ActivityHpImgAddWordMainBindingImpl extends ActivityHpImgAddWordMainBinding implements com.torvato.module_hp_img_to_gif.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.etWord, 4);
        sViewsWithIds.put(R.id.imBack, 5);
        sViewsWithIds.put(R.id.ivAddPic, 6);
        sViewsWithIds.put(R.id.mDrawImage, 7);
        sViewsWithIds.put(R.id.mStickerView, 8);
        sViewsWithIds.put(R.id.tab1, 9);
        sViewsWithIds.put(R.id.tab1Rv, 10);
        sViewsWithIds.put(R.id.tab2, 11);
        sViewsWithIds.put(R.id.textColorRv, 12);
        sViewsWithIds.put(R.id.textType2, 13);
        sViewsWithIds.put(R.id.textType3, 14);
        sViewsWithIds.put(R.id.textType4, 15);
        sViewsWithIds.put(R.id.textType5, 16);
        sViewsWithIds.put(R.id.toGifGenerate, 17);
    }
    // views
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.view.View mboundView3;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener[] mCallbacks = new android.view.View.OnClickListener[8];
    /**
     * All bits stay set until the constructor's invalidateAll narrows them to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityHpImgAddWordMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 18 slots: 0 for the root, 1 to 3 for the tagged views and 4 to 17 for the id
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    private ActivityHpImgAddWordMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (com.example.module_hp_img_add_word.view.StickerView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.Button) bindings[17]
            );
        ((View) bindings[0]).setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners: 1, 2 the tabs; 3..7 the fonts
        for (int i = 1; i < mCallbacks.length; i++) {
            // Each callback is built with this binding and its number i; those numbers match the
            // sourceId values that _internalCallbackOnClick maps.
            mCallbacks[i] = new com.torvato.module_hp_img_to_gif.generated.callback.OnClickListener(this, i);
        }
        // This runs after the callbacks exist, so the scheduled rebind attaches non-null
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
        // Any other id, such as BR.viewModel, is refused with false.
        if (BR.data == variableId) {
            setData((AddWordViewModel) variable);
            return true;
        }
        return false;
    }

    public void setData(@Nullable AddWordViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            // OR-ing keeps a pending 0x2, so replacing the data before the first pass still lets
            // that pass attach the listeners.
            mDirtyFlags |= 0x1L;
        }
        // This tells observers of this binding that the data property changed.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so flags set during this pass wait
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full rebind touches the views. A data change alone (0x1) needs nothing here,
        // because clicks read mData when they happen.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallbacks[1]);
            this.mboundView2.setOnClickListener(mCallbacks[2]);
            this.mboundView3.setOnClickListener(mCallbacks[3]);
            this.textType2.setOnClickListener(mCallbacks[4]);
            this.textType3.setOnClickListener(mCallbacks[5]);
            this.textType4.setOnClickListener(mCallbacks[6]);
            this.textType5.setOnClickListener(mCallbacks[7]);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        AddWordViewModel data = mData;
        // With no data set, the click does nothing.
        if (data == null) {
            return;
        }
        // Example: sourceId 2 calls setBtType(2). sourceId 5, the textType3 listener, calls
        // setCurrentType(3), and the binding_3 font (sourceId 3) sets 1.
        if (sourceId <= 2) {
            data.setBtType(sourceId);
        } else {
            data.setCurrentType(sourceId - 2);
        }
    }
}
