/*
 * Holds direct references to the avatar image and the four text views of one incoming text comment
 * row, whose root is a LinearLayout. Both inflate overloads end in bind, which looks the children
 * up by ID in a fixed order and either builds a complete binding or throws, so no field is ever
 * null. The single-argument inflate passes no parent and no attachment.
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

public final class ItemOpponentTextCommentMcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatarDriver;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView dateOfMessage;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView sender;

  private ItemOpponentTextCommentMcBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView avatarDriver, @NonNull TextView date, @NonNull TextView dateOfMessage,
      @NonNull TextView message, @NonNull TextView sender) {
    this.rootView = rootView;
    this.avatarDriver = avatarDriver;
    this.date = date;
    this.dateOfMessage = dateOfMessage;
    this.message = message;
    this.sender = sender;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOpponentTextCommentMcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpponentTextCommentMcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the root is added by hand only when attachToParent is
    // true, so in that case parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_opponent_text_comment_mc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpponentTextCommentMcBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup writes its ID into id before searching, so breaking out leaves id naming the
    // first absent view: if avatar_driver is found but date is not, id equals R.id.date when the
    // block exits.
    missingId: {
      id = R.id.avatar_driver;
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

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.sender;
      TextView sender = ViewBindings.findChildViewById(rootView, id);
      if (sender == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other type fails with
      // ClassCastException instead of the missing-view error.
      return new ItemOpponentTextCommentMcBinding((LinearLayout) rootView, avatarDriver, date,
          dateOfMessage, message, sender);
    }
    // Reached only through a break, turning the saved ID into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
