/*
 * Exposes the four action buttons of a selected-comment toolbar whose root is an AppBarLayout:
 * copy, delete, reply and reply-cancel. Callers inflate through either overload or pass an
 * existing view to bind; every path resolves each button by ID and either returns a binding with
 * all four fields set or throws before any instance exists. getRoot hands back the same
 * AppBarLayout that bind received.
 */
package com.peldavik.qiscusmultichannel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.peldavik.qiscusmultichannel.R;

public final class ToolbarMenuSelectedCommentMcBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final ImageButton btnActionCopy;

  @NonNull
  public final ImageButton btnActionDelete;

  @NonNull
  public final ImageButton btnActionReply;

  @NonNull
  public final ImageButton btnActionReplyCancel;

  private ToolbarMenuSelectedCommentMcBinding(@NonNull AppBarLayout rootView,
      @NonNull ImageButton btnActionCopy, @NonNull ImageButton btnActionDelete,
      @NonNull ImageButton btnActionReply, @NonNull ImageButton btnActionReplyCancel) {
    this.rootView = rootView;
    this.btnActionCopy = btnActionCopy;
    this.btnActionDelete = btnActionDelete;
    this.btnActionReply = btnActionReply;
    this.btnActionReplyCancel = btnActionReplyCancel;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarMenuSelectedCommentMcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarMenuSelectedCommentMcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false so this method can attach through addView itself;
    // passing attachToParent true with a null parent therefore throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.toolbar_menu_selected_comment_mc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarMenuSelectedCommentMcBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run copy, delete, reply, reply-cancel; id is reassigned before each search, so after
    // a break it holds the first missing button's ID, for example R.id.btn_action_reply when copy
    // and delete exist but reply does not.
    missingId: {
      id = R.id.btn_action_copy;
      ImageButton btnActionCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnActionCopy == null) {
        break missingId;
      }

      id = R.id.btn_action_delete;
      ImageButton btnActionDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnActionDelete == null) {
        break missingId;
      }

      id = R.id.btn_action_reply;
      ImageButton btnActionReply = ViewBindings.findChildViewById(rootView, id);
      if (btnActionReply == null) {
        break missingId;
      }

      id = R.id.btn_action_reply_cancel;
      ImageButton btnActionReplyCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnActionReplyCancel == null) {
        break missingId;
      }

      // Casting assumes the layout's root is an AppBarLayout; a different root type raises
      // ClassCastException.
      return new ToolbarMenuSelectedCommentMcBinding((AppBarLayout) rootView, btnActionCopy,
          btnActionDelete, btnActionReply, btnActionReplyCancel);
    }
    // Only the break path arrives here; getResourceName turns the numeric ID into a readable name
    // for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
