/*
 * Exposes the fifteen id'd views of the ride_fleet_list_widget layout as typed final fields and
 * inflates that layout into a concrete binding. Both inflate overloads end in
 * ViewDataBinding.inflateInternal, which looks up the binding class registered for the layout and
 * returns it as this type. The constructor only stores the views it is handed. The binding
 * declares no variables, so callers read and change these views directly rather than through a
 * model.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.ui.widgets.BannerTopInfoWidget;
import com.zalnelin.bluebird.ui.widgets.PlainToolbarWidget;
import com.zalnelin.bluebird.utils.BBGRecyclerView;

public abstract class RideFleetListWidgetBinding extends ViewDataBinding {
  @NonNull
  public final BannerTopInfoWidget bannerTopInfoWidget;

  @NonNull
  public final ImageView imgBanner;

  @NonNull
  public final ConstraintLayout listContainer;

  @NonNull
  public final LinearLayout lyAirportTerms;

  @NonNull
  public final LinearLayout lyMeteredFareInfo;

  @NonNull
  public final View multiServiceBanner;

  @NonNull
  public final View paddingBottom;

  @NonNull
  public final View pricingTabsContainer;

  @NonNull
  public final BBGRecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollFleetList;

  /**
   * Wraps the included fleet_list_adapter_shimmer layout; the included layout's own binding is
   * held by the subclass, not here.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  @NonNull
  public final PlainToolbarWidget toolbar;

  @NonNull
  public final TextView tvAirportTerms;

  @NonNull
  public final TextView tvDragToHide;

  @NonNull
  public final TextView tvMeteredFareInfo;

  /**
   * Receives views the subclass has already resolved and cast, and stores each one unchanged with
   * no null check; _localFieldCount is the number of observed fields and goes straight to
   * ViewDataBinding.
   */
  public RideFleetListWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerTopInfoWidget bannerTopInfoWidget, ImageView imgBanner,
      ConstraintLayout listContainer, LinearLayout lyAirportTerms, LinearLayout lyMeteredFareInfo,
      View multiServiceBanner, View paddingBottom, View pricingTabsContainer,
      BBGRecyclerView recyclerView, NestedScrollView scrollFleetList,
      ShimmerFrameLayout shimmerContainer, PlainToolbarWidget toolbar, TextView tvAirportTerms,
      TextView tvDragToHide, TextView tvMeteredFareInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerTopInfoWidget = bannerTopInfoWidget;
    this.imgBanner = imgBanner;
    this.listContainer = listContainer;
    this.lyAirportTerms = lyAirportTerms;
    this.lyMeteredFareInfo = lyMeteredFareInfo;
    this.multiServiceBanner = multiServiceBanner;
    this.paddingBottom = paddingBottom;
    this.pricingTabsContainer = pricingTabsContainer;
    this.recyclerView = recyclerView;
    this.scrollFleetList = scrollFleetList;
    this.shimmerContainer = shimmerContainer;
    this.toolbar = toolbar;
    this.tvAirportTerms = tvAirportTerms;
    this.tvDragToHide = tvDragToHide;
    this.tvMeteredFareInfo = tvMeteredFareInfo;
  }

  /**
   * Inflates with the default component.
   */
  @NonNull
  public static RideFleetListWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil.getDefaultComponent(), so binding adapters come from whatever component
    // was installed globally, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RideFleetListWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot keep their LayoutInflater meaning: with attachToRoot false, root only
    // supplies layout params and the returned binding's root view has no parent yet.
    return ViewDataBinding.<RideFleetListWidgetBinding>inflateInternal(inflater, R.layout.ride_fleet_list_widget, root, attachToRoot, component);
  }
}
