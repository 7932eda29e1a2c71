/*
 * Exposes the home page's ten id'd views as final public fields: two more buttons, five tab images
 * and three lists. FragmentBqbHomepageBindingImpl finds them and passes them in this constructor's
 * parameter order, so its casts must follow the same order. The local field count goes to
 * ViewDataBinding unchanged.
 */
package com.example.module_hzd_host.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for fragment_bqb_homepage: the views that carry ids.
 */
public abstract class FragmentBqbHomepageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivMore2;

  @NonNull
  public final ImageView ivTab1;

  @NonNull
  public final ImageView ivTab2;

  @NonNull
  public final ImageView ivTab3;

  @NonNull
  public final ImageView ivTab4;

  @NonNull
  public final ImageView ivTab5;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvList2;

  @NonNull
  public final RecyclerView rvList3;

  /**
   * Each argument lands in the field of the same name. Swapping two ImageView arguments would
   * still compile but would swap the views silently.
   */
  protected FragmentBqbHomepageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMore,
      ImageView ivMore2,
      ImageView ivTab1,
      ImageView ivTab2,
      ImageView ivTab3,
      ImageView ivTab4,
      ImageView ivTab5,
      RecyclerView rvList,
      RecyclerView rvList2,
      RecyclerView rvList3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMore = ivMore;
    this.ivMore2 = ivMore2;
    this.ivTab1 = ivTab1;
    this.ivTab2 = ivTab2;
    this.ivTab3 = ivTab3;
    this.ivTab4 = ivTab4;
    this.ivTab5 = ivTab5;
    this.rvList = rvList;
    this.rvList2 = rvList2;
    this.rvList3 = rvList3;
  }
}
