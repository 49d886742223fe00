/*
 * Holds typed references to a home rate-order section: an active order card widget, its container,
 * a chevron icon, a plain View called moreAction and a RecyclerView. A static inflate builds the
 * binding from home_rate_order_view with the default component. The constructor stores the five
 * views in parameter order after initialising the base class.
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
 * Views of the home_rate_order_view layout.
 */
public abstract class HomeRateOrderViewBinding extends ViewDataBinding {
  @NonNull
  public final com.zalnelin.bluebird.ui.widgets.ActiveOrderCardWidget activeOrderCardWidget;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout container;

  @NonNull
  public final android.widget.ImageView iconChevron;

  /**
   * Typed only as View, so only View methods can be used on it without a cast.
   */
  @NonNull
  public final android.view.View moreAction;

  /**
   * Declared alongside activeOrderCardWidget; this binding says nothing about which one is shown.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewActiveOrderCardWidget;

  /**
   * The five views must be passed in this order, because each one goes straight into the field of
   * the same name.
   */
  protected HomeRateOrderViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.zalnelin.bluebird.ui.widgets.ActiveOrderCardWidget activeOrderCardWidget,
      androidx.constraintlayout.widget.ConstraintLayout container,
      android.widget.ImageView iconChevron,
      android.view.View moreAction,
      androidx.recyclerview.widget.RecyclerView recyclerViewActiveOrderCardWidget) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activeOrderCardWidget = activeOrderCardWidget;
    this.container = container;
    this.iconChevron = iconChevron;
    this.moreAction = moreAction;
    this.recyclerViewActiveOrderCardWidget = recyclerViewActiveOrderCardWidget;
  }

  @NonNull
  public static HomeRateOrderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates under root, or with no parent when root is null, and attaches only if attachToRoot
    // is true.
    return ViewDataBinding.<HomeRateOrderViewBinding>inflateInternal(inflater, R.layout.home_rate_order_view, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
