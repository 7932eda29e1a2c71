/*
 * Binds the required children of image_editor_item_filter_layout, whose root is a
 * ConstraintLayout, to final fields: a ShapeableImageView cover, a name TextView and a
 * selection-status View. inflate produces the root view and hands it to bind. bind resolves each
 * child by id and either returns a filled binding or throws, naming the view it could not find.
 */
package com.ixlevel.moduleimageeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevel.moduleimageeditor.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ImageEditorItemFilterLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final TextView tvFilterName;

  @NonNull
  public final View vSelectStatus;

  private ImageEditorItemFilterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivCover, @NonNull TextView tvFilterName,
      @NonNull View vSelectStatus) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvFilterName = tvFilterName;
    this.vSelectStatus = vSelectStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageEditorItemFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageEditorItemFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can derive layout params for the root; it is not
    // attached here. When attachToParent is true, the parent must not be null for addView to run.
    View root = inflater.inflate(R.layout.image_editor_item_filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageEditorItemFilterLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // ivCover, tvFilterName and vSelectStatus are looked up in that order. The first null breaks
    // out with id still set to that view, so only the first absent view is reported.
    missingId: {
      id = R.id.ivCover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tvFilterName;
      TextView tvFilterName = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterName == null) {
        break missingId;
      }

      id = R.id.vSelectStatus;
      View vSelectStatus = ViewBindings.findChildViewById(rootView, id);
      if (vSelectStatus == null) {
        break missingId;
      }

      return new ImageEditorItemFilterLayoutBinding((ConstraintLayout) rootView, ivCover,
          tvFilterName, vSelectStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
