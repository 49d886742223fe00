/*
 * Holds the eight child views of the image_dialog_view_mc layout and its RelativeLayout root, one
 * final field each. inflate builds the view tree and passes it to bind. bind resolves each id in
 * order and either returns a fully populated instance or throws with the name of the first id it
 * could not find. One field, ivDialogView, has the project's own PeldavikTouchImageView type, so
 * the layout must declare that class under that id.
 */
package com.peldavik.qiscusmultichannel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.qiscusmultichannel.R;
import com.peldavik.qiscusmultichannel.ui.chat.image.PeldavikTouchImageView;

public final class ImageDialogViewMcBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot; bind casts the root to RelativeLayout before storing it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton ibDialogView;

  /**
   * Bound from R.id.info_panel; this field, progressBar and toolbarPhotoView all use underscored
   * ids that differ in form from their field names.
   */
  @NonNull
  public final LinearLayout infoPanel;

  @NonNull
  public final PeldavikTouchImageView ivDialogView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbarPhotoView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvSender;

  /**
   * Private, so every instance comes from bind after all eight lookups have succeeded.
   */
  private ImageDialogViewMcBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton ibDialogView, @NonNull LinearLayout infoPanel,
      @NonNull PeldavikTouchImageView ivDialogView, @NonNull ProgressBar progressBar,
      @NonNull Toolbar toolbarPhotoView, @NonNull TextView tvDate, @NonNull TextView tvDescription,
      @NonNull TextView tvSender) {
    this.rootView = rootView;
    this.ibDialogView = ibDialogView;
    this.infoPanel = infoPanel;
    this.ivDialogView = ivDialogView;
    this.progressBar = progressBar;
    this.toolbarPhotoView = toolbarPhotoView;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvSender = tvSender;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageDialogViewMcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageDialogViewMcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies LayoutParams
    // and the returned view is the dialog root, not the parent.
    View root = inflater.inflate(R.layout.image_dialog_view_mc, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageDialogViewMcBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Lookups run in field order and the first null breaks out, so with both tvDate and tvSender
    // missing only tvDate is named.
    missingId: {
      id = R.id.ibDialogView;
      ImageButton ibDialogView = ViewBindings.findChildViewById(rootView, id);
      if (ibDialogView == null) {
        break missingId;
      }

      id = R.id.info_panel;
      LinearLayout infoPanel = ViewBindings.findChildViewById(rootView, id);
      if (infoPanel == null) {
        break missingId;
      }

      id = R.id.ivDialogView;
      // The assignment casts the found view to PeldavikTouchImageView. A view of another class under
      // this id throws ClassCastException here instead of breaking out.
      PeldavikTouchImageView ivDialogView = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar_photo_view;
      Toolbar toolbarPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPhotoView == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvSender;
      TextView tvSender = ViewBindings.findChildViewById(rootView, id);
      if (tvSender == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a RelativeLayout, even though every
      // child was found.
      return new ImageDialogViewMcBinding((RelativeLayout) rootView, ibDialogView, infoPanel,
          ivDialogView, progressBar, toolbarPhotoView, tvDate, tvDescription, tvSender);
    }
    // Converts the id of the failed lookup into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
