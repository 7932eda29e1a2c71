/*
 * Stand-in for the fenghuajueli photo picker's result listener.
 */
package com.fenghuajueli.lib_pictureselect.interfaces;

public interface OnSelectResultListener<T> {
    void onResult(T result);
}
