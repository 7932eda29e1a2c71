/*
 * Maps the filter-settings layout to typed fields: a MagicIndicator tab strip, a RecyclerView and
 * a TextView under a ConstraintLayout root. Either inflate overload builds the view tree and
 * routes it through bind. bind looks up each child in turn and stops at the first one it cannot
 * find. The one-argument inflate creates a detached tree that the caller must add to a hierarchy
 * itself.
 */
package com.ixlevel.moduleimageeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevel.moduleimageeditor.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActionFilterSettingLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator filterTabView;

  @NonNull
  public final RecyclerView rvCutDataView;

  @NonNull
  public final TextView tvOriginImg;

  private ActionFilterSettingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator filterTabView, @NonNull RecyclerView rvCutDataView,
      @NonNull TextView tvOriginImg) {
    this.rootView = rootView;
    this.filterTabView = filterTabView;
    this.rvCutDataView = rvCutDataView;
    this.tvOriginImg = tvOriginImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionFilterSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionFilterSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.action_filter_setting_layout, parent, false);
    // The root is added here, after inflating with attach false, so the binding wraps the layout's
    // root rather than the parent that an attaching inflate would return.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionFilterSettingLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup overwrites id before searching. If the search for tvOriginImg fails after the
    // first two succeed, the break leaves id equal to R.id.tvOriginImg, and the thrown message
    // names that view.
    missingId: {
      id = R.id.filterTabView;
      MagicIndicator filterTabView = ViewBindings.findChildViewById(rootView, id);
      if (filterTabView == null) {
        break missingId;
      }

      id = R.id.rvCutDataView;
      RecyclerView rvCutDataView = ViewBindings.findChildViewById(rootView, id);
      if (rvCutDataView == null) {
        break missingId;
      }

      id = R.id.tvOriginImg;
      TextView tvOriginImg = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginImg == null) {
        break missingId;
      }

      // All three lookups succeeded by this point; the root is cast to ConstraintLayout, so bind
      // requires a root of that type.
      return new ActionFilterSettingLayoutBinding((ConstraintLayout) rootView, filterTabView,
          rvCutDataView, tvOriginImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
