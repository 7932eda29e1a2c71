/*
 * Wraps image_editor_item_sticker_viewpager_layout, exposing its root ConstraintLayout and the
 * RecyclerView rvStickerView found inside it. inflate creates the view tree, and bind checks that
 * rvStickerView exists before building the binding. A constructed binding therefore always holds
 * both views.
 */
package com.ixlevel.moduleimageeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevel.moduleimageeditor.R;

public final class ImageEditorItemStickerViewpagerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvStickerView;

  private ImageEditorItemStickerViewpagerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvStickerView) {
    this.rootView = rootView;
    this.rvStickerView = rvStickerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageEditorItemStickerViewpagerLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageEditorItemStickerViewpagerLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the root detached while still letting parent shape
    // its layout params. The following addView attaches it and needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.image_editor_item_sticker_viewpager_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageEditorItemStickerViewpagerLayoutBinding bind(@NonNull View rootView) {
    int id = R.id.rvStickerView;
    // The lookup searches below the root, so the layout must contain a view with id rvStickerView.
    // If it is absent, that id's resource name goes into the exception.
    RecyclerView rvStickerView = ViewBindings.findChildViewById(rootView, id);
    if (rvStickerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ImageEditorItemStickerViewpagerLayoutBinding((ConstraintLayout) rootView,
        rvStickerView);
  }
}
