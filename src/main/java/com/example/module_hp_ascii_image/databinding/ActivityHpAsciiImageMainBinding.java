/*
 * Holds final references to the six id-carrying views of this layout, each set once by the
 * constructor from views the subclass has already found. The layout has no variables, so callers
 * only read these fields.
 */
package com.example.module_hp_ascii_image.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import io.getstream.photoview.PhotoView;

/**
 * Base binding for activity_hp_ascii_image_main: the views that carry ids.
 */
public abstract class ActivityHpAsciiImageMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final PhotoView hdImage;

  @NonNull
  public final Button imageConvertBt;

  @NonNull
  public final Toolbar returnTb;

  @NonNull
  public final Button saveBt;

  @NonNull
  public final Button selectFileBt;

  /**
   * The view arguments arrive in the order of the subclass's bindings slots 1 to 6, which is also
   * the order of the fields.
   */
  protected ActivityHpAsciiImageMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerContainer,
      PhotoView hdImage,
      Button imageConvertBt,
      Toolbar returnTb,
      Button saveBt,
      Button selectFileBt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.hdImage = hdImage;
    this.imageConvertBt = imageConvertBt;
    this.returnTb = returnTb;
    this.saveBt = saveBt;
    this.selectFileBt = selectFileBt;
  }
}
