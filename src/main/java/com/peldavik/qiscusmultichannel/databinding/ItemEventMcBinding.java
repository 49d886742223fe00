/*
 * Binds the item_event_mc layout, whose LinearLayout root also serves as the linEvent field,
 * together with one child TextView. bind takes linEvent straight from the root without a lookup.
 * It then finds R.id.tvEvent and either returns the binding or throws, naming that id.
 */
package com.peldavik.qiscusmultichannel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.qiscusmultichannel.R;

public final class ItemEventMcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, so getRoot() and linEvent are interchangeable.
   */
  @NonNull
  public final LinearLayout linEvent;

  @NonNull
  public final TextView tvEvent;

  private ItemEventMcBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linEvent,
      @NonNull TextView tvEvent) {
    this.rootView = rootView;
    this.linEvent = linEvent;
    this.tvEvent = tvEvent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventMcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventMcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the event root itself, and parent only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.item_event_mc, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventMcBinding bind(@NonNull View rootView) {
    // The root view itself is the linEvent layout.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before the missing-view check; since tvEvent is the only lookup, the
      // error message can only name that id.
      LinearLayout linEvent = (LinearLayout) rootView;

      id = R.id.tvEvent;
      TextView tvEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvEvent == null) {
        break missingId;
      }

      return new ItemEventMcBinding((LinearLayout) rootView, linEvent, tvEvent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
