/*
 * Binds the item_card_mc layout, holding a ConstraintLayout root and eight child views in final
 * fields. inflate loads the layout and delegates to bind. bind finds each child by id in a fixed
 * order and builds the object only if none is missing; otherwise it throws, naming the first
 * missing id. view3 and view5 are typed only as View, so any view class under those ids is
 * accepted.
 */
package com.peldavik.qiscusmultichannel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.qiscusmultichannel.R;

public final class ItemCardMcBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to ConstraintLayout before it is stored here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from R.id.btn_msg; tvMessage and tvTitle likewise come from the underscored ids
   * tv_message and tv_title.
   */
  @NonNull
  public final Button btnMsg;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView dateOfMessage;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view3;

  @NonNull
  public final View view5;

  /**
   * Reached only from bind, once every lookup has returned non-null.
   */
  private ItemCardMcBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnMsg,
      @NonNull TextView date, @NonNull TextView dateOfMessage, @NonNull ImageView image,
      @NonNull TextView tvMessage, @NonNull TextView tvTitle, @NonNull View view3,
      @NonNull View view5) {
    this.rootView = rootView;
    this.btnMsg = btnMsg;
    this.date = date;
    this.dateOfMessage = dateOfMessage;
    this.image = image;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
    this.view3 = view3;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardMcBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes yield no LayoutParams, and the view is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardMcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the card root itself; parent, when
    // given, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.item_card_mc, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here, since addView is called on parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardMcBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Ids are tried in field order and the first miss breaks out; if date and view5 are both
    // absent, the message names date.
    missingId: {
      id = R.id.btn_msg;
      Button btnMsg = ViewBindings.findChildViewById(rootView, id);
      if (btnMsg == null) {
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

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here rather than the
      // missing-view exception.
      return new ItemCardMcBinding((ConstraintLayout) rootView, btnMsg, date, dateOfMessage, image,
          tvMessage, tvTitle, view3, view5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
