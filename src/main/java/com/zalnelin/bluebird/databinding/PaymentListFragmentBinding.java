/*
 * Abstract binding that exposes nine views of a payment list screen, covering the list and its
 * loading and empty states, a toolbar, a banner and a close control. It also holds one
 * PaymentListViewModel variable. A subclass resolves the views and passes them in declared order;
 * the view model sits in a @Bindable field read through getViewModel.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zalnelin.bluebird.ui.pages.paymentlist.PaymentListViewModel;
import com.zalnelin.bluebird.ui.widgets.BannerTopInfoWidget;
import com.zalnelin.bluebird.ui.widgets.GenericEmptyViewWidget;
import com.zalnelin.bluebird.ui.widgets.ToolbarWidget;

/**
 * Views of the payment_list_fragment layout.
 */
public abstract class PaymentListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout actionContainer;
  @NonNull
  public final BannerTopInfoWidget bannerTopInfoWidget;
  @NonNull
  public final ImageView icClose;
  @NonNull
  public final RecyclerView listPayment;
  @NonNull
  public final ConstraintLayout loadingContainer;
  @NonNull
  public final ShimmerFrameLayout shimmerContainer;
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;
  @NonNull
  public final ToolbarWidget toolbar;
  @NonNull
  public final GenericEmptyViewWidget viewEmpty;

  @Bindable
  protected PaymentListViewModel mViewModel;

  /**
   * Views must arrive in this parameter order. actionContainer and loadingContainer share the
   * ConstraintLayout type, so swapping them still compiles but wires the wrong views.
   */
  protected PaymentListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout actionContainer, BannerTopInfoWidget bannerTopInfoWidget, ImageView icClose,
      RecyclerView listPayment, ConstraintLayout loadingContainer,
      ShimmerFrameLayout shimmerContainer, SwipeRefreshLayout swipeRefreshLayout,
      ToolbarWidget toolbar, GenericEmptyViewWidget viewEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionContainer = actionContainer;
    this.bannerTopInfoWidget = bannerTopInfoWidget;
    this.icClose = icClose;
    this.listPayment = listPayment;
    this.loadingContainer = loadingContainer;
    this.shimmerContainer = shimmerContainer;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.viewEmpty = viewEmpty;
  }

  /**
   * Abstract, so each implementation decides what else setting the view model triggers.
   */
  public abstract void setViewModel(@Nullable PaymentListViewModel viewModel);

  @Nullable
  public PaymentListViewModel getViewModel() {
    return mViewModel;
  }
}
