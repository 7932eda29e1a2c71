/*
 * Typed references to the detail page's banner container, toolbar title, image, save button and
 * toolbar. ActivityHpBiaoQingBaoDetailBindingImpl assigns them once, in this constructor, and the
 * page reads them through its binding.
 */
package com.example.module_hzd_host.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_hp_biao_qing_bao_detail: the views that carry ids.
 */
public abstract class ActivityHpBiaoQingBaoDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final TextView customsTbTitle;

  @NonNull
  public final ImageView detailImg;

  @NonNull
  public final Button detailSaveBt;

  @NonNull
  public final Toolbar returnTb;

  /**
   * The arguments follow slots 1 to 5 of the subclass's bindings array, which is the order of its
   * id map.
   */
  protected ActivityHpBiaoQingBaoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerContainer,
      TextView customsTbTitle,
      ImageView detailImg,
      Button detailSaveBt,
      Toolbar returnTb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.customsTbTitle = customsTbTitle;
    this.detailImg = detailImg;
    this.detailSaveBt = detailSaveBt;
    this.returnTb = returnTb;
  }
}
