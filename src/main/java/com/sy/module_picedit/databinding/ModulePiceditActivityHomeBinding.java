/*
 * Gives typed access to the home activity layout, whose root is a FragmentContainerView. inflate
 * builds the view and passes it to bind, which only casts the root because no child views are
 * looked up. container and getRoot refer to the same view.
 */
package com.sy.module_picedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.sy.module_picedit.R;

public final class ModulePiceditActivityHomeBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView container;

  private ModulePiceditActivityHomeBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePiceditActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePiceditActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_picedit_activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePiceditActivityHomeBinding bind(@NonNull View rootView) {
    // There are no child lookups here to fail on a null root, so the null check is explicit and
    // reports the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FragmentContainerView throws ClassCastException here.
    FragmentContainerView container = (FragmentContainerView) rootView;

    return new ModulePiceditActivityHomeBinding((FragmentContainerView) rootView, container);
  }
}
