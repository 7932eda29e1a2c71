/*
 * Typed handle for the main activity layout. It holds final references to the views that carry ids
 * and a bindable BaseViewModel, and it offers static inflate and bind factories that pass through
 * ViewDataBinding. A concrete subclass supplies setData and the work of copying values into views.
 */
package com.torvato.module_hp_img_to_gif.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.gridlayout.widget.GridLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torvato.module_hp_img_to_gif.R;
import com.torvato.module_hp_img_to_gif.model.BaseViewModel;

public abstract class ActivityHpImgToGifMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final TextView customsTbTitle;

  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final Toolbar returnTb;

  @NonNull
  public final Button toGifGenerate;

  @NonNull
  public final RecyclerView toGifRv;

  /**
   * The current view model, assigned by the subclass's setData and returned by getData. It may be
   * null until a model is set.
   */
  @Bindable
  protected BaseViewModel mData;

  /**
   * _localFieldCount is the number of observable fields the base class tracks for change
   * callbacks. The view arguments are stored as they are passed in.
   */
  protected ActivityHpImgToGifMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerContainer, TextView customsTbTitle, GridLayout gridLayout, Toolbar returnTb,
      Button toGifGenerate, RecyclerView toGifRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.customsTbTitle = customsTbTitle;
    this.gridLayout = gridLayout;
    this.returnTb = returnTb;
    this.toGifGenerate = toGifGenerate;
    this.toGifRv = toGifRv;
  }

  /**
   * Implementations store the model and schedule a rebind so the views reflect it.
   */
  public abstract void setData(@Nullable BaseViewModel data);

  @Nullable
  public BaseViewModel getData() {
    return mData;
  }

  @NonNull
  public static ActivityHpImgToGifMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHpImgToGifMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root when attachToRoot is true and returns the
    // binding attached to the inflated views.
    return ViewDataBinding.<ActivityHpImgToGifMainBinding>inflateInternal(inflater, R.layout.activity_hp_img_to_gif_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHpImgToGifMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHpImgToGifMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place getRoot() in a
    // window or container.
    return ViewDataBinding.<ActivityHpImgToGifMainBinding>inflateInternal(inflater, R.layout.activity_hp_img_to_gif_main, null, false, component);
  }

  public static ActivityHpImgToGifMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHpImgToGifMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an already inflated instance of this layout; the result is cast
    // to this binding type.
    return (ActivityHpImgToGifMainBinding)bind(component, view, R.layout.activity_hp_img_to_gif_main);
  }
}
