/*
 * Holds final references to the nine views of a WebView-centred screen, plus a mutable view model
 * field. The views are two buttons, two ConstraintLayouts, a loading view, a shimmer layout, a
 * SwipeRefreshLayout, a toolbar and the WebView. The constructor stores each view once, and the
 * subclass supplies setViewModel.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zalnelin.bluebird.ui.pages.webview.WebViewViewModel;
import com.zalnelin.bluebird.ui.widgets.ToolbarWidget;

public abstract class WebViewFragmentBinding extends ViewDataBinding {
  public final ConstraintLayout actionContainer;

  public final Button btnApply;

  public final Button btnOkTnC;

  public final ConstraintLayout container;

  public final View pageLoadingView;

  public final ShimmerFrameLayout shimmerContainer;

  public final SwipeRefreshLayout swipeRefresh;

  public final ToolbarWidget toolbar;

  public final WebView webView;

  /**
   * Public and mutable; it stays null until the subclass setter writes it.
   */
  public WebViewViewModel mViewModel;

  public WebViewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout actionContainer, Button btnApply, Button btnOkTnC,
      ConstraintLayout container, View pageLoadingView, ShimmerFrameLayout shimmerContainer,
      SwipeRefreshLayout swipeRefresh, ToolbarWidget toolbar, WebView webView) {
    // The subclass passes 0 for _localFieldCount, so no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionContainer = actionContainer;
    this.btnApply = btnApply;
    this.btnOkTnC = btnOkTnC;
    this.container = container;
    this.pageLoadingView = pageLoadingView;
    this.shimmerContainer = shimmerContainer;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  /**
   * Implemented by WebViewFragmentBindingImpl, which only assigns mViewModel.
   */
  public abstract void setViewModel(WebViewViewModel viewModel);
}
