/*
 * Declares the nine typed view references and the view-model slot for the marketing web page
 * layout. The views arrive once through the constructor in a fixed argument order and are kept in
 * final fields, so each reference stays the same for the binding's life. Storing the model is left
 * to the abstract setViewModel, while getViewModel reads mViewModel directly and returns whatever
 * the last setter call stored, or null before any call.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zalnelin.bluebird.ui.pages.webviewmarketing.WebViewMarketingViewModel;
import com.zalnelin.bluebird.ui.widgets.ToolbarWidget;

public abstract class WebViewMarketingFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout actionContainer;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout containerView;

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
   * Holds the page's view model. It is null until setViewModel runs, and getViewModel returns it
   * unchanged.
   */
  @Bindable
  public WebViewMarketingViewModel mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its observable-field tracking
   * from it. The view arguments must come in this exact order, because callers fill them by
   * position.
   */
  public WebViewMarketingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout actionContainer, Button btnApply, ConstraintLayout container,
      LinearLayout containerView, View pageLoadingView, ShimmerFrameLayout shimmerContainer,
      SwipeRefreshLayout swipeRefresh, ToolbarWidget toolbar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionContainer = actionContainer;
    this.btnApply = btnApply;
    this.container = container;
    this.containerView = containerView;
    this.pageLoadingView = pageLoadingView;
    this.shimmerContainer = shimmerContainer;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  public abstract void setViewModel(@Nullable WebViewMarketingViewModel viewModel);

  @Nullable
  public WebViewMarketingViewModel getViewModel() {
    return mViewModel;
  }
}
