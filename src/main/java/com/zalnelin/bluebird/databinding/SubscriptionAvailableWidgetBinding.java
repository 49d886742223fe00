/*
 * Gives typed access to the four id-bearing views of subscription_available_widget: an empty-state
 * container, a list, a "see more" text and a header view. inflate builds the layout through the
 * data binding library, which passes the views to the constructor in field order.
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
 * Views of the subscription_available_widget layout.
 */
public abstract class SubscriptionAvailableWidgetBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout emptyView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView tvSeeMore;

  /**
   * Declared as plain View, so callers must cast it to use anything beyond View methods.
   */
  @NonNull
  public final android.view.View vwHeader;

  /**
   * The argument order must match the bindings slots 1 to 4 that the subclass casts.
   */
  protected SubscriptionAvailableWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout emptyView,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.TextView tvSeeMore,
      android.view.View vwHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.tvSeeMore = tvSeeMore;
    this.vwHeader = vwHeader;
  }

  /**
   * Inflates with the default DataBindingComponent. A null root gives the inflated views no parent
   * layout params, and attachToRoot true adds them to root.
   */
  @NonNull
  public static SubscriptionAvailableWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<SubscriptionAvailableWidgetBinding>inflateInternal(inflater, R.layout.subscription_available_widget, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
