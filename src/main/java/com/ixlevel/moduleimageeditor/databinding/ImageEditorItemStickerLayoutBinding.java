/*
 * Binds the single required ImageView, ivCover, of image_editor_item_sticker_layout and keeps its
 * ConstraintLayout root for getRoot. With only one child, bind skips the labelled block and checks
 * the lookup directly.
 */
package com.ixlevel.moduleimageeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevel.moduleimageeditor.R;

public final class ImageEditorItemStickerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCover;

  private ImageEditorItemStickerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCover) {
    this.rootView = rootView;
    this.ivCover = ivCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageEditorItemStickerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageEditorItemStickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout params but not attached. addView below
    // attaches it only when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.image_editor_item_sticker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageEditorItemStickerLayoutBinding bind(@NonNull View rootView) {
    int id = R.id.ivCover;
    ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
    if (ivCover == null) {
      // getResourceName turns the numeric id into its resource name, so the NullPointerException
      // message names ivCover.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ImageEditorItemStickerLayoutBinding((ConstraintLayout) rootView, ivCover);
  }
}
