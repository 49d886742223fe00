/*
 * Holds typed references to a home service layout: an item container, icon, name and new-item
 * indicator, a RecyclerView, and a shimmer container. A static inflate creates the binding from
 * home_service_view with the default component. The protected constructor initialises the base
 * class with the root and field count, then stores the six views in order.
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
 * Views of the home_service_view layout.
 */
public abstract class HomeServiceViewBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout itemContainer;

  @NonNull
  public final android.widget.ImageView itemIcon;

  @NonNull
  public final android.widget.TextView itemName;

  /**
   * A LinearLayout, so it can group several views under one indicator.
   */
  @NonNull
  public final android.widget.LinearLayout newIndicator;

  /**
   * Declared alongside the single-item views; this binding doesn't say how the two are used
   * together.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvHomeService;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerContainer;

  /**
   * All six views are stored as given, so a subclass must pass them in this order.
   */
  protected HomeServiceViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout itemContainer,
      android.widget.ImageView itemIcon,
      android.widget.TextView itemName,
      android.widget.LinearLayout newIndicator,
      androidx.recyclerview.widget.RecyclerView rvHomeService,
      com.facebook.shimmer.ShimmerFrameLayout shimmerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemContainer = itemContainer;
    this.itemIcon = itemIcon;
    this.itemName = itemName;
    this.newIndicator = newIndicator;
    this.rvHomeService = rvHomeService;
    this.shimmerContainer = shimmerContainer;
  }

  @NonNull
  public static HomeServiceViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates under root and attaches only when attachToRoot is true; with a null root nothing is
    // attached.
    return ViewDataBinding.<HomeServiceViewBinding>inflateInternal(inflater, R.layout.home_service_view, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
