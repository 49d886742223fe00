/*
 * Declares the close button, loading view and web view of the passport-year layout, each set once
 * by the constructor and kept in a final field. Subclasses fill the mViewModelBinding slot through
 * the abstract setter. There is no getter, so the model can be read only through the public field.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.ui.pages.webviewpassportyear.WebViewPassportYearViewModel;

public abstract class WebViewPassportYearFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton imgClose;

  @NonNull
  public final View pageLoadingView;

  @NonNull
  public final WebView webView;

  @Bindable
  public WebViewPassportYearViewModel mViewModelBinding;

  /**
   * The three views are taken by position, so callers must pass them in this order.
   */
  public WebViewPassportYearFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton imgClose, View pageLoadingView, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgClose = imgClose;
    this.pageLoadingView = pageLoadingView;
    this.webView = webView;
  }

  public abstract void setViewModelBinding(@Nullable WebViewPassportYearViewModel viewModelBinding);
}
