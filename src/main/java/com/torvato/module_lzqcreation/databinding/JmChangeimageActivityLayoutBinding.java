/*
 * Abstract binding that holds the fifteen id-bearing views of its layout, handed in by its
 * implementation: a background ImageView, a zoomable PhotoView, six RelativeLayouts, a
 * RecyclerView and six TextViews.
 */
package com.torvato.module_lzqcreation.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import io.getstream.photoview.PhotoView;

/**
 * Base binding for jm_changeimage_activity_layout: the views that carry ids.
 */
public abstract class JmChangeimageActivityLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivJmchangeimageBg;

  /**
   * PhotoView is an ImageView that adds pinch zoom and pan.
   */
  @NonNull
  public final PhotoView ivPhotoframeImage;

  @NonNull
  public final RelativeLayout rlChangeimageAdd;

  @NonNull
  public final RelativeLayout rlChangeimageBack;

  @NonNull
  public final RelativeLayout rlJmchangeimageFg;

  @NonNull
  public final RelativeLayout rlJmchangeimageYq;

  @NonNull
  public final RelativeLayout rlJmchangeimageZz;

  @NonNull
  public final RelativeLayout rlJmchangeimageZzg;

  @NonNull
  public final RecyclerView rlcvChangeimage;

  @NonNull
  public final TextView tvChange1;

  @NonNull
  public final TextView tvChange2;

  @NonNull
  public final TextView tvChange3;

  @NonNull
  public final TextView tvChange4;

  @NonNull
  public final TextView tvChangeimageAdd;

  @NonNull
  public final TextView tvChangeimageName;

  /**
   * Views are matched by position, not by name, so an implementation must pass them in exactly
   * this order. The six RelativeLayouts and the six TextViews share types, so a swapped pair would
   * still compile and bind the wrong views.
   */
  protected JmChangeimageActivityLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivJmchangeimageBg,
      PhotoView ivPhotoframeImage,
      RelativeLayout rlChangeimageAdd,
      RelativeLayout rlChangeimageBack,
      RelativeLayout rlJmchangeimageFg,
      RelativeLayout rlJmchangeimageYq,
      RelativeLayout rlJmchangeimageZz,
      RelativeLayout rlJmchangeimageZzg,
      RecyclerView rlcvChangeimage,
      TextView tvChange1,
      TextView tvChange2,
      TextView tvChange3,
      TextView tvChange4,
      TextView tvChangeimageAdd,
      TextView tvChangeimageName) {
    // The local field count tells the base how many observable fields the implementation may
    // watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivJmchangeimageBg = ivJmchangeimageBg;
    this.ivPhotoframeImage = ivPhotoframeImage;
    this.rlChangeimageAdd = rlChangeimageAdd;
    this.rlChangeimageBack = rlChangeimageBack;
    this.rlJmchangeimageFg = rlJmchangeimageFg;
    this.rlJmchangeimageYq = rlJmchangeimageYq;
    this.rlJmchangeimageZz = rlJmchangeimageZz;
    this.rlJmchangeimageZzg = rlJmchangeimageZzg;
    this.rlcvChangeimage = rlcvChangeimage;
    this.tvChange1 = tvChange1;
    this.tvChange2 = tvChange2;
    this.tvChange3 = tvChange3;
    this.tvChange4 = tvChange4;
    this.tvChangeimageAdd = tvChangeimageAdd;
    this.tvChangeimageName = tvChangeimageName;
  }
}
