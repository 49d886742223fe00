/*
 * Binds the item_carousel_mc layout, whose LinearLayout root holds one required RecyclerView.
 * inflate loads the layout, and bind looks up R.id.rv_carousel, returning the binding or throwing
 * if that view is absent.
 */
package com.peldavik.qiscusmultichannel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.qiscusmultichannel.R;

public final class ItemCarouselMcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCarousel;

  /**
   * Private, so instances are made only by bind after rvCarousel has been found.
   */
  private ItemCarouselMcBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvCarousel) {
    this.rootView = rootView;
    this.rvCarousel = rvCarousel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarouselMcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarouselMcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the carousel root; a supplied parent only provides
    // LayoutParams, and attaching happens next when requested.
    View root = inflater.inflate(R.layout.item_carousel_mc, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarouselMcBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_carousel;
      // Searches only below the root, so the RecyclerView must be a descendant, not the root
      // itself.
      RecyclerView rvCarousel = ViewBindings.findChildViewById(rootView, id);
      if (rvCarousel == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemCarouselMcBinding((LinearLayout) rootView, rvCarousel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
