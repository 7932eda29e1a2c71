/*
 * Keeps two integer LiveData values, each created on its first get and started at 0, so observers
 * of either see 0 until a setter runs.
 */
package com.example.module_hp_img_add_word.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class AddWordViewModel extends ViewModel {
    private MutableLiveData<Integer> currentType;
    private MutableLiveData<Integer> btType;


    public MutableLiveData<Integer> getCurrentType() {
        if (currentType == null) {
            currentType = new MutableLiveData<>();
            currentType.setValue(0);
        }
        return currentType;
    }

    /**
     * Precondition: getCurrentType must have run first, since this setter uses the field without
     * creating it; setBtType needs getBtType in the same way.
     */
    public void setCurrentType(int currentType) {
        this.currentType.setValue(currentType);
    }

    public MutableLiveData<Integer> getBtType() {
        if (btType == null) {
            btType = new MutableLiveData<>();
            btType.setValue(0);
        }
        return btType;
    }

    public void setBtType(int btType) {
        this.btType.setValue(btType);
    }
}
