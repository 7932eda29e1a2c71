/*
 * Binds the module_picedit_item_tool_shape layout to typed fields: a ConstraintLayout root, a
 * Material ShapeableImageView named ivThumb and a TextView named tvName. inflate produces the view
 * tree, and bind resolves the two children by ID in that order. A binding is returned only when
 * both exist; otherwise a NullPointerException carries the resource name of the first one not
 * found.
 */
package com.sy.module_picedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.sy.module_picedit.R;

public final class ModulePiceditItemToolShapeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivThumb;

  @NonNull
  public final TextView tvName;

  /**
   * Private so that each instance has passed bind's null checks.
   */
  private ModulePiceditItemToolShapeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivThumb, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivThumb = ivThumb;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePiceditItemToolShapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePiceditItemToolShapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater create suitable LayoutParams for the root without adding it;
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.module_picedit_item_tool_shape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePiceditItemToolShapeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.ivThumb;
      ShapeableImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. The root cast requires the layout's root to be a
      // ConstraintLayout.
      return new ModulePiceditItemToolShapeBinding((ConstraintLayout) rootView, ivThumb, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
