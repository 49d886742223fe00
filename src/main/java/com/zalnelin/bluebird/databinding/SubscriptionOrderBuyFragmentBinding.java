/*
 * Holds the views of the subscription purchase list layout: the toolbar, title and availability
 * texts, the available-subscriptions widget, the empty view, and the loading and shimmer
 * containers. The constructor passes the binding component, root and field count to
 * ViewDataBinding and stores each view once. The view model sits in a @Bindable field. The getter
 * reads it, and writes go through an abstract setter that a subclass implements.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zalnelin.bluebird.ui.pages.subscriptionorderbuy.SubscriptionOrderBuyViewModel;
import com.zalnelin.bluebird.ui.widgets.subscriptionavailable.SubscriptionAvailableWidget;

/**
 * Callers use these final fields to reach the purchase list views without searching the tree.
 */
public abstract class SubscriptionOrderBuyFragmentBinding extends ViewDataBinding {
  /**
   * Current view model, null until the setter stores one.
   */
  @Bindable
  public SubscriptionOrderBuyViewModel mViewModelBinding;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ConstraintLayout loadingContainer;

  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  @NonNull
  public final SubscriptionAvailableWidget subscriptionAvailableWidget;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAvailable;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views are stored in parameter order, so a subclass must pass them in exactly this sequence.
   * _localFieldCount reserves observer slots in the base class.
   */
  public SubscriptionOrderBuyFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout emptyView, ConstraintLayout loadingContainer,
      ShimmerFrameLayout shimmerContainer, SubscriptionAvailableWidget subscriptionAvailableWidget,
      Toolbar toolbar, TextView tvAvailable, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.loadingContainer = loadingContainer;
    this.shimmerContainer = shimmerContainer;
    this.subscriptionAvailableWidget = subscriptionAvailableWidget;
    this.toolbar = toolbar;
    this.tvAvailable = tvAvailable;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations decide what, besides storing the model, happens when a new value or null
   * arrives.
   */
  public abstract void setViewModelBinding(
      @Nullable SubscriptionOrderBuyViewModel viewModelBinding);

  /**
   * Returns the last stored model or null, without side effects.
   */
  @Nullable
  public SubscriptionOrderBuyViewModel getViewModelBinding() {
    return mViewModelBinding;
  }
}
