/*
 * Binds the picture-edit fragment layout, whose root is a NestedScrollView, to typed fields for
 * its sixteen child views. Both inflate overloads inflate the layout and pass the root to bind.
 * bind looks up each child by ID in a fixed order and hands all of them to the private
 * constructor, so no instance exists with a field left unset. If any child is missing, bind throws
 * a NullPointerException naming that ID instead of returning. Callers show the view from getRoot
 * and reach the children through the public fields.
 */
package com.sy.module_picedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sy.module_picedit.R;
import com.sy.module_picedit.innerborder.ShapeableImageView;
import com.sy.module_picedit.mvp.widget.MyActionBar;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

public final class ModulePiceditFragmentBinding implements ViewBinding {
  /**
   * Kept private and final; callers can reach it only through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnCrop;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final FrameLayout flEditContainer;

  /**
   * groupDefaultBar and groupEditBar are ConstraintLayout Flow helpers, and bind requires both to
   * be present like any other view.
   */
  @NonNull
  public final Flow groupDefaultBar;

  @NonNull
  public final Flow groupEditBar;

  /**
   * This is the module's own ShapeableImageView class, not the Material one used by the item
   * bindings.
   */
  @NonNull
  public final ShapeableImageView ivBorder;

  @NonNull
  public final ImageView ivMirrorHorizontal;

  @NonNull
  public final ImageView ivMirrorVertical;

  @NonNull
  public final ImageView ivPhotoFrame;

  /**
   * If the view under this ID has another type, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final GPUImageView ivPicture;

  @NonNull
  public final MyActionBar myActionBar;

  @NonNull
  public final RecyclerView rclTool;

  @NonNull
  public final RecyclerView rclToolBarTitle;

  @NonNull
  public final SeekBar seekBar;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ModulePiceditFragmentBinding(@NonNull NestedScrollView rootView, @NonNull Button btnAdd,
      @NonNull Button btnCancel, @NonNull Button btnCrop, @NonNull Button btnOk,
      @NonNull FrameLayout flEditContainer, @NonNull Flow groupDefaultBar,
      @NonNull Flow groupEditBar, @NonNull ShapeableImageView ivBorder,
      @NonNull ImageView ivMirrorHorizontal, @NonNull ImageView ivMirrorVertical,
      @NonNull ImageView ivPhotoFrame, @NonNull GPUImageView ivPicture,
      @NonNull MyActionBar myActionBar, @NonNull RecyclerView rclTool,
      @NonNull RecyclerView rclToolBarTitle, @NonNull SeekBar seekBar) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnCancel = btnCancel;
    this.btnCrop = btnCrop;
    this.btnOk = btnOk;
    this.flEditContainer = flEditContainer;
    this.groupDefaultBar = groupDefaultBar;
    this.groupEditBar = groupEditBar;
    this.ivBorder = ivBorder;
    this.ivMirrorHorizontal = ivMirrorHorizontal;
    this.ivMirrorVertical = ivMirrorVertical;
    this.ivPhotoFrame = ivPhotoFrame;
    this.ivPicture = ivPicture;
    this.myActionBar = myActionBar;
    this.rclTool = rclTool;
    this.rclToolBarTitle = rclToolBarTitle;
    this.seekBar = seekBar;
  }

  /**
   * Returns the same NestedScrollView that bind received.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the root are not resolved against any
   * parent's LayoutParams.
   */
  @NonNull
  public static ModulePiceditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so that LayoutParams for the root are generated for
   * it. When attachToParent is true, addView does the attaching here, and either way the views are
   * bound before returning.
   */
  @NonNull
  public static ModulePiceditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching, so the returned View is the layout root rather
    // than parent; bind needs the root.
    View root = inflater.inflate(R.layout.module_picedit_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated view tree of this layout. The cast of rootView to
   * NestedScrollView throws ClassCastException if the tree has a root of another type.
   */
  @NonNull
  public static ModulePiceditFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    // A break leaves this labeled block, skips the return and reaches the throw below with id set
    // to the view that was not found. Example: if btnAdd and btnCancel are found but btnCrop is
    // not, id is R.id.btnCrop and the message ends with a resource name of the form
    // package:id/btnCrop.
    missingId: {
      id = R.id.btnAdd;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnCrop;
      Button btnCrop = ViewBindings.findChildViewById(rootView, id);
      if (btnCrop == null) {
        break missingId;
      }

      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.flEditContainer;
      FrameLayout flEditContainer = ViewBindings.findChildViewById(rootView, id);
      if (flEditContainer == null) {
        break missingId;
      }

      id = R.id.groupDefaultBar;
      Flow groupDefaultBar = ViewBindings.findChildViewById(rootView, id);
      if (groupDefaultBar == null) {
        break missingId;
      }

      id = R.id.groupEditBar;
      Flow groupEditBar = ViewBindings.findChildViewById(rootView, id);
      if (groupEditBar == null) {
        break missingId;
      }

      id = R.id.ivBorder;
      ShapeableImageView ivBorder = ViewBindings.findChildViewById(rootView, id);
      if (ivBorder == null) {
        break missingId;
      }

      id = R.id.ivMirrorHorizontal;
      ImageView ivMirrorHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (ivMirrorHorizontal == null) {
        break missingId;
      }

      id = R.id.ivMirrorVertical;
      ImageView ivMirrorVertical = ViewBindings.findChildViewById(rootView, id);
      if (ivMirrorVertical == null) {
        break missingId;
      }

      id = R.id.ivPhotoFrame;
      ImageView ivPhotoFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoFrame == null) {
        break missingId;
      }

      id = R.id.ivPicture;
      GPUImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.myActionBar;
      MyActionBar myActionBar = ViewBindings.findChildViewById(rootView, id);
      if (myActionBar == null) {
        break missingId;
      }

      id = R.id.rclTool;
      RecyclerView rclTool = ViewBindings.findChildViewById(rootView, id);
      if (rclTool == null) {
        break missingId;
      }

      id = R.id.rclToolBarTitle;
      RecyclerView rclToolBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (rclToolBarTitle == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null, so every @NonNull field is
      // filled.
      return new ModulePiceditFragmentBinding((NestedScrollView) rootView, btnAdd, btnCancel,
          btnCrop, btnOk, flEditContainer, groupDefaultBar, groupEditBar, ivBorder,
          ivMirrorHorizontal, ivMirrorVertical, ivPhotoFrame, ivPicture, myActionBar, rclTool,
          rclToolBarTitle, seekBar);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
