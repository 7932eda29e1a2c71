/*
 * Exposes the paint-settings layout as typed fields: two ImageViews, a colour RecyclerView, a
 * pen-size SeekBar and two TextViews under a ConstraintLayout root. inflate builds the tree from
 * the layout resource and delegates to bind. bind resolves the six children in field order and
 * throws on the first one it cannot find. Nothing else is set up here, so listeners and adapters
 * are left to the caller.
 */
package com.ixlevel.moduleimageeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevel.moduleimageeditor.R;

public final class ActionPaintSettingLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEraser;

  @NonNull
  public final ImageView ivPenSize;

  @NonNull
  public final RecyclerView rvColorListView;

  @NonNull
  public final SeekBar sbPenSize;

  @NonNull
  public final TextView tvPenColor;

  @NonNull
  public final TextView tvPenSize;

  private ActionPaintSettingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEraser, @NonNull ImageView ivPenSize,
      @NonNull RecyclerView rvColorListView, @NonNull SeekBar sbPenSize,
      @NonNull TextView tvPenColor, @NonNull TextView tvPenSize) {
    this.rootView = rootView;
    this.ivEraser = ivEraser;
    this.ivPenSize = ivPenSize;
    this.rvColorListView = rvColorListView;
    this.sbPenSize = sbPenSize;
    this.tvPenColor = tvPenColor;
    this.tvPenSize = tvPenSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionPaintSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a tree with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionPaintSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.action_paint_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionPaintSettingLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets every failed lookup exit through one break to a single throw.
    // Because the six checks run in order, a layout lacking both ivPenSize and tvPenSize reports
    // ivPenSize.
    missingId: {
      id = R.id.ivEraser;
      ImageView ivEraser = ViewBindings.findChildViewById(rootView, id);
      if (ivEraser == null) {
        break missingId;
      }

      id = R.id.ivPenSize;
      ImageView ivPenSize = ViewBindings.findChildViewById(rootView, id);
      if (ivPenSize == null) {
        break missingId;
      }

      id = R.id.rvColorListView;
      RecyclerView rvColorListView = ViewBindings.findChildViewById(rootView, id);
      if (rvColorListView == null) {
        break missingId;
      }

      id = R.id.sbPenSize;
      SeekBar sbPenSize = ViewBindings.findChildViewById(rootView, id);
      if (sbPenSize == null) {
        break missingId;
      }

      id = R.id.tvPenColor;
      TextView tvPenColor = ViewBindings.findChildViewById(rootView, id);
      if (tvPenColor == null) {
        break missingId;
      }

      id = R.id.tvPenSize;
      TextView tvPenSize = ViewBindings.findChildViewById(rootView, id);
      if (tvPenSize == null) {
        break missingId;
      }

      // The cast to ConstraintLayout succeeds only if the layout's top element is one.
      return new ActionPaintSettingLayoutBinding((ConstraintLayout) rootView, ivEraser, ivPenSize,
          rvColorListView, sbPenSize, tvPenColor, tvPenSize);
    }
    // getResourceName turns the numeric id into its qualified resource name, so the message reads
    // as the view's ID rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
