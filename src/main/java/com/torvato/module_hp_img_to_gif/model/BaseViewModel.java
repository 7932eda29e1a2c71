/*
 * Holds one observable option number per screen, shared by the layout and the activity.
 */
package com.torvato.module_hp_img_to_gif.model;

import androidx.lifecycle.MutableLiveData;

/**
 * The option the user chose on a screen: the layout's clickable views set currentType and the
 * screen observes it (0: none yet).
 */
public class BaseViewModel extends com.torvato.lib_base.model.BaseViewModel {
    private final MutableLiveData<Integer> currentType = new MutableLiveData<>(0);

    public MutableLiveData<Integer> getCurrentType() {
        return currentType;
    }

    public void setCurrentType(int type) {
        // setValue must run on the main thread, and it notifies observers even when the number is
        // unchanged.
        currentType.setValue(type);
    }
}
