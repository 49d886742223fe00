/*
 * Holds final references to two page layouts, each with its own close button and WebView, plus a
 * toolbar, a RelativeLayout loading view, a ConstraintLayout container and a nullable view model.
 * The constructor sets each view once, the subclass implements setViewModel, and getViewModel
 * returns the stored value.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.ui.pages.webviewmarketingcustom.WebViewMarketingCustomViewModel;
import com.zalnelin.bluebird.ui.widgets.ToolbarWidget;

public abstract class WebViewMarketingCustomFragmentBinding extends ViewDataBinding {
  public final ImageButton imgCloseFullScreen;

  public final ImageButton imgCloseHalfScreen;

  public final LinearLayout pageFullScreen;

  public final LinearLayout pageHalfScreen;

  /**
   * Typed as RelativeLayout here, so the subclass must cast that index to RelativeLayout.
   */
  public final RelativeLayout pageLoadingView;

  public final ToolbarWidget toolbarFullScreen;

  public final ConstraintLayout webViewContainer;

  public final WebView webviewFullScreen;

  public final WebView webviewHalfScreen;

  /**
   * Null until the subclass setter assigns it; read back through getViewModel.
   */
  public WebViewMarketingCustomViewModel mViewModel;

  public WebViewMarketingCustomFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton imgCloseFullScreen, ImageButton imgCloseHalfScreen,
      LinearLayout pageFullScreen, LinearLayout pageHalfScreen, RelativeLayout pageLoadingView,
      ToolbarWidget toolbarFullScreen, ConstraintLayout webViewContainer, WebView webviewFullScreen,
      WebView webviewHalfScreen) {
    // The subclass passes 0 for _localFieldCount, so no observables are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCloseFullScreen = imgCloseFullScreen;
    this.imgCloseHalfScreen = imgCloseHalfScreen;
    this.pageFullScreen = pageFullScreen;
    this.pageHalfScreen = pageHalfScreen;
    this.pageLoadingView = pageLoadingView;
    this.toolbarFullScreen = toolbarFullScreen;
    this.webViewContainer = webViewContainer;
    this.webviewFullScreen = webviewFullScreen;
    this.webviewHalfScreen = webviewHalfScreen;
  }

  public abstract void setViewModel(WebViewMarketingCustomViewModel viewModel);

  /**
   * Returns the last value given to setViewModel, which may be null.
   */
  @Nullable
  public WebViewMarketingCustomViewModel getViewModel() {
    return mViewModel;
  }
}
