/*
 * Declares the typed view references for the set-on-map screen. The views cover a map area with a
 * pin point, a GPS toolbar, a bookmark icon and a bottom sheet with change-detail widgets for the
 * place and its address, flight-number and notes input widgets, a sub-place widget, a shimmer
 * placeholder and a confirmation button. The constructor fixes all sixteen view fields. The view
 * model is stored in mViewModelBinding and is changed through setViewModelBinding, which is left
 * abstract here.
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
import com.zalnelin.bluebird.ui.pages.setonmap.SetOnMapViewModel;
import com.zalnelin.bluebird.ui.widgets.ChangeDetailAddressWidget;
import com.zalnelin.bluebird.ui.widgets.ChangeDetailWidget;
import com.zalnelin.bluebird.ui.widgets.GpsToolbarWidget;
import com.zalnelin.bluebird.ui.widgets.InputButtonWidget;
import com.zalnelin.bluebird.ui.widgets.subplace.SubPlaceWidget;

public abstract class SetOnMapFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomSheetContainer;

  @NonNull
  public final Button btnConfirmation;

  @NonNull
  public final ConstraintLayout componentContainer;

  /**
   * flightNumberWidget and notesToDriverWidget share the InputButtonWidget type, so only the field
   * that holds each one tells them apart.
   */
  @NonNull
  public final InputButtonWidget flightNumberWidget;

  @NonNull
  public final GpsToolbarWidget gpsToolbarWidget;

  @NonNull
  public final ImageView ivBookmark;

  @NonNull
  public final ImageView ivHandle;

  @NonNull
  public final ImageView ivPinPoint;

  @NonNull
  public final ConstraintLayout mapContainer;

  @NonNull
  public final InputButtonWidget notesToDriverWidget;

  @NonNull
  public final ChangeDetailAddressWidget placeDetailAddressWidget;

  @NonNull
  public final ChangeDetailWidget placeDetailWidget;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final ConstraintLayout shimmerContainer;

  @NonNull
  public final SubPlaceWidget subPlaceWidget;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds whichever model a subclass stores when setViewModelBinding is called; no code in this
   * class reads it.
   */
  public SetOnMapViewModel mViewModelBinding;

  /**
   * Views arrive in this fixed parameter order along with the count of observed local fields the
   * subclass registers; swapping two views of the same type would still compile but would bind the
   * wrong views.
   */
  public SetOnMapFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomSheetContainer, Button btnConfirmation,
      ConstraintLayout componentContainer, InputButtonWidget flightNumberWidget,
      GpsToolbarWidget gpsToolbarWidget, ImageView ivBookmark, ImageView ivHandle,
      ImageView ivPinPoint, ConstraintLayout mapContainer, InputButtonWidget notesToDriverWidget,
      ChangeDetailAddressWidget placeDetailAddressWidget, ChangeDetailWidget placeDetailWidget,
      ShimmerFrameLayout shimmer, ConstraintLayout shimmerContainer,
      SubPlaceWidget subPlaceWidget, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetContainer = bottomSheetContainer;
    this.btnConfirmation = btnConfirmation;
    this.componentContainer = componentContainer;
    this.flightNumberWidget = flightNumberWidget;
    this.gpsToolbarWidget = gpsToolbarWidget;
    this.ivBookmark = ivBookmark;
    this.ivHandle = ivHandle;
    this.ivPinPoint = ivPinPoint;
    this.mapContainer = mapContainer;
    this.notesToDriverWidget = notesToDriverWidget;
    this.placeDetailAddressWidget = placeDetailAddressWidget;
    this.placeDetailWidget = placeDetailWidget;
    this.shimmer = shimmer;
    this.shimmerContainer = shimmerContainer;
    this.subPlaceWidget = subPlaceWidget;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract, so the dirty marking and rebind scheduling for a new model are done in the subclass.
   */
  public abstract void setViewModelBinding(@Nullable SetOnMapViewModel viewModelBinding);
}
