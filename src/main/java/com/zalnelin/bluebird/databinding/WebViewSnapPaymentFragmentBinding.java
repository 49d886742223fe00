/*
 * Declares the five views of the snap payment layout as final fields, with no view-model variable.
 * It also provides static inflate helpers that build the binding straight from the layout
 * resource. The three-argument inflate forwards to the deprecated four-argument one with the
 * default binding component, and that overload hands the layout id, parent and attach flag to
 * ViewDataBinding.inflateInternal, which returns the binding for the inflated tree.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.ui.widgets.ToolbarWidget;

public abstract class WebViewSnapPaymentFragmentBinding extends ViewDataBinding {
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
   * The views are assigned by position, so their order must match what the subclass passes from
   * its mapped slots.
   */
  public WebViewSnapPaymentFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View pageLoadingView, ShimmerFrameLayout shimmerContainer,
      SwipeRefreshLayout swipeRefresh, ToolbarWidget toolbar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pageLoadingView = pageLoadingView;
    this.shimmerContainer = shimmerContainer;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  /**
   * When root is null or attachToRoot is false, the inflated tree is not added to a parent, and
   * the caller must attach binding.getRoot() itself.
   */
  @NonNull
  public static WebViewSnapPaymentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is passed on below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebViewSnapPaymentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates web_view_snap_payment_fragment with the given component and returns the binding
    // created for that layout.
    return ViewDataBinding.<WebViewSnapPaymentFragmentBinding>inflateInternal(inflater, R.layout.web_view_snap_payment_fragment, root, attachToRoot, component);
  }
}
