/*
 * Holds typed references to the order created screen views, including a map area, an animation
 * view, a bottom sheet and an order detail widget, together with its view model. It is an abstract
 * binding whose subclass locates the views and passes them in.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.zalnelin.bluebird.ui.pages.ordercreated.OrderCreatedViewModel;
import com.zalnelin.bluebird.ui.widgets.CovidTongueWidget;
import com.zalnelin.bluebird.ui.widgets.TrackingToolbarWidget;
import com.zalnelin.bluebird.ui.widgets.orderdetail.OrderDetailWidget;
import com.zalnelin.bluebird.ui.widgets.ordertrack.FloatingOrderTrackWidget;

/**
 * All view fields are final and set only in the constructor; mViewModelBinding is the sole mutable
 * field.
 */
public abstract class OrderCreatedFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomSheetContainer;

  @NonNull
  public final CoordinatorLayout bottomSheetCoordinator;

  @NonNull
  public final CovidTongueWidget covidTongueWidget;

  @NonNull
  public final FloatingOrderTrackWidget floatingOrderTrackWidget;

  @NonNull
  public final ImageView handle;

  @NonNull
  public final TextView label;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final ConstraintLayout mapContainer;

  @NonNull
  public final FrameLayout mapTrackingContainer;

  @NonNull
  public final OrderDetailWidget orderDetailWidget;

  @NonNull
  public final ConstraintLayout swipeUpArea;

  @NonNull
  public final TrackingToolbarWidget toolbarWidget;

  /**
   * Null until set; the subclass reads it on every bind pass.
   */
  public OrderCreatedViewModel mViewModelBinding;

  /**
   * Arguments follow field order; three ConstraintLayout parameters sit at different positions, so
   * reordering them would still compile but bind the wrong views.
   */
  public OrderCreatedFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomSheetContainer, CoordinatorLayout bottomSheetCoordinator,
      CovidTongueWidget covidTongueWidget, FloatingOrderTrackWidget floatingOrderTrackWidget,
      ImageView handle, TextView label, LottieAnimationView lottie, ConstraintLayout mapContainer,
      FrameLayout mapTrackingContainer, OrderDetailWidget orderDetailWidget,
      ConstraintLayout swipeUpArea, TrackingToolbarWidget toolbarWidget) {
    // The base class is built first with the count of observable slots the subclass needs; the
    // views are stored after.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetContainer = bottomSheetContainer;
    this.bottomSheetCoordinator = bottomSheetCoordinator;
    this.covidTongueWidget = covidTongueWidget;
    this.floatingOrderTrackWidget = floatingOrderTrackWidget;
    this.handle = handle;
    this.label = label;
    this.lottie = lottie;
    this.mapContainer = mapContainer;
    this.mapTrackingContainer = mapTrackingContainer;
    this.orderDetailWidget = orderDetailWidget;
    this.swipeUpArea = swipeUpArea;
    this.toolbarWidget = toolbarWidget;
  }

  /**
   * The one implementation shown stores the model, sets its dirty bit and requests a rebind; null
   * is accepted.
   */
  public abstract void setViewModelBinding(@Nullable OrderCreatedViewModel viewModelBinding);
}
