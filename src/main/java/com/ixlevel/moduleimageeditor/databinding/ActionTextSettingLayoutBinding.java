/*
 * Binds the text-settings layout, a ConstraintLayout holding a colour RecyclerView, an alpha
 * SeekBar and a TextView, to typed fields. Both inflate overloads end in bind, which checks
 * rvColorListView, sbAlpha and tvAlpha in that order and throws on the first absent one, naming
 * it. The fields are final and set once in the private constructor, so a binding always refers to
 * the views found at bind time.
 */
package com.ixlevel.moduleimageeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevel.moduleimageeditor.R;

public final class ActionTextSettingLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvColorListView;

  @NonNull
  public final SeekBar sbAlpha;

  @NonNull
  public final TextView tvAlpha;

  private ActionTextSettingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvColorListView, @NonNull SeekBar sbAlpha, @NonNull TextView tvAlpha) {
    this.rootView = rootView;
    this.rvColorListView = rvColorListView;
    this.sbAlpha = sbAlpha;
    this.tvAlpha = tvAlpha;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionTextSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no parent LayoutParams to be applied
    // through, and the tree is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionTextSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.action_text_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionTextSettingLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.rvColorListView;
      RecyclerView rvColorListView = ViewBindings.findChildViewById(rootView, id);
      if (rvColorListView == null) {
        break missingId;
      }

      id = R.id.sbAlpha;
      SeekBar sbAlpha = ViewBindings.findChildViewById(rootView, id);
      if (sbAlpha == null) {
        break missingId;
      }

      id = R.id.tvAlpha;
      TextView tvAlpha = ViewBindings.findChildViewById(rootView, id);
      if (tvAlpha == null) {
        break missingId;
      }

      return new ActionTextSettingLayoutBinding((ConstraintLayout) rootView, rvColorListView,
          sbAlpha, tvAlpha);
    }
    // id here is the ID whose lookup returned null, because each step assigns id before searching
    // and breaks right after a failed search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
