/*
 * Exposes final references to the nineteen views of the city_shuttle_cancel_order_fragment layout,
 * one nullable view-model variable and a static factory that inflates the layout. The protected
 * constructor receives the views from a subclass and stores each under its own name. The view
 * model lives in a protected field written through the abstract setter and returned by the getter,
 * which yields null until a value has been set.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

/**
 * Views of the city_shuttle_cancel_order_fragment layout, with its variables.
 */
public abstract class CityShuttleCancelOrderFragmentBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so the reference stays fixed
   * even though the view's own state can change.
   */
  @NonNull
  public final android.widget.Button btnBack;

  @NonNull
  public final android.widget.Button btnNext;

  @NonNull
  public final android.widget.ImageView containerBannerCancel;

  @NonNull
  public final android.widget.TextView containerBannerInfo;

  @NonNull
  public final android.widget.LinearLayout flComponents;

  @NonNull
  public final android.widget.ImageView illustrationBanner;

  /**
   * Typed as TextView, so only TextView methods are reachable through this field without a cast.
   */
  @NonNull
  public final android.widget.TextView inputAccountName;

  @NonNull
  public final android.widget.TextView inputAccountNumber;

  @NonNull
  public final android.widget.TextView inputBankName;

  @NonNull
  public final android.widget.TextView inputLayoutBankName;

  @NonNull
  public final android.widget.ImageView ivCancelInfoIcon;

  /**
   * A plain View, so only calls common to every view are available here without a cast.
   */
  @NonNull
  public final android.view.View reasonLoading;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout reasonShimmerContainer;

  @NonNull
  public final android.widget.TextView reasonTitle;

  @NonNull
  public final android.widget.TextView titleRefundForm;

  @NonNull
  public final com.zalnelin.bluebird.ui.widgets.ToolbarWidget toolbar;

  @NonNull
  public final android.widget.TextView tvCancelInfo;

  @NonNull
  public final android.widget.TextView tvDescBannerCancel;

  @NonNull
  public final android.widget.TextView tvTitleBannerCancel;

  /**
   * Null until setViewModelBinding stores a value; protected so the subclass's setter can assign
   * it directly.
   */
  @Nullable
  protected com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlecancelorder.CityShuttleCancelOrderViewModel mViewModelBinding;

  /**
   * Views arrive in field declaration order; many share the TextView type, so a swapped pair
   * compiles yet stores the wrong view.
   */
  protected CityShuttleCancelOrderFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnBack,
      android.widget.Button btnNext,
      android.widget.ImageView containerBannerCancel,
      android.widget.TextView containerBannerInfo,
      android.widget.LinearLayout flComponents,
      android.widget.ImageView illustrationBanner,
      android.widget.TextView inputAccountName,
      android.widget.TextView inputAccountNumber,
      android.widget.TextView inputBankName,
      android.widget.TextView inputLayoutBankName,
      android.widget.ImageView ivCancelInfoIcon,
      android.view.View reasonLoading,
      com.facebook.shimmer.ShimmerFrameLayout reasonShimmerContainer,
      android.widget.TextView reasonTitle,
      android.widget.TextView titleRefundForm,
      com.zalnelin.bluebird.ui.widgets.ToolbarWidget toolbar,
      android.widget.TextView tvCancelInfo,
      android.widget.TextView tvDescBannerCancel,
      android.widget.TextView tvTitleBannerCancel) {
    // The superclass is initialised before any field is stored, with the count of observable
    // fields to watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.containerBannerCancel = containerBannerCancel;
    this.containerBannerInfo = containerBannerInfo;
    this.flComponents = flComponents;
    this.illustrationBanner = illustrationBanner;
    this.inputAccountName = inputAccountName;
    this.inputAccountNumber = inputAccountNumber;
    this.inputBankName = inputBankName;
    this.inputLayoutBankName = inputLayoutBankName;
    this.ivCancelInfoIcon = ivCancelInfoIcon;
    this.reasonLoading = reasonLoading;
    this.reasonShimmerContainer = reasonShimmerContainer;
    this.reasonTitle = reasonTitle;
    this.titleRefundForm = titleRefundForm;
    this.toolbar = toolbar;
    this.tvCancelInfo = tvCancelInfo;
    this.tvDescBannerCancel = tvDescBannerCancel;
    this.tvTitleBannerCancel = tvTitleBannerCancel;
  }

  /**
   * The implementation stores the value, marks it dirty and schedules a rebind; null is accepted
   * and clears the stored view model.
   */
  public abstract void setViewModelBinding(@Nullable com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlecancelorder.CityShuttleCancelOrderViewModel viewModelBinding);

  @Nullable
  public com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlecancelorder.CityShuttleCancelOrderViewModel getViewModelBinding() {
    return mViewModelBinding;
  }

  /**
   * Inflates with the default DataBindingComponent; root may be null, and attachToRoot decides
   * whether the new views are added to it.
   */
  @NonNull
  public static CityShuttleCancelOrderFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<CityShuttleCancelOrderFragmentBinding>inflateInternal(inflater, R.layout.city_shuttle_cancel_order_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
