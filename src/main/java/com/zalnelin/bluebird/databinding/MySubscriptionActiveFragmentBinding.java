/*
 * Declares the views of the active-subscription page and the slot for its view model. The views
 * are a toolbar, a pull-to-refresh container, the active-subscription widget, a loading container
 * with a shimmer effect, and an empty view with an image, title, description and buy button. A
 * concrete subclass fills these final fields and decides how the model is stored.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zalnelin.bluebird.ui.pages.mysubscription.mysubscriptionactive.MySubscriptionActiveViewModel;
import com.zalnelin.bluebird.ui.widgets.ToolbarWidget;
import com.zalnelin.bluebird.ui.widgets.subscriptionactive.SubscriptionActiveWidget;

@SuppressWarnings("unchecked")
public abstract class MySubscriptionActiveFragmentBinding extends ViewDataBinding {
  /**
   * Set by the subclass through setViewModelBinding and read back by getViewModelBinding.
   */
  public MySubscriptionActiveViewModel mViewModelBinding;

  public final Button btnBuy;

  public final LinearLayout emptyView;

  public final ImageView imvGenericEmpty;

  public final ConstraintLayout loadingContainer;

  public final SubscriptionActiveWidget rvSubscriptionActiveWidgets;

  public final ShimmerFrameLayout shimmerContainer;

  public final SwipeRefreshLayout swipeRefresh;

  public final ToolbarWidget toolbar;

  public final TextView tvEmptyDescription;

  public final TextView tvEmptyTitle;

  /**
   * The ten view parameters follow alphabetical field order, so subclasses must pass the views in
   * this order.
   */
  public MySubscriptionActiveFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnBuy, LinearLayout emptyView, ImageView imvGenericEmpty,
      ConstraintLayout loadingContainer, SubscriptionActiveWidget rvSubscriptionActiveWidgets,
      ShimmerFrameLayout shimmerContainer, SwipeRefreshLayout swipeRefresh, ToolbarWidget toolbar,
      TextView tvEmptyDescription, TextView tvEmptyTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuy = btnBuy;
    this.emptyView = emptyView;
    this.imvGenericEmpty = imvGenericEmpty;
    this.loadingContainer = loadingContainer;
    this.rvSubscriptionActiveWidgets = rvSubscriptionActiveWidgets;
    this.shimmerContainer = shimmerContainer;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.tvEmptyDescription = tvEmptyDescription;
    this.tvEmptyTitle = tvEmptyTitle;
  }

  /**
   * The name matches the layout variable viewModelBinding, so setVariable with that id ends up
   * here.
   */
  public abstract void setViewModelBinding(MySubscriptionActiveViewModel viewModelBinding);

  @Nullable
  public MySubscriptionActiveViewModel getViewModelBinding() {
    return mViewModelBinding;
  }
}
