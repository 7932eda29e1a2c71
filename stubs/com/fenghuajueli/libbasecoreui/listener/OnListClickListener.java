/*
 * Stand-in for the fenghuajueli base UI library's list click listener, which no registry serves.
 */
package com.fenghuajueli.libbasecoreui.listener;

public interface OnListClickListener<T> {
    void onItemClick(int position, T data);
}
