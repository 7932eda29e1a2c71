/*
 * Gives callers typed access to the back button and the list. ActivityMoreBqbBindingImpl finds
 * both views and passes them to this constructor, which stores them in final fields and hands the
 * root to ViewDataBinding.
 */
package com.example.module_hzd_host.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for activity_more_bqb: the views that carry ids.
 */
public abstract class ActivityMoreBqbBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvList;

  protected ActivityMoreBqbBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack,
      RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rvList = rvList;
  }
}
