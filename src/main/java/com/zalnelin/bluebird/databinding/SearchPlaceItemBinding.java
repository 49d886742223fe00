/*
 * Declares the views of one search place list row as public final fields and inflates that row
 * from R.layout.search_place_item. The row holds a shimmer container, an icon, title and
 * description texts, a bookmark button in its own container, a thin divider and a LinearLayout for
 * sub-places. The constructor stores the references it is given.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zalnelin.bluebird.R;

public abstract class SearchPlaceItemBinding extends ViewDataBinding {
  public final ImageView bookmarkButton;

  public final ConstraintLayout bookmarkButtonContainer;

  public final ConstraintLayout clContainer;

  public final ConstraintLayout contentContainer;

  public final TextView description;

  public final ImageView icon;

  public final ConstraintLayout itemRow;

  public final ShimmerFrameLayout shimmerContainer;

  public final LinearLayout subPlacesContainer;

  public final View thinDivider;

  public final TextView title;

  public SearchPlaceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bookmarkButton, ConstraintLayout bookmarkButtonContainer,
      ConstraintLayout clContainer, ConstraintLayout contentContainer, TextView description,
      ImageView icon, ConstraintLayout itemRow, ShimmerFrameLayout shimmerContainer,
      LinearLayout subPlacesContainer, View thinDivider, TextView title) {
    // The views are passed in already cast, so the constructor does no lookup of its own.
    super(_bindingComponent, _root, _localFieldCount);
    this.bookmarkButton = bookmarkButton;
    this.bookmarkButtonContainer = bookmarkButtonContainer;
    this.clContainer = clContainer;
    this.contentContainer = contentContainer;
    this.description = description;
    this.icon = icon;
    this.itemRow = itemRow;
    this.shimmerContainer = shimmerContainer;
    this.subPlacesContainer = subPlacesContainer;
    this.thinDivider = thinDivider;
    this.title = title;
  }

  /**
   * Passes the default component to the four-argument overload. root may be null only when
   * attachToRoot is false, as with LayoutInflater.
   */
  public static SearchPlaceItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was set globally through DataBindingUtil, and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is handed unchanged to the binding constructor; the three-argument overload
   * uses the default component.
   */
  public static SearchPlaceItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout and returns its binding object, typed here as
    // SearchPlaceItemBinding. When attachToRoot is true, the row is also added to root.
    return ViewDataBinding.<SearchPlaceItemBinding>inflateInternal(inflater, R.layout.search_place_item, root, attachToRoot, component);
  }
}
