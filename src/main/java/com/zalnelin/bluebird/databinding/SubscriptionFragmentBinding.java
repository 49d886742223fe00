/*
 * Holds the views of the subscription list layout: the swipe-to-refresh container, the active and
 * available subscription widgets, the empty view, and the loading and shimmer containers. The
 * constructor passes the binding component, root and field count to ViewDataBinding and then
 * stores each view once. The view model sits in a @Bindable field. Reads use the getter and writes
 * go through the abstract setter that a subclass implements.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zalnelin.bluebird.ui.pages.subscription.SubscriptionViewModel;
import com.zalnelin.bluebird.ui.widgets.subscriptionactive.SubscriptionActiveWidget;
import com.zalnelin.bluebird.ui.widgets.subscriptionavailable.SubscriptionAvailableWidget;

/**
 * Callers reach the subscription list views through the final fields instead of searching the view
 * tree.
 */
public abstract class SubscriptionFragmentBinding extends ViewDataBinding {
  /**
   * Current view model, null until a setter stores one. The getter returns it as is.
   */
  @Bindable
  public SubscriptionViewModel mViewModelBinding;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ConstraintLayout loadingContainer;

  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  @NonNull
  public final SubscriptionActiveWidget subscriptionActiveWidget;

  @NonNull
  public final SubscriptionAvailableWidget subscriptionAvailableWidget;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Each view argument is stored in declaration order, so a subclass must pass views in exactly
   * this order. _localFieldCount reserves observer slots in the base class.
   */
  public SubscriptionFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout emptyView, ConstraintLayout loadingContainer,
      ShimmerFrameLayout shimmerContainer, SubscriptionActiveWidget subscriptionActiveWidget,
      SubscriptionAvailableWidget subscriptionAvailableWidget, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.loadingContainer = loadingContainer;
    this.shimmerContainer = shimmerContainer;
    this.subscriptionActiveWidget = subscriptionActiveWidget;
    this.subscriptionAvailableWidget = subscriptionAvailableWidget;
    this.swipeRefresh = swipeRefresh;
  }

  /**
   * Implementations choose what happens, beyond storing the model, when a new value or null
   * arrives.
   */
  public abstract void setViewModelBinding(@Nullable SubscriptionViewModel viewModelBinding);

  /**
   * Returns the last stored model or null, without any side effects.
   */
  @Nullable
  public SubscriptionViewModel getViewModelBinding() {
    return mViewModelBinding;
  }
}
