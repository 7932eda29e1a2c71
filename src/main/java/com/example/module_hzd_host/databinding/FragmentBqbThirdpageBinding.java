/*
 * Holds the third page's sixteen id'd views as final public fields: a container, four background
 * images, seven tab images and four text views. The fields are set once, in the constructor, from
 * the views FragmentBqbThirdpageBindingImpl finds. Because they are final, each keeps pointing at
 * the same view for as long as the binding lives.
 */
package com.example.module_hzd_host.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for fragment_bqb_thirdpage: the views that carry ids.
 */
public abstract class FragmentBqbThirdpageBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivBg1;

  @NonNull
  public final ImageView ivBg2;

  @NonNull
  public final ImageView ivBg3;

  @NonNull
  public final ImageView ivBg4;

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
  public final ImageView ivTab6;

  @NonNull
  public final ImageView ivTab7;

  @NonNull
  public final TextView tvTxt1;

  @NonNull
  public final TextView tvTxt2;

  @NonNull
  public final TextView tvTxt3;

  @NonNull
  public final TextView tvTxt4;

  /**
   * Arguments arrive in slot order 1 to 16 from the subclass. Several share a type, so a
   * reordering would compile yet put the wrong view in a field.
   */
  protected FragmentBqbThirdpageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer,
      ImageView ivBg1,
      ImageView ivBg2,
      ImageView ivBg3,
      ImageView ivBg4,
      ImageView ivTab1,
      ImageView ivTab2,
      ImageView ivTab3,
      ImageView ivTab4,
      ImageView ivTab5,
      ImageView ivTab6,
      ImageView ivTab7,
      TextView tvTxt1,
      TextView tvTxt2,
      TextView tvTxt3,
      TextView tvTxt4) {
    // The subclass passes 0 here, since this layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.ivBg1 = ivBg1;
    this.ivBg2 = ivBg2;
    this.ivBg3 = ivBg3;
    this.ivBg4 = ivBg4;
    this.ivTab1 = ivTab1;
    this.ivTab2 = ivTab2;
    this.ivTab3 = ivTab3;
    this.ivTab4 = ivTab4;
    this.ivTab5 = ivTab5;
    this.ivTab6 = ivTab6;
    this.ivTab7 = ivTab7;
    this.tvTxt1 = tvTxt1;
    this.tvTxt2 = tvTxt2;
    this.tvTxt3 = tvTxt3;
    this.tvTxt4 = tvTxt4;
  }
}
