/*
 * Holds typed references to the views of the reschedule terms and conditions screen: a WebView, a
 * checkbox with its label, two buttons, containers and a ShimmerFrameLayout from the Facebook
 * Shimmer library, plus a slot for a RescheduleTncViewModel. The constructor stores each view once
 * in final fields, and the view model is set only through the abstract setViewModelBinding.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zalnelin.bluebird.ui.pages.rescheduletnc.RescheduleTncViewModel;

public abstract class RescheduleTncFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout actionContainer;

  @NonNull
  public final CheckBox checkBoxTnC;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout llCheckBoxContainer;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  /**
   * Typed as a binding object rather than a view, so the views inside it are reached through that
   * object's own fields.
   */
  @NonNull
  public final RescheduleWebviewShimmerBinding shimmerReschedule;

  @NonNull
  public final ConstraintLayout titleContainer;

  @NonNull
  public final TextView tvAcceptTnC;

  @NonNull
  public final TextView tvTitleCompany;

  @NonNull
  public final WebView webView;

  @NonNull
  public final ConstraintLayout webViewContainer;

  /**
   * Public and non-final so a subclass setter can assign it; null until it is set.
   */
  public RescheduleTncViewModel mViewModelBinding;

  /**
   * Arguments follow field order; the four ConstraintLayouts and the two Buttons each share a
   * type, so only their position tells them apart.
   */
  public RescheduleTncFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout actionContainer, CheckBox checkBoxTnC,
      ConstraintLayout container, LinearLayout llCheckBoxContainer, Button primaryButton,
      Button secondaryButton, ShimmerFrameLayout shimmerContainer,
      RescheduleWebviewShimmerBinding shimmerReschedule, ConstraintLayout titleContainer,
      TextView tvAcceptTnC, TextView tvTitleCompany, WebView webView,
      ConstraintLayout webViewContainer) {
    // The base constructor runs first with the component, the root and the observed local field
    // count.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionContainer = actionContainer;
    this.checkBoxTnC = checkBoxTnC;
    this.container = container;
    this.llCheckBoxContainer = llCheckBoxContainer;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.shimmerContainer = shimmerContainer;
    this.shimmerReschedule = shimmerReschedule;
    this.titleContainer = titleContainer;
    this.tvAcceptTnC = tvAcceptTnC;
    this.tvTitleCompany = tvTitleCompany;
    this.webView = webView;
    this.webViewContainer = webViewContainer;
  }

  /**
   * Abstract so the concrete subclass decides how the view model is stored; null is accepted.
   */
  public abstract void setViewModelBinding(@Nullable RescheduleTncViewModel viewModelBinding);
}
