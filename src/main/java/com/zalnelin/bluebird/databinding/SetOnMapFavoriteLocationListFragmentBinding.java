/*
 * Declares the typed view references for the favourite-location set-on-map screen, together with
 * the view model variable that drives them. The views cover the map area with its pin, a GPS
 * toolbar, a bottom sheet with buttons, place detail and notes widgets, a sub-place widget and a
 * shimmer placeholder. The constructor fixes every view field. The view model is held in
 * mViewModelBinding and is changed through setViewModelBinding, which a concrete subclass
 * implements to mark the binding dirty and schedule a rebind.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zalnelin.bluebird.ui.pages.setonmapfavoritelocationlist.SetOnMapFavoriteLocationListViewModel;
import com.zalnelin.bluebird.ui.widgets.GpsToolbarWidget;
import com.zalnelin.bluebird.ui.widgets.InputButtonWidget;
import com.zalnelin.bluebird.ui.widgets.PlaceDetailWidget;
import com.zalnelin.bluebird.ui.widgets.subplace.SubPlaceWidget;

public abstract class SetOnMapFavoriteLocationListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomSheetContainer;

  @NonNull
  public final Button btnChangeLocation;

  @NonNull
  public final Button btnSimpan;

  @NonNull
  public final ConstraintLayout inputContainer;

  @NonNull
  public final View itvTagSavedLocation;

  @NonNull
  public final ImageView ivHandle;

  @NonNull
  public final ImageView ivPinPoint;

  @NonNull
  public final ConstraintLayout locationContainer;

  @NonNull
  public final ConstraintLayout mapContainer;

  @NonNull
  public final InputButtonWidget notesToDriverWidget;

  @NonNull
  public final PlaceDetailWidget placeDetailWidget;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final ConstraintLayout shimmerContainer;

  @NonNull
  public final SubPlaceWidget subPlaceWidget;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final GpsToolbarWidget toolbarWidget;

  /**
   * The rebind pass reads this each time it runs; a direct assignment sets no dirty bits, so a new
   * model should go through setViewModelBinding.
   */
  public SetOnMapFavoriteLocationListViewModel mViewModelBinding;

  /**
   * The subclass passes the views in this fixed parameter order, plus the number of observed local
   * fields it will register.
   */
  public SetOnMapFavoriteLocationListFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bottomSheetContainer, Button btnChangeLocation,
      Button btnSimpan, ConstraintLayout inputContainer, View itvTagSavedLocation,
      ImageView ivHandle, ImageView ivPinPoint, ConstraintLayout locationContainer,
      ConstraintLayout mapContainer, InputButtonWidget notesToDriverWidget,
      PlaceDetailWidget placeDetailWidget, ShimmerFrameLayout shimmer,
      ConstraintLayout shimmerContainer, SubPlaceWidget subPlaceWidget, TextView titleText,
      GpsToolbarWidget toolbarWidget) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetContainer = bottomSheetContainer;
    this.btnChangeLocation = btnChangeLocation;
    this.btnSimpan = btnSimpan;
    this.inputContainer = inputContainer;
    this.itvTagSavedLocation = itvTagSavedLocation;
    this.ivHandle = ivHandle;
    this.ivPinPoint = ivPinPoint;
    this.locationContainer = locationContainer;
    this.mapContainer = mapContainer;
    this.notesToDriverWidget = notesToDriverWidget;
    this.placeDetailWidget = placeDetailWidget;
    this.shimmer = shimmer;
    this.shimmerContainer = shimmerContainer;
    this.subPlaceWidget = subPlaceWidget;
    this.titleText = titleText;
    this.toolbarWidget = toolbarWidget;
  }

  /**
   * Null is accepted; the rebind then passes default values, null or false, to the bound widgets.
   */
  public abstract void setViewModelBinding(
      @Nullable SetOnMapFavoriteLocationListViewModel viewModelBinding);
}
