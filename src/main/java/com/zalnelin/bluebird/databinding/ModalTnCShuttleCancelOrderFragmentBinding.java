/*
 * Declares the views of the city shuttle cancel-order terms modal: a WebView inside its container,
 * a ShimmerFrameLayout, an error container with its image and button, and the title texts and back
 * button. shimmerReschedule is not a view but the nested binding of an included layout, typed
 * OrderCancellationWebviewShimmerBinding, so the included layout's views are reached through it.
 * The view model field is filled by a subclass through setViewModelBinding.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zalnelin.bluebird.ui.pages.cityshuttle.modaltncshuttlecancelorder.ModalTnCShuttleCancelOrderViewModel;

public abstract class ModalTnCShuttleCancelOrderFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button errorButton;

  @NonNull
  public final ConstraintLayout errorContainer;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  /**
   * Held as a binding object rather than a view, so the included layout's views are reached
   * through its own fields.
   */
  @NonNull
  public final OrderCancellationWebviewShimmerBinding shimmerReschedule;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webView;

  @NonNull
  public final ConstraintLayout webViewContainer;

  public ModalTnCShuttleCancelOrderViewModel mViewModelBinding;

  /**
   * All eleven references are stored exactly as passed, in this parameter order.
   */
  public ModalTnCShuttleCancelOrderFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnBack, Button errorButton, ConstraintLayout errorContainer,
      ImageView ivError, ShimmerFrameLayout shimmerContainer,
      OrderCancellationWebviewShimmerBinding shimmerReschedule, TextView title,
      TextView tvDescription, TextView tvTitle, WebView webView,
      ConstraintLayout webViewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.errorButton = errorButton;
    this.errorContainer = errorContainer;
    this.ivError = ivError;
    this.shimmerContainer = shimmerContainer;
    this.shimmerReschedule = shimmerReschedule;
    this.title = title;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.webView = webView;
    this.webViewContainer = webViewContainer;
  }

  public abstract void setViewModelBinding(
      @Nullable ModalTnCShuttleCancelOrderViewModel viewModelBinding);

  /**
   * Null until setViewModelBinding stores a model.
   */
  @Nullable
  public ModalTnCShuttleCancelOrderViewModel getViewModelBinding() {
    return mViewModelBinding;
  }
}
