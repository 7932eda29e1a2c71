/*
 * Typed references to the list page's banner container, back button and two RecyclerViews.
 * ActivityHpBiaoQingBaoListMainBindingImpl's constructor fills them, and the page reads them
 * through its binding.
 */
package com.example.module_hzd_host.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for activity_hp_biao_qing_bao_list_main: the views that carry ids.
 */
public abstract class ActivityHpBiaoQingBaoListMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView listRv1;

  @NonNull
  public final RecyclerView listRv2;

  /**
   * The views arrive in bindings-array order, slots 1 to 4. The two RecyclerViews share a type, so
   * only their position tells listRv1 from listRv2.
   */
  protected ActivityHpBiaoQingBaoListMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerContainer,
      ImageView ivBack,
      RecyclerView listRv1,
      RecyclerView listRv2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.ivBack = ivBack;
    this.listRv1 = listRv1;
    this.listRv2 = listRv2;
  }
}
