/*
 * Holds typed references to the recharge outstanding payment screen views that the binding
 * exposes, plus the screen's view model. The subclass finds the views in the inflated hierarchy
 * and passes them to the constructor. The constructor stores each one in a final field, so these
 * references never change for the life of the binding. The view model field is written by the
 * subclass's setter and read back through the getter.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.zalnelin.bluebird.ui.pages.rechargeoutstandingpayment.RechargeOutstandingPaymentViewModel;
import com.zalnelin.bluebird.ui.widgets.BannerTopInfoWidget;
import com.zalnelin.bluebird.ui.widgets.ToastBoxWidget;
import com.zalnelin.bluebird.ui.widgets.ToolbarWidget;

public abstract class RechargeOutstandingPaymentFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button backButtonUI;

  @NonNull
  public final ConstraintLayout bannerProcessFailed;

  @NonNull
  public final ConstraintLayout bannerRefresh;

  @NonNull
  public final ImageView btnCloseBanner;

  @NonNull
  public final CardView btnRefresh;

  @NonNull
  public final Button btnReload;

  @NonNull
  public final LinearLayout buttonGroup;

  @NonNull
  public final TextView checkAllTextUI;

  @NonNull
  public final CheckBox checkBoxAllUI;

  @NonNull
  public final ConstraintLayout containerPaymentInfo;

  @NonNull
  public final TextView descEmptyState;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerSelectAll;

  @NonNull
  public final ImageView icBanner;

  @NonNull
  public final ImageView icLoadFailed;

  @NonNull
  public final ImageView imageEmptyState;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final BannerTopInfoWidget infoBannerUI;

  @NonNull
  public final ConstraintLayout layoutEmptyState;

  @NonNull
  public final LottieAnimationView loadingButtonAnimationUI;

  @NonNull
  public final TextView loadingButtonTitleUI;

  @NonNull
  public final ConstraintLayout loadingButtonUI;

  @NonNull
  public final TextView messageUI;

  @NonNull
  public final Button payButtonUI;

  @NonNull
  public final ConstraintLayout paymentButtonUI;

  @NonNull
  public final ImageView paymentIconUI;

  @NonNull
  public final TextView paymentTitleUI;

  @NonNull
  public final ImageView paymentWarningIconUI;

  /**
   * Mapped from the layout id rv_outstanding_payments; the field name is that id converted to
   * camel case, as with dividerBottom and dividerSelectAll.
   */
  @NonNull
  public final RecyclerView rvOutstandingPayments;

  /**
   * Filled from slot 1 of the mapped array, which the subclass's id table does not list; the view
   * is found by its tag instead, and that tag is cleared once construction ends.
   */
  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final ConstraintLayout shimmerContainer;

  @NonNull
  public final TextView textBannerSubtitle;

  @NonNull
  public final TextView textBannerTitle;

  @NonNull
  public final TextView textLoadFailedSubtitle;

  @NonNull
  public final TextView textLoadFailedTitle;

  /**
   * The spelling follows the layout id titleEmptySTate, which the subclass maps to slot 37.
   */
  @NonNull
  public final TextView titleEmptySTate;

  @NonNull
  public final ToastBoxWidget toastBoxWidget;

  @NonNull
  public final ToolbarWidget toolbar;

  @NonNull
  public final TextView totalAmountUI;

  /**
   * Public and mutable; it is null until the subclass's setter stores a view model, and becomes
   * null again if null is passed.
   */
  public RechargeOutstandingPaymentViewModel mViewModelBinding;

  /**
   * Parameters follow the alphabetical order of field names, not layout order, and the subclass
   * passes its mapped slots in exactly this order: slot 33 comes first for backButtonUI and slot
   * 27 last for totalAmountUI. Many parameters share a type, such as the TextViews, so swapping
   * two of them still compiles but points each field at the other view.
   */
  public RechargeOutstandingPaymentFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button backButtonUI, ConstraintLayout bannerProcessFailed,
      ConstraintLayout bannerRefresh, ImageView btnCloseBanner, CardView btnRefresh, Button btnReload,
      LinearLayout buttonGroup, TextView checkAllTextUI, CheckBox checkBoxAllUI,
      ConstraintLayout containerPaymentInfo, TextView descEmptyState, View dividerBottom,
      View dividerSelectAll, ImageView icBanner, ImageView icLoadFailed, ImageView imageEmptyState,
      ImageView imgBackground, BannerTopInfoWidget infoBannerUI, ConstraintLayout layoutEmptyState,
      LottieAnimationView loadingButtonAnimationUI, TextView loadingButtonTitleUI,
      ConstraintLayout loadingButtonUI, TextView messageUI, Button payButtonUI,
      ConstraintLayout paymentButtonUI, ImageView paymentIconUI, TextView paymentTitleUI,
      ImageView paymentWarningIconUI, RecyclerView rvOutstandingPayments, ShimmerFrameLayout shimmer,
      ConstraintLayout shimmerContainer, TextView textBannerSubtitle, TextView textBannerTitle,
      TextView textLoadFailedSubtitle, TextView textLoadFailedTitle, TextView titleEmptySTate,
      ToastBoxWidget toastBoxWidget, ToolbarWidget toolbar, TextView totalAmountUI) {
    // Passes to ViewDataBinding the number of observable fields the binding watches; the subclass
    // supplies 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButtonUI = backButtonUI;
    this.bannerProcessFailed = bannerProcessFailed;
    this.bannerRefresh = bannerRefresh;
    this.btnCloseBanner = btnCloseBanner;
    this.btnRefresh = btnRefresh;
    this.btnReload = btnReload;
    this.buttonGroup = buttonGroup;
    this.checkAllTextUI = checkAllTextUI;
    this.checkBoxAllUI = checkBoxAllUI;
    this.containerPaymentInfo = containerPaymentInfo;
    this.descEmptyState = descEmptyState;
    this.dividerBottom = dividerBottom;
    this.dividerSelectAll = dividerSelectAll;
    this.icBanner = icBanner;
    this.icLoadFailed = icLoadFailed;
    this.imageEmptyState = imageEmptyState;
    this.imgBackground = imgBackground;
    this.infoBannerUI = infoBannerUI;
    this.layoutEmptyState = layoutEmptyState;
    this.loadingButtonAnimationUI = loadingButtonAnimationUI;
    this.loadingButtonTitleUI = loadingButtonTitleUI;
    this.loadingButtonUI = loadingButtonUI;
    this.messageUI = messageUI;
    this.payButtonUI = payButtonUI;
    this.paymentButtonUI = paymentButtonUI;
    this.paymentIconUI = paymentIconUI;
    this.paymentTitleUI = paymentTitleUI;
    this.paymentWarningIconUI = paymentWarningIconUI;
    this.rvOutstandingPayments = rvOutstandingPayments;
    this.shimmer = shimmer;
    this.shimmerContainer = shimmerContainer;
    this.textBannerSubtitle = textBannerSubtitle;
    this.textBannerTitle = textBannerTitle;
    this.textLoadFailedSubtitle = textLoadFailedSubtitle;
    this.textLoadFailedTitle = textLoadFailedTitle;
    this.titleEmptySTate = titleEmptySTate;
    this.toastBoxWidget = toastBoxWidget;
    this.toolbar = toolbar;
    this.totalAmountUI = totalAmountUI;
  }

  /**
   * The subclass implementation only assigns mViewModelBinding; it neither marks the binding dirty
   * nor requests a rebind.
   */
  public abstract void setViewModelBinding(
      @Nullable RechargeOutstandingPaymentViewModel viewModelBinding);

  @Nullable
  public RechargeOutstandingPaymentViewModel getViewModelBinding() {
    // Returns whatever the setter last stored, with no fallback, so callers must handle null.
    return mViewModelBinding;
  }
}
