/*
 * Declares the add card payment screen's binding. It holds references to a loading view, a shimmer
 * placeholder, a swipe-to-refresh container, a toolbar and a web view, plus the screen's view
 * model. The view model is written only through the abstract setViewModel and read back through
 * getViewModel.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zalnelin.bluebird.ui.pages.addccpayment.AddCCPaymentViewModel;
import com.zalnelin.bluebird.ui.widgets.ToolbarWidget;

public abstract class AddCCPaymentFragmentBinding extends ViewDataBinding {
  public final View pageLoadingView;

  public final ShimmerFrameLayout shimmerContainer;

  public final SwipeRefreshLayout swipeRefresh;

  public final ToolbarWidget toolbar;

  public final WebView webView;

  /**
   * Holds whatever setViewModel stored, including null.
   */
  public AddCCPaymentViewModel mViewModel;

  public AddCCPaymentFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View pageLoadingView, ShimmerFrameLayout shimmerContainer, SwipeRefreshLayout swipeRefresh,
      ToolbarWidget toolbar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pageLoadingView = pageLoadingView;
    this.shimmerContainer = shimmerContainer;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  /**
   * Each implementation decides whether storing the view model also schedules a rebind.
   */
  public abstract void setViewModel(AddCCPaymentViewModel viewModel);

  @Nullable
  public AddCCPaymentViewModel getViewModel() {
    return mViewModel;
  }
}
