/*
 * Abstract binding for fragment_soutu_setting that holds the five entry views;
 * FragmentSoutuSettingBindingImpl is the concrete class the module's DataBinderMapperImpl returns.
 * Both inflate and bind go through data binding's default component and so through that mapper.
 */
package com.torvato.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvato.module_home.R;

/**
 * Base binding for fragment_soutu_setting: the five settings entries.
 */
public abstract class FragmentSoutuSettingBinding extends ViewDataBinding {
  /**
   * Each of these fields is the layout view with the matching id, and each is set once in the
   * constructor.
   */
  @NonNull
  public final TextView ivTab1;

  @NonNull
  public final TextView ivTab2;

  @NonNull
  public final TextView ivTab3;

  @NonNull
  public final TextView ivTab4;

  @NonNull
  public final TextView ivTab5;

  protected FragmentSoutuSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivTab1, TextView ivTab2, TextView ivTab3, TextView ivTab4, TextView ivTab5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTab1 = ivTab1;
    this.ivTab2 = ivTab2;
    this.ivTab3 = ivTab3;
    this.ivTab4 = ivTab4;
    this.ivTab5 = ivTab5;
  }

  @NonNull
  public static FragmentSoutuSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates fragment_soutu_setting, and attachToRoot decides whether the new root is added to
    // root.
    return ViewDataBinding.<FragmentSoutuSettingBinding>inflateInternal(inflater, R.layout.fragment_soutu_setting, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSoutuSettingBinding bind(@NonNull View view) {
    // Binds a view that is already inflated. The cast holds because the mapper returns
    // FragmentSoutuSettingBindingImpl for this layout, and the mapper throws when the view has no
    // tag or a different tag.
    return (FragmentSoutuSettingBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_soutu_setting);
  }
}
