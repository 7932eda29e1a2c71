/*
 * View binding for item_fragmentcreation_layout: inflate builds the layout's view tree and hands
 * its root to bind, which finds the five required child views by ID and keeps them with the root.
 * Callers can either inflate a new row or bind a view that already exists. A missing child fails
 * inside bind with a NullPointerException naming that ID, so the fault shows up at binding time
 * and not at the first use of the field.
 */
package com.torvato.module_lzqcreation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvato.module_lzqcreation.R;

public final class ItemFragmentcreationLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivItemFragmentcreationImage;

  @NonNull
  public final ImageView ivToMake;

  @NonNull
  public final TextView tvNum;

  private ItemFragmentcreationLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBg, @NonNull ImageView ivIcon,
      @NonNull ImageView ivItemFragmentcreationImage, @NonNull ImageView ivToMake,
      @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivIcon = ivIcon;
    this.ivItemFragmentcreationImage = ivItemFragmentcreationImage;
    this.ivToMake = ivToMake;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmentcreationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentcreationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; parent only supplies the layout params. When
    // attachToParent is true the view is added by hand, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_fragmentcreation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentcreationLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its ID in id before searching, so when a break leaves the block, id names
    // the first view not found. For example, if ivBg is found but ivIcon is missing, id is
    // R.id.ivIcon and the message shows that resource's name.
    missingId: {
      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_item_fragmentcreation_image;
      ImageView ivItemFragmentcreationImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemFragmentcreationImage == null) {
        break missingId;
      }

      id = R.id.ivToMake;
      ImageView ivToMake = ViewBindings.findChildViewById(rootView, id);
      if (ivToMake == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemFragmentcreationLayoutBinding((ConstraintLayout) rootView, ivBg, ivIcon,
          ivItemFragmentcreationImage, ivToMake, tvNum);
    }
    // This is reached only through a break, so the name looked up is always that of a missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
