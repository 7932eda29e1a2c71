/*
 * Concrete binding for the main layout. It ties five option rows to the view model's currentType
 * LiveData and turns clicks back into setCurrentType calls. Three bits in mDirtyFlags drive
 * rebinding: 0x1 means the LiveData value changed, 0x2 means the data variable was replaced, and
 * 0x4 means a full invalidate. executeBindings takes and clears these bits, re-registers the
 * LiveData observer at local field 0, and gives each option text its highlight background and
 * selected state when its number equals the current type. Clicks on the five containers reach
 * _internalCallbackOnClick through callback objects numbered 1 to 5.
 */
package com.torvato.module_hp_img_to_gif.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvato.module_hp_img_to_gif.BR;
import com.torvato.module_hp_img_to_gif.R;
import com.torvato.module_hp_img_to_gif.model.BaseViewModel;

public class ActivityHpImgToGifMainBindingImpl extends ActivityHpImgToGifMainBinding implements com.torvato.module_hp_img_to_gif.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids take slots 11 to 16 of the bindings array. Slots 0 to 10 hold the tagged
        // views without ids, which are the mboundView fields.
        sViewsWithIds.put(R.id.return_tb, 11);
        sViewsWithIds.put(R.id.customs_tb_title, 12);
        sViewsWithIds.put(R.id.to_gif_rv, 13);
        sViewsWithIds.put(R.id.gridLayout, 14);
        sViewsWithIds.put(R.id.bannerContainer, 15);
        sViewsWithIds.put(R.id.to_gif_generate, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityHpImgToGifMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 17 passed to mapBindings is the array size and covers slots 0 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityHpImgToGifMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 reserves one observed local field, the currentType LiveData, at index 0. The
        // casts take the id slots listed in sViewsWithIds.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (androidx.gridlayout.widget.GridLayout) bindings[14]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            , (android.widget.Button) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            );
        // Each mapped view's tag is cleared once it has been captured in its field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.torvato.module_hp_img_to_gif.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.torvato.module_hp_img_to_gif.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.torvato.module_hp_img_to_gif.generated.callback.OnClickListener(this, 5);
        mCallback3 = new com.torvato.module_hp_img_to_gif.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.torvato.module_hp_img_to_gif.generated.callback.OnClickListener(this, 1);
        // The field initializer sets every dirty bit before this body runs; invalidateAll then
        // replaces them with 0x4, so the first pass binds both the listeners and the backgrounds.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment overwrites the flags rather than OR-ing into them, but 0x4
                // already forces both the listener block and the value block.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any dirty bit, including one set while a bind is in progress, counts as a pending
            // binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.data is accepted. For any other id the method returns false and stores nothing,
        // and a non-BaseViewModel value fails at the cast.
        if (BR.data == variableId) {
            setData((com.torvato.module_hp_img_to_gif.model.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable BaseViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Marking 0x2 makes the next executeBindings read the new model's currentType and move
            // the LiveData registration over to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the LiveData registered in executeBindings; no other index is tracked.
        switch (localFieldId) {
            case 0 :
                return onChangeDataCurrentType((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataCurrentType(androidx.lifecycle.MutableLiveData<java.lang.Integer> DataCurrentType, int fieldId) {
        // Only BR._all marks the binding dirty; a LiveData change arrives with that id, and other
        // field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change arriving during binding
            // sets new bits and triggers a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean dataCurrentTypeGetValue3 = false;
        com.torvato.module_hp_img_to_gif.model.BaseViewModel data = mData;
        boolean dataCurrentTypeGetValue4 = false;
        int dataCurrentTypeInt3Background = 0;
        boolean dataCurrentTypeGetValue2 = false;
        int dataCurrentTypeInt1Background = 0;
        boolean dataCurrentTypeGetValue5 = false;
        int dataCurrentTypeInt4Background = 0;
        boolean dataCurrentTypeGetValue1 = false;
        int dataCurrentTypeInt2Background = 0;
        int dataCurrentTypeInt5Background = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> dataCurrentType = null;
        java.lang.Integer dataCurrentTypeGetValue = null;

        // Any of 0x1, 0x2 or 0x4 recomputes the option states.
        if ((dirtyFlags & 0x7L) != 0) {



                if (data != null) {
                    // read data.currentType
                    dataCurrentType = data.getCurrentType();
                }
                // Switches observation to the LiveData of the current model, and with null, to
                // none. This is why a replaced model in setData is followed correctly.
                updateLiveDataRegistration(0, dataCurrentType);


                if (dataCurrentType != null) {
                    // read data.currentType.getValue()
                    dataCurrentTypeGetValue = dataCurrentType.getValue();
                }


                // read data.currentType.getValue() == 3
                dataCurrentTypeGetValue3 = (androidx.databinding.ViewDataBinding.safeUnbox(dataCurrentTypeGetValue)) == (3);
                // read data.currentType.getValue() == 1
                dataCurrentTypeGetValue4 = (androidx.databinding.ViewDataBinding.safeUnbox(dataCurrentTypeGetValue)) == (1);
                // read data.currentType.getValue() == 4
                dataCurrentTypeGetValue2 = (androidx.databinding.ViewDataBinding.safeUnbox(dataCurrentTypeGetValue)) == (4);
                // read data.currentType.getValue() == 2
                dataCurrentTypeGetValue5 = (androidx.databinding.ViewDataBinding.safeUnbox(dataCurrentTypeGetValue)) == (2);
                // read data.currentType.getValue() == 5
                dataCurrentTypeGetValue1 = (androidx.databinding.ViewDataBinding.safeUnbox(dataCurrentTypeGetValue)) == (5);
            if((dirtyFlags & 0x7L) != 0) {
                if(dataCurrentTypeGetValue3) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(dataCurrentTypeGetValue4) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(dataCurrentTypeGetValue2) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(dataCurrentTypeGetValue5) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(dataCurrentTypeGetValue1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // the selected type gets the highlighted background
                dataCurrentTypeInt3Background = ((dataCurrentTypeGetValue3) ? (R.drawable.hp_img_to_gif_yuanjiao_2) : (R.drawable.hp_img_to_gif_yuanjiao_1));
                // The same choice applies to each option: yuanjiao_2 when it matches, otherwise
                // yuanjiao_1.
                dataCurrentTypeInt1Background = ((dataCurrentTypeGetValue4) ? (R.drawable.hp_img_to_gif_yuanjiao_2) : (R.drawable.hp_img_to_gif_yuanjiao_1));
                dataCurrentTypeInt4Background = ((dataCurrentTypeGetValue2) ? (R.drawable.hp_img_to_gif_yuanjiao_2) : (R.drawable.hp_img_to_gif_yuanjiao_1));
                dataCurrentTypeInt2Background = ((dataCurrentTypeGetValue5) ? (R.drawable.hp_img_to_gif_yuanjiao_2) : (R.drawable.hp_img_to_gif_yuanjiao_1));
                dataCurrentTypeInt5Background = ((dataCurrentTypeGetValue1) ? (R.drawable.hp_img_to_gif_yuanjiao_2) : (R.drawable.hp_img_to_gif_yuanjiao_1));
        }
        // Listeners are set only on a full invalidate, such as the first bind. They read mData
        // when clicked, so replacing the model needs no new listeners.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback2);
            this.mboundView5.setOnClickListener(mCallback3);
            this.mboundView7.setOnClickListener(mCallback4);
            this.mboundView9.setOnClickListener(mCallback5);
        }
        // Container n (1, 3, 5, 7 or 9) is clicked for type (n+1)/2, and the text view n+1 shows
        // that type. For example, with currentType 3, mboundView6 gets yuanjiao_2 and is selected,
        // while the other four texts get yuanjiao_1 and are not selected.
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView10.setBackgroundResource(dataCurrentTypeInt5Background);
            this.mboundView10.setSelected(dataCurrentTypeGetValue1);
            this.mboundView2.setBackgroundResource(dataCurrentTypeInt1Background);
            this.mboundView2.setSelected(dataCurrentTypeGetValue4);
            this.mboundView4.setBackgroundResource(dataCurrentTypeInt2Background);
            this.mboundView4.setSelected(dataCurrentTypeGetValue5);
            this.mboundView6.setBackgroundResource(dataCurrentTypeInt3Background);
            this.mboundView6.setSelected(dataCurrentTypeGetValue3);
            this.mboundView8.setBackgroundResource(dataCurrentTypeInt4Background);
            this.mboundView8.setSelected(dataCurrentTypeGetValue2);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each callback in the constructor. Each case copies mData
        // into a local first so that the null check and the call use the same object. A click with
        // no model set does nothing, and ids outside 1 to 5 are ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.torvato.module_hp_img_to_gif.model.BaseViewModel data = mData;
                // data != null
                boolean dataJavaLangObjectNull = false;



                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {


                    // Setting the type changes the LiveData, which calls onFieldChange with
                    // BR._all, marks 0x1 and rebinds the highlights.
                    data.setCurrentType(1);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.torvato.module_hp_img_to_gif.model.BaseViewModel data = mData;
                // data != null
                boolean dataJavaLangObjectNull = false;



                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {


                    data.setCurrentType(2);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.torvato.module_hp_img_to_gif.model.BaseViewModel data = mData;
                // data != null
                boolean dataJavaLangObjectNull = false;



                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {


                    data.setCurrentType(3);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.torvato.module_hp_img_to_gif.model.BaseViewModel data = mData;
                // data != null
                boolean dataJavaLangObjectNull = false;



                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {


                    data.setCurrentType(4);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.torvato.module_hp_img_to_gif.model.BaseViewModel data = mData;
                // data != null
                boolean dataJavaLangObjectNull = false;



                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {


                    data.setCurrentType(5);
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
