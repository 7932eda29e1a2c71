/*
 * Declares the fields that the generated Impl fills: one final reference per view, set once in the
 * constructor and never reassigned. The Impl finds the views with mapBindings and passes them here
 * in a fixed order, which must follow the parameter list exactly. The base ViewDataBinding
 * receives the binding component, the root and the count of observable local fields.
 */
package com.torvato.module_lzqcreation.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for jm_creationbiaoqing_activity_layout: the views that carry ids.
 */
public abstract class JmCreationbiaoqingActivityLayoutBinding extends ViewDataBinding {
  /**
   * Each field is typed as the widget the layout declares, so etCreation offers EditText methods
   * without a cast.
   */
  @NonNull
  public final EditText etCreation;

  @NonNull
  public final ImageView ivJmcreationBiaoqingAdd;

  @NonNull
  public final RelativeLayout rlCreationBiaoqingBack;

  @NonNull
  public final RelativeLayout rlCreationBiaoqingBaocun;

  @NonNull
  public final RelativeLayout rlCreationtextbg;

  @NonNull
  public final TextView tvCreation;

  /**
   * Ten numbered pairs follow, viewtextN then viewtextbgN, all typed only as View, so reaching
   * widget-specific methods on them needs a cast.
   */
  @NonNull
  public final View viewtext1;

  @NonNull
  public final View viewtextbg1;

  @NonNull
  public final View viewtext2;

  @NonNull
  public final View viewtextbg2;

  @NonNull
  public final View viewtext3;

  @NonNull
  public final View viewtextbg3;

  @NonNull
  public final View viewtext4;

  @NonNull
  public final View viewtextbg4;

  @NonNull
  public final View viewtext5;

  @NonNull
  public final View viewtextbg5;

  @NonNull
  public final View viewtext6;

  @NonNull
  public final View viewtextbg6;

  @NonNull
  public final View viewtext7;

  @NonNull
  public final View viewtextbg7;

  @NonNull
  public final View viewtext8;

  @NonNull
  public final View viewtextbg8;

  @NonNull
  public final View viewtext9;

  @NonNull
  public final View viewtextbg9;

  @NonNull
  public final View viewtext10;

  @NonNull
  public final View viewtextbg10;

  /**
   * Arguments are positional. Twenty of them share the type View, so swapping, say, viewtext3 and
   * viewtextbg3 in a caller still compiles but binds each field to the other's view. The order
   * must match the Impl's slot order.
   */
  protected JmCreationbiaoqingActivityLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etCreation,
      ImageView ivJmcreationBiaoqingAdd,
      RelativeLayout rlCreationBiaoqingBack,
      RelativeLayout rlCreationBiaoqingBaocun,
      RelativeLayout rlCreationtextbg,
      TextView tvCreation,
      View viewtext1,
      View viewtextbg1,
      View viewtext2,
      View viewtextbg2,
      View viewtext3,
      View viewtextbg3,
      View viewtext4,
      View viewtextbg4,
      View viewtext5,
      View viewtextbg5,
      View viewtext6,
      View viewtextbg6,
      View viewtext7,
      View viewtextbg7,
      View viewtext8,
      View viewtextbg8,
      View viewtext9,
      View viewtextbg9,
      View viewtext10,
      View viewtextbg10) {
    // Runs first, as Java requires, so the base binding exists before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.etCreation = etCreation;
    this.ivJmcreationBiaoqingAdd = ivJmcreationBiaoqingAdd;
    this.rlCreationBiaoqingBack = rlCreationBiaoqingBack;
    this.rlCreationBiaoqingBaocun = rlCreationBiaoqingBaocun;
    this.rlCreationtextbg = rlCreationtextbg;
    this.tvCreation = tvCreation;
    this.viewtext1 = viewtext1;
    this.viewtextbg1 = viewtextbg1;
    this.viewtext2 = viewtext2;
    this.viewtextbg2 = viewtextbg2;
    this.viewtext3 = viewtext3;
    this.viewtextbg3 = viewtextbg3;
    this.viewtext4 = viewtext4;
    this.viewtextbg4 = viewtextbg4;
    this.viewtext5 = viewtext5;
    this.viewtextbg5 = viewtextbg5;
    this.viewtext6 = viewtext6;
    this.viewtextbg6 = viewtextbg6;
    this.viewtext7 = viewtext7;
    this.viewtextbg7 = viewtextbg7;
    this.viewtext8 = viewtext8;
    this.viewtextbg8 = viewtextbg8;
    this.viewtext9 = viewtext9;
    this.viewtextbg9 = viewtextbg9;
    this.viewtext10 = viewtext10;
    this.viewtextbg10 = viewtextbg10;
  }
}
