/*
 * Holds typed references to the four id-bearing views of the favorite location list item layout,
 * and offers a static inflate that builds the binding from that layout. The constructor passes the
 * root and field count to the base class and then stores each view as given.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

/**
 * Views of the favorite_location_list_item layout.
 */
public abstract class FavoriteLocationListItemBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clContainer;

  @NonNull
  public final android.widget.TextView description;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerContainer;

  @NonNull
  public final android.widget.TextView title;

  /**
   * Views are stored in parameter order, so a subclass must pass them in that same order.
   */
  protected FavoriteLocationListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clContainer,
      android.widget.TextView description,
      com.facebook.shimmer.ShimmerFrameLayout shimmerContainer,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContainer = clContainer;
    this.description = description;
    this.shimmerContainer = shimmerContainer;
    this.title = title;
  }

  @NonNull
  public static FavoriteLocationListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates favorite_location_list_item under root with the default DataBindingComponent, and
    // attaches it only when attachToRoot is true. root may be null, and then no parent layout
    // params are applied.
    return ViewDataBinding.<FavoriteLocationListItemBinding>inflateInternal(inflater, R.layout.favorite_location_list_item, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
