/*
 * Declares the typed view references for the fleet list screen layout and the static factories
 * that inflate it. Subclasses receive each view from an array filled during view mapping and pass
 * them to this constructor, which only stores them in public final fields. Either inflate method
 * ends in inflateInternal with R.layout.fleet_list_widget, and the result is cast to this type.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public abstract class FleetListWidgetBinding extends ViewDataBinding {
  @NonNull
  public final BannerTopInfoWidget bannerTopInfoWidget;

  @NonNull
  public final ImageView imgBanner;

  @NonNull
  public final ConstraintLayout listContainer;

  @NonNull
  public final View paddingBottom;

  @NonNull
  public final BBGRecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollFleetList;

  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  @NonNull
  public final PlainToolbarWidget toolbar;

  @NonNull
  public final TextView tvDragToHide;

  /**
   * Parameters arrive in the order the subclass passes them, so a reordering here must be matched
   * in its super call, or views would be stored under the wrong field. _localFieldCount is the
   * number of observable fields the binding watches.
   */
  public FleetListWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerTopInfoWidget bannerTopInfoWidget, ImageView imgBanner, ConstraintLayout listContainer,
      View paddingBottom, BBGRecyclerView recyclerView, NestedScrollView scrollFleetList,
      ShimmerFrameLayout shimmerContainer, PlainToolbarWidget toolbar, TextView tvDragToHide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerTopInfoWidget = bannerTopInfoWidget;
    this.imgBanner = imgBanner;
    this.listContainer = listContainer;
    this.paddingBottom = paddingBottom;
    this.recyclerView = recyclerView;
    this.scrollFleetList = scrollFleetList;
    this.shimmerContainer = shimmerContainer;
    this.toolbar = toolbar;
    this.tvDragToHide = tvDragToHide;
  }

  @NonNull
  public static FleetListWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overload below receives the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot follows LayoutInflater: when true, the inflated tree is added to root. With a
   * null root nothing is attached and no parent layout params are applied.
   */
  @NonNull
  public static FleetListWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FleetListWidgetBinding)inflateInternal(inflater, R.layout.fleet_list_widget, root, attachToRoot, bindingComponent);
  }
}
