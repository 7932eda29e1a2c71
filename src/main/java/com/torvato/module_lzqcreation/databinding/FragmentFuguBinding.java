/*
 * Abstract binding that holds the one id-bearing view of its layout, a RecyclerView, which its
 * implementation finds and passes in.
 */
package com.torvato.module_lzqcreation.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for fragment_fugu: the views that carry ids.
 */
public abstract class FragmentFuguBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rlcvFragmentMore;

  protected FragmentFuguBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rlcvFragmentMore) {
    super(_bindingComponent, _root, _localFieldCount);
    // Final and set once here, so it never changes for the binding's lifetime.
    this.rlcvFragmentMore = rlcvFragmentMore;
  }
}
