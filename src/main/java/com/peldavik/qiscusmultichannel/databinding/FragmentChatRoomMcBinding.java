/*
 * Wraps the views of the fragment_chat_room_mc layout in one object, with a final field for the
 * root and one for each of seventeen child views. Both inflate overloads inflate that layout and
 * hand the result to bind. bind looks up every child id in a fixed order and then either builds
 * the instance through the private constructor or throws, naming the first id it could not find.
 * Callers therefore get an object in which no field is null, and the fields keep referring to the
 * same views for the object's lifetime.
 */
package com.peldavik.qiscusmultichannel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.qiscusmultichannel.R;

public final class FragmentChatRoomMcBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot; typed RelativeLayout because bind casts the
   * root to that class before storing it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bar;

  @NonNull
  public final ImageView btnAttachmentCamera;

  @NonNull
  public final ImageView btnAttachmentDoc;

  @NonNull
  public final ImageView btnAttachmentOptions;

  @NonNull
  public final ImageView btnCancelReply;

  /**
   * Filled from R.id.btn_new_room, whose underscored id differs in form from this field's name,
   * unlike every other id in this class.
   */
  @NonNull
  public final Button btnNewRoom;

  @NonNull
  public final ImageView btnSend;

  @NonNull
  public final AppCompatEditText etMessage;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout messageInputPanel;

  @NonNull
  public final LinearLayout newChatPanel;

  @NonNull
  public final TextView originContent;

  @NonNull
  public final ImageView originImage;

  @NonNull
  public final TextView originSender;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Found by R.id.rootViewSender below the root; it is a separate LinearLayout, not the
   * RelativeLayout returned by getRoot.
   */
  @NonNull
  public final LinearLayout rootViewSender;

  @NonNull
  public final RecyclerView rvMessage;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private FragmentChatRoomMcBinding(@NonNull RelativeLayout rootView, @NonNull View bar,
      @NonNull ImageView btnAttachmentCamera, @NonNull ImageView btnAttachmentDoc,
      @NonNull ImageView btnAttachmentOptions, @NonNull ImageView btnCancelReply,
      @NonNull Button btnNewRoom, @NonNull ImageView btnSend, @NonNull AppCompatEditText etMessage,
      @NonNull ImageView icon, @NonNull LinearLayout messageInputPanel,
      @NonNull LinearLayout newChatPanel, @NonNull TextView originContent,
      @NonNull ImageView originImage, @NonNull TextView originSender,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout rootViewSender,
      @NonNull RecyclerView rvMessage) {
    this.rootView = rootView;
    this.bar = bar;
    this.btnAttachmentCamera = btnAttachmentCamera;
    this.btnAttachmentDoc = btnAttachmentDoc;
    this.btnAttachmentOptions = btnAttachmentOptions;
    this.btnCancelReply = btnCancelReply;
    this.btnNewRoom = btnNewRoom;
    this.btnSend = btnSend;
    this.etMessage = etMessage;
    this.icon = icon;
    this.messageInputPanel = messageInputPanel;
    this.newChatPanel = newChatPanel;
    this.originContent = originContent;
    this.originImage = originImage;
    this.originSender = originSender;
    this.progressBar = progressBar;
    this.rootViewSender = rootViewSender;
    this.rvMessage = rvMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout passed to bind, the top of the inflated tree that contains all
    // the other fields.
    return rootView;
  }

  @NonNull
  public static FragmentChatRoomMcBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the XML root's layout_* attributes yield no LayoutParams, and the view
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatRoomMcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but never attaches here, so the parent only supplies LayoutParams and inflate
    // returns the root itself rather than the parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_chat_room_mc, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, which requires a non-null parent because addView
      // is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatRoomMcBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // The labelled block lets each failed lookup jump straight to the error code after it; the
    // return inside is reached only when all seventeen lookups succeed. Example: if both btnSend
    // and rvMessage are absent, the break at btnSend fires first, so the message names btnSend.
    missingId: {
      id = R.id.bar;
      // findChildViewById searches the root's children and their descendants, never the root
      // itself, and returns the first match in child order; if the root is not a ViewGroup it
      // returns null, so the failure is reported as a missing bar.
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.btnAttachmentCamera;
      ImageView btnAttachmentCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnAttachmentCamera == null) {
        break missingId;
      }

      id = R.id.btnAttachmentDoc;
      ImageView btnAttachmentDoc = ViewBindings.findChildViewById(rootView, id);
      if (btnAttachmentDoc == null) {
        break missingId;
      }

      id = R.id.btnAttachmentOptions;
      ImageView btnAttachmentOptions = ViewBindings.findChildViewById(rootView, id);
      if (btnAttachmentOptions == null) {
        break missingId;
      }

      id = R.id.btnCancelReply;
      ImageView btnCancelReply = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelReply == null) {
        break missingId;
      }

      id = R.id.btn_new_room;
      Button btnNewRoom = ViewBindings.findChildViewById(rootView, id);
      if (btnNewRoom == null) {
        break missingId;
      }

      id = R.id.btnSend;
      ImageView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.etMessage;
      AppCompatEditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.messageInputPanel;
      LinearLayout messageInputPanel = ViewBindings.findChildViewById(rootView, id);
      if (messageInputPanel == null) {
        break missingId;
      }

      id = R.id.newChatPanel;
      LinearLayout newChatPanel = ViewBindings.findChildViewById(rootView, id);
      if (newChatPanel == null) {
        break missingId;
      }

      id = R.id.originContent;
      TextView originContent = ViewBindings.findChildViewById(rootView, id);
      if (originContent == null) {
        break missingId;
      }

      id = R.id.originImage;
      ImageView originImage = ViewBindings.findChildViewById(rootView, id);
      if (originImage == null) {
        break missingId;
      }

      id = R.id.originSender;
      TextView originSender = ViewBindings.findChildViewById(rootView, id);
      if (originSender == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rootViewSender;
      LinearLayout rootViewSender = ViewBindings.findChildViewById(rootView, id);
      if (rootViewSender == null) {
        break missingId;
      }

      id = R.id.rvMessage;
      RecyclerView rvMessage = ViewBindings.findChildViewById(rootView, id);
      if (rvMessage == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; a root of another class throws
      // ClassCastException here, after all lookups have passed.
      return new FragmentChatRoomMcBinding((RelativeLayout) rootView, bar, btnAttachmentCamera,
          btnAttachmentDoc, btnAttachmentOptions, btnCancelReply, btnNewRoom, btnSend, etMessage,
          icon, messageInputPanel, newChatPanel, originContent, originImage, originSender,
          progressBar, rootViewSender, rvMessage);
    }
    // id still holds the value set just before the failed lookup; getResourceName turns it into
    // the full package:id/entry form, for example ending in id/rvMessage.
    String missingId = rootView.getResources().getResourceName(id);
    // Always a NullPointerException, so a caller sees the same exception type whichever view is
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
