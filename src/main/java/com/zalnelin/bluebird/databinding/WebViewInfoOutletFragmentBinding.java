/*
 * Holds final references to seven views around a WebView, plus a nullable view model. Those views
 * are a ConstraintLayout, a LinearLayout, a loading view, a shimmer layout, a SwipeRefreshLayout
 * and a toolbar. The constructor assigns each view once, the subclass implements setViewModel, and
 * getViewModel reads back the stored value.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zalnelin.bluebird.ui.pages.webviewinfooutlet.WebViewInfoOutletViewModel;
import com.zalnelin.bluebird.ui.widgets.ToolbarWidget;

public abstract class WebViewInfoOutletFragmentBinding extends ViewDataBinding {
  public final ConstraintLayout container;

  public final LinearLayout containerView;

  public final View pageLoadingView;

  public final ShimmerFrameLayout shimmerContainer;

  public final SwipeRefreshLayout swipeRefresh;

  public final ToolbarWidget toolbar;

  public final WebView webView;

  /**
   * Written by the subclass setter and read by getViewModel; null until set.
   */
  public WebViewInfoOutletViewModel mViewModel;

  public WebViewInfoOutletFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container, LinearLayout containerView,
      View pageLoadingView, ShimmerFrameLayout shimmerContainer, SwipeRefreshLayout swipeRefresh,
      ToolbarWidget toolbar, WebView webView) {
    // _localFieldCount goes to ViewDataBinding, and the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.containerView = containerView;
    this.pageLoadingView = pageLoadingView;
    this.shimmerContainer = shimmerContainer;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  public abstract void setViewModel(WebViewInfoOutletViewModel viewModel);

  /**
   * Returns whatever setViewModel last stored, which is null if it was never called or was given
   * null.
   */
  @Nullable
  public WebViewInfoOutletViewModel getViewModel() {
    return mViewModel;
  }
}
