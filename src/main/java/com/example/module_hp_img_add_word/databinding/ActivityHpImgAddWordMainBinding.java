/*
 * Holds the fourteen id-carrying views of the add-word layout as final fields, each set once by
 * the constructor, plus the bindable mData variable. setData is left to the subclass, which stores
 * the model and schedules a rebind. getData only reads the field, and it returns null until
 * setData has run.
 */
package com.example.module_hp_img_add_word.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.example.module_hp_img_add_word.view.StickerView;
import com.example.module_hp_img_add_word.viewModel.AddWordViewModel;

/**
 * Base binding for activity_hp_img_add_word_main: the views that carry ids and the
 * AddWordViewModel variable whose btType (the tabs) and currentType (the fonts) the options set.
 */
public abstract class ActivityHpImgAddWordMainBinding extends ViewDataBinding {
  @NonNull
  public final EditText etWord;

  @NonNull
  public final ImageView imBack;

  @NonNull
  public final TextView ivAddPic;

  @NonNull
  public final FrameLayout mDrawImage;

  @NonNull
  public final StickerView mStickerView;

  @NonNull
  public final LinearLayout tab1;

  @NonNull
  public final RecyclerView tab1Rv;

  @NonNull
  public final LinearLayout tab2;

  @NonNull
  public final RecyclerView textColorRv;

  @NonNull
  public final TextView textType2;

  @NonNull
  public final TextView textType3;

  @NonNull
  public final TextView textType4;

  @NonNull
  public final TextView textType5;

  @NonNull
  public final Button toGifGenerate;

  @Bindable
  protected AddWordViewModel mData;

  /**
   * The view arguments match the subclass's bindings slots 4 to 17 in order, and the subclass
   * passes 0 as the local field count.
   */
  protected ActivityHpImgAddWordMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etWord,
      ImageView imBack,
      TextView ivAddPic,
      FrameLayout mDrawImage,
      StickerView mStickerView,
      LinearLayout tab1,
      RecyclerView tab1Rv,
      LinearLayout tab2,
      RecyclerView textColorRv,
      TextView textType2,
      TextView textType3,
      TextView textType4,
      TextView textType5,
      Button toGifGenerate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etWord = etWord;
    this.imBack = imBack;
    this.ivAddPic = ivAddPic;
    this.mDrawImage = mDrawImage;
    this.mStickerView = mStickerView;
    this.tab1 = tab1;
    this.tab1Rv = tab1Rv;
    this.tab2 = tab2;
    this.textColorRv = textColorRv;
    this.textType2 = textType2;
    this.textType3 = textType3;
    this.textType4 = textType4;
    this.textType5 = textType5;
    this.toGifGenerate = toGifGenerate;
  }

  /**
   * The Impl's version stores the model, sets dirty bit 0x1 and requests a rebind.
   */
  public abstract void setData(@Nullable AddWordViewModel data);

  @Nullable
  public AddWordViewModel getData() {
    // This returns the stored reference and builds nothing.
    return mData;
  }
}
