/*
 * Declares the loading view, shimmer container, swipe-refresh layout, toolbar and web view of the
 * payment page, each set once in the constructor and kept in a final field. The view-model slot is
 * written through the abstract setViewModel and read back unchanged by getViewModel, which returns
 * null until a model is set.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zalnelin.bluebird.ui.pages.webviewpayment.WebViewPaymentViewModel;
import com.zalnelin.bluebird.ui.widgets.ToolbarWidget;

public abstract class WebViewPaymentFragmentBinding extends ViewDataBinding {
  @NonNull
  public final View pageLoadingView;

  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ToolbarWidget toolbar;

  @NonNull
  public final WebView webView;

  /**
   * Stays null until setViewModel stores a model.
   */
  @Bindable
  public WebViewPaymentViewModel mViewModel;

  /**
   * The five views are taken by position in this order, matching how the subclass passes its
   * mapped array slots.
   */
  public WebViewPaymentFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View pageLoadingView, ShimmerFrameLayout shimmerContainer, SwipeRefreshLayout swipeRefresh,
      ToolbarWidget toolbar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pageLoadingView = pageLoadingView;
    this.shimmerContainer = shimmerContainer;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  public abstract void setViewModel(@Nullable WebViewPaymentViewModel viewModel);

  @Nullable
  public WebViewPaymentViewModel getViewModel() {
    return mViewModel;
  }
}
