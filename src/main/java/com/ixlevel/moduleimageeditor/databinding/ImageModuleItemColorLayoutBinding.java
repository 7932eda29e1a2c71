/*
 * Binds image_module_item_color_layout: its ConstraintLayout root plus three required children,
 * the CardView cvColor, the ImageView ivColorPan and the View selectStatus. The inflate overloads
 * build the view tree and pass it to bind. bind resolves every child by id before calling the
 * private constructor, so a binding is only created with all four views present.
 */
package com.ixlevel.moduleimageeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevel.moduleimageeditor.R;

public final class ImageModuleItemColorLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvColor;

  @NonNull
  public final ImageView ivColorPan;

  @NonNull
  public final View selectStatus;

  private ImageModuleItemColorLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvColor, @NonNull ImageView ivColorPan, @NonNull View selectStatus) {
    this.rootView = rootView;
    this.cvColor = cvColor;
    this.ivColorPan = ivColorPan;
    this.selectStatus = selectStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageModuleItemColorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageModuleItemColorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false in the inflater, so parent only supplies layout params. The
    // optional addView does the attaching and relies on parent being non-null.
    View root = inflater.inflate(R.layout.image_module_item_color_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageModuleItemColorLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run cvColor, then ivColorPan, then selectStatus, and id is assigned before each.
    // Breaking out therefore leaves id on the first view that came back null; for example, a
    // missing ivColorPan is reported even if selectStatus is missing too.
    missingId: {
      id = R.id.cvColor;
      CardView cvColor = ViewBindings.findChildViewById(rootView, id);
      if (cvColor == null) {
        break missingId;
      }

      id = R.id.ivColorPan;
      ImageView ivColorPan = ViewBindings.findChildViewById(rootView, id);
      if (ivColorPan == null) {
        break missingId;
      }

      id = R.id.selectStatus;
      View selectStatus = ViewBindings.findChildViewById(rootView, id);
      if (selectStatus == null) {
        break missingId;
      }

      return new ImageModuleItemColorLayoutBinding((ConstraintLayout) rootView, cvColor, ivColorPan,
          selectStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
