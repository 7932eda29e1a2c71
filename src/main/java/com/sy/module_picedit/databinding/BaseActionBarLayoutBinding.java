/*
 * Gives typed access to the views of the base action bar layout. The inflate methods build the
 * view tree from the layout resource and pass it to bind. bind looks up each required child by ID
 * and throws as soon as one is absent. The root RelativeLayout is also exposed as
 * actionBarContainer, so that field and getRoot return the same view.
 */
package com.sy.module_picedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sy.module_picedit.R;

public final class BaseActionBarLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionBarContainer;

  @NonNull
  public final ImageView backClose;

  @NonNull
  public final ImageView rightImgBtn;

  @NonNull
  public final TextView rightTextBtn;

  @NonNull
  public final TextView tvActionTitle;

  private BaseActionBarLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionBarContainer, @NonNull ImageView backClose,
      @NonNull ImageView rightImgBtn, @NonNull TextView rightTextBtn,
      @NonNull TextView tvActionTitle) {
    this.rootView = rootView;
    this.actionBarContainer = actionBarContainer;
    this.backClose = backClose;
    this.rightImgBtn = rightImgBtn;
    this.rightTextBtn = rightTextBtn;
    this.tvActionTitle = tvActionTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseActionBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes from the XML have no container to resolve
    // against, and the caller must attach the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseActionBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false still lets the inflater build layout params for the root
    // from that parent, and addView then attaches it explicitly. A null parent with attachToParent
    // true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.base_action_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseActionBarLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup writes its ID into id before the null check, so breaking out leaves id naming
    // the first missing view. For example, if back_close is found but right_img_btn is not, id
    // holds R.id.right_img_btn.
    missingId: {
      // The root is used as the container without a lookup, and this cast throws
      // ClassCastException if bind is given a view that is not a RelativeLayout.
      RelativeLayout actionBarContainer = (RelativeLayout) rootView;

      id = R.id.back_close;
      ImageView backClose = ViewBindings.findChildViewById(rootView, id);
      if (backClose == null) {
        break missingId;
      }

      id = R.id.right_img_btn;
      ImageView rightImgBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightImgBtn == null) {
        break missingId;
      }

      id = R.id.right_text_btn;
      TextView rightTextBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightTextBtn == null) {
        break missingId;
      }

      id = R.id.tv_action_title;
      TextView tvActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionTitle == null) {
        break missingId;
      }

      return new BaseActionBarLayoutBinding((RelativeLayout) rootView, actionBarContainer, backClose,
          rightImgBtn, rightTextBtn, tvActionTitle);
    }
    // getResourceName turns the numeric ID into its resource name, one ending in id/right_img_btn
    // in the example above, so the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
