/*
 * Holds typed references to the icon and text views of the item_ride_favorite_location layout on
 * top of the ViewDataBinding base, and offers a static inflate entry point that hands the layout
 * to the base class so the matching implementation subclass is built and filled in.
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
 * Views of the item_ride_favorite_location layout.
 */
public abstract class ItemRideFavoriteLocationBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView icItem;

  @NonNull
  public final android.widget.TextView tvItem;

  protected ItemRideFavoriteLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView icItem,
      android.widget.TextView tvItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icItem = icItem;
    this.tvItem = tvItem;
  }

  /**
   * Passing attachToRoot as true adds the inflated view to root; with a null root no parent layout
   * parameters are applied to the returned view.
   */
  @NonNull
  public static ItemRideFavoriteLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ItemRideFavoriteLocationBinding>inflateInternal(inflater, R.layout.item_ride_favorite_location, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
