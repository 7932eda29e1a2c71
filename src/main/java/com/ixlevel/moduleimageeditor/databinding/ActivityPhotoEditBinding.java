/*
 * Maps the photo-edit screen layout to typed fields. These are the editing canvases
 * (PhotoEditView, CutView, StickerView, TextStickerView, ScrawlBoardView and ZoomView), the back,
 * export, undo and redo ImageViews, an action RecyclerView and a RelativeLayout action container.
 * inflate builds the tree from the layout resource and hands it to bind, which resolves the twelve
 * children one by one and returns a binding only when all are present. The binding does no wiring
 * of its own: each field is the view instance the layout created, so listeners and state set
 * through these references act on the displayed views.
 */
package com.ixlevel.moduleimageeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevel.moduleimageeditor.R;
import com.ixlevel.moduleimageeditor.widget.PhotoEditView;
import com.ixlevel.moduleimageeditor.widget.cut.CutView;
import com.ixlevel.moduleimageeditor.widget.sticker.StickerView;
import com.ixlevel.moduleimageeditor.widget.text.TextStickerView;
import com.ixlevel.moduleimageeditor.widget.tuya.ScrawlBoardView;
import com.ixlevel.moduleimageeditor.zoom.ZoomView;

public final class ActivityPhotoEditBinding implements ViewBinding {
  /**
   * rootView is private and reached only through getRoot, which returns it typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CutView cutView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivExport;

  @NonNull
  public final ImageView ivRedo;

  @NonNull
  public final ImageView ivUndo;

  @NonNull
  public final PhotoEditView photoEditView;

  @NonNull
  public final RelativeLayout rlActionContainer;

  @NonNull
  public final RecyclerView rvActionListView;

  @NonNull
  public final StickerView stickerView;

  @NonNull
  public final TextStickerView textStickerView;

  @NonNull
  public final ScrawlBoardView tuYaBoardView;

  @NonNull
  public final ZoomView zoomView;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityPhotoEditBinding(@NonNull ConstraintLayout rootView, @NonNull CutView cutView,
      @NonNull ImageView ivBack, @NonNull ImageView ivExport, @NonNull ImageView ivRedo,
      @NonNull ImageView ivUndo, @NonNull PhotoEditView photoEditView,
      @NonNull RelativeLayout rlActionContainer, @NonNull RecyclerView rvActionListView,
      @NonNull StickerView stickerView, @NonNull TextStickerView textStickerView,
      @NonNull ScrawlBoardView tuYaBoardView, @NonNull ZoomView zoomView) {
    this.rootView = rootView;
    this.cutView = cutView;
    this.ivBack = ivBack;
    this.ivExport = ivExport;
    this.ivRedo = ivRedo;
    this.ivUndo = ivUndo;
    this.photoEditView = photoEditView;
    this.rlActionContainer = rlActionContainer;
    this.rvActionListView = rvActionListView;
    this.stickerView = stickerView;
    this.textStickerView = textStickerView;
    this.tuYaBoardView = tuYaBoardView;
    this.zoomView = zoomView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree; getRoot() must be added to a hierarchy by the caller before the
    // views are shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding the root afterwards keeps the returned view the layout's own
    // root; inflating with attach true would return the parent instead.
    View root = inflater.inflate(R.layout.activity_photo_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The twelve lookups run in field order, and each assigns id first. For a layout that lacks
    // zoomView, the first eleven succeed, the last one breaks out, and the exception names
    // R.id.zoomView.
    missingId: {
      id = R.id.cutView;
      CutView cutView = ViewBindings.findChildViewById(rootView, id);
      if (cutView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivExport;
      ImageView ivExport = ViewBindings.findChildViewById(rootView, id);
      if (ivExport == null) {
        break missingId;
      }

      id = R.id.ivRedo;
      ImageView ivRedo = ViewBindings.findChildViewById(rootView, id);
      if (ivRedo == null) {
        break missingId;
      }

      id = R.id.ivUndo;
      ImageView ivUndo = ViewBindings.findChildViewById(rootView, id);
      if (ivUndo == null) {
        break missingId;
      }

      id = R.id.photoEditView;
      PhotoEditView photoEditView = ViewBindings.findChildViewById(rootView, id);
      if (photoEditView == null) {
        break missingId;
      }

      id = R.id.rlActionContainer;
      RelativeLayout rlActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlActionContainer == null) {
        break missingId;
      }

      id = R.id.rvActionListView;
      RecyclerView rvActionListView = ViewBindings.findChildViewById(rootView, id);
      if (rvActionListView == null) {
        break missingId;
      }

      id = R.id.stickerView;
      StickerView stickerView = ViewBindings.findChildViewById(rootView, id);
      if (stickerView == null) {
        break missingId;
      }

      id = R.id.textStickerView;
      TextStickerView textStickerView = ViewBindings.findChildViewById(rootView, id);
      if (textStickerView == null) {
        break missingId;
      }

      id = R.id.tuYaBoardView;
      ScrawlBoardView tuYaBoardView = ViewBindings.findChildViewById(rootView, id);
      if (tuYaBoardView == null) {
        break missingId;
      }

      id = R.id.zoomView;
      ZoomView zoomView = ViewBindings.findChildViewById(rootView, id);
      if (zoomView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout, matching the type
      // getRoot declares.
      return new ActivityPhotoEditBinding((ConstraintLayout) rootView, cutView, ivBack, ivExport,
          ivRedo, ivUndo, photoEditView, rlActionContainer, rvActionListView, stickerView,
          textStickerView, tuYaBoardView, zoomView);
    }
    // Only reached by a break; getResourceName gives the readable name of the failed ID for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
