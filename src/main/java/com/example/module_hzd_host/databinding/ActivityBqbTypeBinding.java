/*
 * Holds typed references to the category page's back button, title and grid, which BqbTypeActivity
 * reaches through binding. ActivityBqbTypeBindingImpl finds the views and passes them to this
 * constructor.
 */
package com.example.module_hzd_host.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for activity_bqb_type: the views that carry ids.
 */
public abstract class ActivityBqbTypeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RecyclerView rvList;

  /**
   * _localFieldCount is the number of observed fields, which the subclass passes as 0.
   */
  protected ActivityBqbTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack,
      TextView tvTitle,
      RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.rvList = rvList;
  }
}
