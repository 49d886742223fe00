/*
 * Holds typed references to a home rate-order item layout: a rating order card widget and a
 * container. It provides a static inflate that creates the binding from home_rate_order_item_view
 * with the default component. The constructor forwards the root and field count, then keeps both
 * views.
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
 * Views of the home_rate_order_item_view layout.
 */
public abstract class HomeRateOrderItemViewBinding extends ViewDataBinding {
  /**
   * The declared type is HomeRatingOrderCardWidget, even though the field is named after an active
   * order card.
   */
  @NonNull
  public final com.zalnelin.bluebird.ui.widgets.HomeRatingOrderCardWidget activeOrderCardWidget;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout container;

  protected HomeRateOrderItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.zalnelin.bluebird.ui.widgets.HomeRatingOrderCardWidget activeOrderCardWidget,
      androidx.constraintlayout.widget.ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activeOrderCardWidget = activeOrderCardWidget;
    this.container = container;
  }

  @NonNull
  public static HomeRateOrderItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates under root, which may be null, and attaches only when attachToRoot is true.
    return ViewDataBinding.<HomeRateOrderItemViewBinding>inflateInternal(inflater, R.layout.home_rate_order_item_view, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
