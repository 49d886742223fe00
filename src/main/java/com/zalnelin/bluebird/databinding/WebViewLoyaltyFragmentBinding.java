/*
 * Holds final references to a loading view and a WebView, plus a nullable view model with a
 * getter. The subclass implements setViewModel.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.ui.pages.webviewloyalty.WebViewLoyaltyViewModel;

public abstract class WebViewLoyaltyFragmentBinding extends ViewDataBinding {
  public final View pageLoadingView;

  public final WebView webView;

  public WebViewLoyaltyViewModel mViewModel;

  public WebViewLoyaltyFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View pageLoadingView, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pageLoadingView = pageLoadingView;
    this.webView = webView;
  }

  public abstract void setViewModel(WebViewLoyaltyViewModel viewModel);

  /**
   * Returns the last value setViewModel stored, or null.
   */
  @Nullable
  public WebViewLoyaltyViewModel getViewModel() {
    return mViewModel;
  }
}
