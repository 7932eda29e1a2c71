/*
 * Stand-in for the fenghuajueli photo picker's result listener.
 */
package com.fenghuajueli.lib_pictureselect.interfaces;

import com.fenghuajueli.lib_pictureselect.entity.SelectMediaEntity;

import java.util.ArrayList;

public interface OnSelectResultListener {
    void onResult(ArrayList<SelectMediaEntity> result);
}
