/*
 * Holds final references to the fourteen views of the city_shuttle_cancel_order_corporate_fragment
 * layout and offers a static factory that inflates it. A subclass supplies the concrete views
 * through the protected constructor, which hands the binding component, root view and
 * tracked-field count to ViewDataBinding before storing each view. The class declares no layout
 * variables, so callers only read these view fields, and nothing here reassigns them after
 * construction.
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
 * Views of the city_shuttle_cancel_order_corporate_fragment layout.
 */
public abstract class CityShuttleCancelOrderCorporateFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnBack;

  @NonNull
  public final android.widget.Button btnNext;

  @NonNull
  public final android.widget.ImageView containerBannerCancel;

  @NonNull
  public final android.widget.LinearLayout flComponents;

  @NonNull
  public final android.widget.ImageView illustrationBanner;

  @NonNull
  public final android.widget.TextView reason;

  /**
   * Typed as plain View rather than a widget subclass, so only calls common to every view are
   * available without a cast.
   */
  @NonNull
  public final android.view.View reasonLoading;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout reasonShimmerContainer;

  @NonNull
  public final android.widget.TextView reasonTitle;

  @NonNull
  public final android.widget.TextView tvDescBannerCancel;

  @NonNull
  public final android.widget.TextView tvItem;

  @NonNull
  public final android.widget.TextView tvTitleBannerCancel;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout vContainer;

  @NonNull
  public final com.zalnelin.bluebird.ui.widgets.ToolbarWidget toolbar;

  /**
   * Arguments arrive in field declaration order; several share a type (five TextViews, two
   * Buttons, two ImageViews), so a swapped pair still compiles yet stores a view under the wrong
   * name.
   */
  protected CityShuttleCancelOrderCorporateFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnBack,
      android.widget.Button btnNext,
      android.widget.ImageView containerBannerCancel,
      android.widget.LinearLayout flComponents,
      android.widget.ImageView illustrationBanner,
      android.widget.TextView reason,
      android.view.View reasonLoading,
      com.facebook.shimmer.ShimmerFrameLayout reasonShimmerContainer,
      android.widget.TextView reasonTitle,
      android.widget.TextView tvDescBannerCancel,
      android.widget.TextView tvItem,
      android.widget.TextView tvTitleBannerCancel,
      androidx.constraintlayout.widget.ConstraintLayout vContainer,
      com.zalnelin.bluebird.ui.widgets.ToolbarWidget toolbar) {
    // The superclass is set up first, with the count of observable fields the binding should
    // watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.containerBannerCancel = containerBannerCancel;
    this.flComponents = flComponents;
    this.illustrationBanner = illustrationBanner;
    this.reason = reason;
    this.reasonLoading = reasonLoading;
    this.reasonShimmerContainer = reasonShimmerContainer;
    this.reasonTitle = reasonTitle;
    this.tvDescBannerCancel = tvDescBannerCancel;
    this.tvItem = tvItem;
    this.tvTitleBannerCancel = tvTitleBannerCancel;
    this.vContainer = vContainer;
    this.toolbar = toolbar;
  }

  /**
   * Inflates through ViewDataBinding.inflateInternal with the default DataBindingComponent; when
   * attachToRoot is true the views are added to root, and with a null root they get no parent
   * layout params.
   */
  @NonNull
  public static CityShuttleCancelOrderCorporateFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<CityShuttleCancelOrderCorporateFragmentBinding>inflateInternal(inflater, R.layout.city_shuttle_cancel_order_corporate_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
