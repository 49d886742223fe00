/*
 * Declares the typed view handles and the view model slot for a school bus live tracking screen.
 * The constructor receives 19 views from a concrete subclass and stores each one in a final field.
 * The view model is held in a public field and is set only through the abstract
 * setViewModelBinding, which a subclass implements to store it and schedule a rebind.
 * getViewModelBinding returns whatever that field holds, which is null until a view model is set.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.ui.pages.schoolbuslivetracking.SchoolBusLiveTrackingViewModel;
import com.zalnelin.bluebird.ui.widgets.CovidTongueWidget;
import com.zalnelin.bluebird.ui.widgets.GpsToolbarWidget;
import com.zalnelin.bluebird.ui.widgets.PlainToolbarWidget;
import com.zalnelin.bluebird.ui.widgets.schoolbus.SchoolBusChildCardWidget;
import com.zalnelin.bluebird.ui.widgets.schoolbus.SchoolBusDriverWidget;

public abstract class SchoolBusLiveTrackingFragmentBinding extends ViewDataBinding {
  /**
   * Public and mutable, so code that writes it directly skips the subclass setter and schedules no
   * rebind.
   */
  public SchoolBusLiveTrackingViewModel mViewModelBinding;

  /**
   * View fields are final and annotated as never null once the constructor has run.
   */
  @NonNull
  public final ConstraintLayout actionContainer;

  @NonNull
  public final ConstraintLayout bottomSheetContainer;

  @NonNull
  public final CoordinatorLayout bottomSheetCoordinator;

  /**
   * Typed as a ConstraintLayout, not a button, so clicks are handled through the plain View API.
   */
  @NonNull
  public final ConstraintLayout btnCalendar;

  @NonNull
  public final SchoolBusChildCardWidget childCardWidget;

  @NonNull
  public final ConstraintLayout clLiveTracking;

  @NonNull
  public final CovidTongueWidget covidTongueWidget;

  @NonNull
  public final SchoolBusDriverWidget driverBadgeWidget;

  @NonNull
  public final ImageView handle;

  @NonNull
  public final ImageView iconCalendar;

  @NonNull
  public final TextView label;

  @NonNull
  public final ConstraintLayout mapContainer;

  /**
   * Typed as plain View, so any view type in the layout fits this slot.
   */
  @NonNull
  public final View pageLoadingView;

  @NonNull
  public final ConstraintLayout swipeUpArea;

  @NonNull
  public final TextView textCalendar;

  /**
   * toolbar and toolbarWidget are different widget classes, so they cannot be swapped in the
   * constructor without a compile error.
   */
  @NonNull
  public final PlainToolbarWidget toolbar;

  @NonNull
  public final GpsToolbarWidget toolbarWidget;

  @NonNull
  public final TextView tvSwipeDown;

  /**
   * Kept as WebView so callers can load content into the map view without casting.
   */
  @NonNull
  public final WebView webMapTracking;

  /**
   * Parameters follow alphabetical field order; several share a type (six ConstraintLayouts, three
   * TextViews), so a swap among them compiles silently.
   */
  public SchoolBusLiveTrackingFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout actionContainer, ConstraintLayout bottomSheetContainer,
      CoordinatorLayout bottomSheetCoordinator, ConstraintLayout btnCalendar,
      SchoolBusChildCardWidget childCardWidget, ConstraintLayout clLiveTracking,
      CovidTongueWidget covidTongueWidget, SchoolBusDriverWidget driverBadgeWidget,
      ImageView handle, ImageView iconCalendar, TextView label, ConstraintLayout mapContainer,
      View pageLoadingView, ConstraintLayout swipeUpArea, TextView textCalendar,
      PlainToolbarWidget toolbar, GpsToolbarWidget toolbarWidget, TextView tvSwipeDown,
      WebView webMapTracking) {
    // The base constructor runs before any field here is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionContainer = actionContainer;
    this.bottomSheetContainer = bottomSheetContainer;
    this.bottomSheetCoordinator = bottomSheetCoordinator;
    this.btnCalendar = btnCalendar;
    this.childCardWidget = childCardWidget;
    this.clLiveTracking = clLiveTracking;
    this.covidTongueWidget = covidTongueWidget;
    this.driverBadgeWidget = driverBadgeWidget;
    this.handle = handle;
    this.iconCalendar = iconCalendar;
    this.label = label;
    this.mapContainer = mapContainer;
    this.pageLoadingView = pageLoadingView;
    this.swipeUpArea = swipeUpArea;
    this.textCalendar = textCalendar;
    this.toolbar = toolbar;
    this.toolbarWidget = toolbarWidget;
    this.tvSwipeDown = tvSwipeDown;
    this.webMapTracking = webMapTracking;
  }

  /**
   * Accepts null; the subclass decides how a null view model is bound.
   */
  public abstract void setViewModelBinding(@Nullable SchoolBusLiveTrackingViewModel viewModelBinding);

  @Nullable
  public SchoolBusLiveTrackingViewModel getViewModelBinding() {
    // Returns the field without any rebind or check, so it may be null before setViewModelBinding
    // is called.
    return mViewModelBinding;
  }
}
