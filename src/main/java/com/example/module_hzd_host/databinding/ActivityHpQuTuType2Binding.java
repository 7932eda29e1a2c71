/*
 * Holds the add-text page's banner container, back button, text field and image, plus the data
 * variable typed as the BaseViewModel from the img-to-gif module. setData is left to a subclass.
 * getData returns mData as it stands, which is null until something assigns it.
 */
package com.example.module_hzd_host.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torvato.module_hp_img_to_gif.model.BaseViewModel;

/**
 * Base binding for activity_hp_qu_tu_type2: the views that carry ids and the BaseViewModel
 * variable whose currentType the clickable views set.
 */
public abstract class ActivityHpQuTuType2Binding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final EditText quTuEt1;

  @NonNull
  public final ImageView quTuIv1;

  @Bindable
  protected BaseViewModel mData;

  /**
   * The view arguments must follow the order of these parameters, since the two ImageViews share a
   * type and only their position tells ivBack from quTuIv1.
   */
  protected ActivityHpQuTuType2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerContainer, ImageView ivBack, EditText quTuEt1, ImageView quTuIv1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.ivBack = ivBack;
    this.quTuEt1 = quTuEt1;
    this.quTuIv1 = quTuIv1;
  }

  public abstract void setData(@Nullable BaseViewModel data);

  @Nullable
  public BaseViewModel getData() {
    return mData;
  }
}
