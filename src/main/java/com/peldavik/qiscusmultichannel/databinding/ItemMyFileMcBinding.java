/*
 * Binds the item_my_file_mc layout: a LinearLayout root and nine child views, one of them the
 * project's PeldavikCircleProgress. inflate loads the layout and passes it to bind. bind resolves
 * each id in field order and either builds the instance or throws with the name of the first
 * missing id. All fields are final and non-null once constructed, so callers can use them without
 * null checks.
 */
package com.peldavik.qiscusmultichannel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.qiscusmultichannel.R;
import com.peldavik.qiscusmultichannel.ui.view.PeldavikCircleProgress;

public final class ItemMyFileMcBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts it to LinearLayout before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.avatar_driver, the only underscored id in this class.
   */
  @NonNull
  public final ImageView avatarDriver;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView dateOfMessage;

  @NonNull
  public final ImageView ivAttachment;

  @NonNull
  public final ImageView ivDownloadIcon;

  @NonNull
  public final TextView message;

  @NonNull
  public final PeldavikCircleProgress qcpProgressView;

  @NonNull
  public final ImageView state;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, reached only from bind after all nine lookups succeed.
   */
  private ItemMyFileMcBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarDriver,
      @NonNull TextView date, @NonNull TextView dateOfMessage, @NonNull ImageView ivAttachment,
      @NonNull ImageView ivDownloadIcon, @NonNull TextView message,
      @NonNull PeldavikCircleProgress qcpProgressView, @NonNull ImageView state,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.avatarDriver = avatarDriver;
    this.date = date;
    this.dateOfMessage = dateOfMessage;
    this.ivAttachment = ivAttachment;
    this.ivDownloadIcon = ivDownloadIcon;
    this.message = message;
    this.qcpProgressView = qcpProgressView;
    this.state = state;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyFileMcBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes yield no LayoutParams, and the view is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyFileMcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this item's root; parent only provides
    // LayoutParams.
    View root = inflater.inflate(R.layout.item_my_file_mc, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyFileMcBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Lookups follow field order, so the error names the earliest missing view; with message and
    // tvTitle both gone, it names message.
    missingId: {
      id = R.id.avatar_driver;
      // findChildViewById returns null when the root is not a ViewGroup, so such a root is
      // reported as missing avatar_driver rather than failing on the cast below.
      ImageView avatarDriver = ViewBindings.findChildViewById(rootView, id);
      if (avatarDriver == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.dateOfMessage;
      TextView dateOfMessage = ViewBindings.findChildViewById(rootView, id);
      if (dateOfMessage == null) {
        break missingId;
      }

      id = R.id.ivAttachment;
      ImageView ivAttachment = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachment == null) {
        break missingId;
      }

      id = R.id.ivDownloadIcon;
      ImageView ivDownloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadIcon == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.qcpProgressView;
      // Casts to PeldavikCircleProgress, so a view of another class under this id throws
      // ClassCastException instead of being reported as missing.
      PeldavikCircleProgress qcpProgressView = ViewBindings.findChildViewById(rootView, id);
      if (qcpProgressView == null) {
        break missingId;
      }

      id = R.id.state;
      ImageView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached with all nine children found; a root that is not a LinearLayout still throws
      // ClassCastException here.
      return new ItemMyFileMcBinding((LinearLayout) rootView, avatarDriver, date, dateOfMessage,
          ivAttachment, ivDownloadIcon, message, qcpProgressView, state, tvTitle);
    }
    // Builds the full resource name of the failed id for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
