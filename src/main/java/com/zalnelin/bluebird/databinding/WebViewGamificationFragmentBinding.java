/*
 * Holds final references to a CardView container, a close ImageButton, a loading view and a
 * WebView, plus a mutable view model field. The constructor sets each view once, and the subclass
 * implements setViewModel.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.ui.pages.webviewgamification.WebViewGamificationViewModel;

public abstract class WebViewGamificationFragmentBinding extends ViewDataBinding {
  public final CardView container;

  public final ImageButton imgClose;

  public final View pageLoadingView;

  public final WebView webView;

  /**
   * Stays null until setViewModel assigns it.
   */
  public WebViewGamificationViewModel mViewModel;

  public WebViewGamificationFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView container, ImageButton imgClose, View pageLoadingView,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.imgClose = imgClose;
    this.pageLoadingView = pageLoadingView;
    this.webView = webView;
  }

  public abstract void setViewModel(WebViewGamificationViewModel viewModel);
}
