/*
 * Holds the three view references of the shimmer placeholder for a service item: a container, an
 * icon and a name, set once by the constructor, with no data variables or inflate helpers of its
 * own.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ServiceItemWidgetShimmerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemName;

  public ServiceItemWidgetShimmerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout itemContainer, ImageView itemIcon, TextView itemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemContainer = itemContainer;
    this.itemIcon = itemIcon;
    this.itemName = itemName;
  }
}
