/*
 * Base binding for the marker_with_info_outlet layout, exposing nineteen id-bearing views as final
 * fields. Most come in Top and Bottom pairs of the same type: container, info outlet, icon, icon
 * background, arrow, chevron and title. The rest are the flight-number and resizer boxes, their
 * texts, and a pickup marker image. The constructor stores every view once, and inflate creates a
 * fresh, detached tree with the default component. The class declares no variables, so nothing
 * here feeds data into these views.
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
 * Views of the marker_with_info_outlet layout.
 */
public abstract class MarkerWithInfoOutletBinding extends ViewDataBinding {
  /**
   * boxFlightNumber and boxResizer are ConstraintLayouts, as are both containers and both info
   * outlets, so each can be shown or hidden as a group with setVisibility.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout boxFlightNumber;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout boxResizer;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout containerBottom;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout containerTop;

  @NonNull
  public final android.widget.ImageView igIconBottom;

  @NonNull
  public final android.widget.ImageView igIconTop;

  @NonNull
  public final android.widget.ImageView imgArrowBottom;

  @NonNull
  public final android.widget.ImageView imgArrowTop;

  @NonNull
  public final android.widget.ImageView imgChevronBottom;

  @NonNull
  public final android.widget.ImageView imgChevronTop;

  @NonNull
  public final android.widget.ImageView pickupMarker;

  @NonNull
  public final android.widget.TextView textFlightNumber;

  @NonNull
  public final android.widget.TextView textResizer;

  @NonNull
  public final android.widget.TextView tvTitleBottom;

  @NonNull
  public final android.widget.TextView tvTitleTop;

  /**
   * Both icon backgrounds are typed as plain View, so only View methods such as setBackground or
   * setVisibility are available without a cast.
   */
  @NonNull
  public final android.view.View vwIconBackgroundBottom;

  @NonNull
  public final android.view.View vwIconBackgroundTop;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout vwInfoOutletBottom;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout vwInfoOutletTop;

  /**
   * Parameters follow the field order, not Top and Bottom groups. Many share a type, so passing
   * two in the wrong order still compiles but points a field at the wrong view.
   */
  protected MarkerWithInfoOutletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout boxFlightNumber,
      androidx.constraintlayout.widget.ConstraintLayout boxResizer,
      androidx.constraintlayout.widget.ConstraintLayout containerBottom,
      androidx.constraintlayout.widget.ConstraintLayout containerTop,
      android.widget.ImageView igIconBottom,
      android.widget.ImageView igIconTop,
      android.widget.ImageView imgArrowBottom,
      android.widget.ImageView imgArrowTop,
      android.widget.ImageView imgChevronBottom,
      android.widget.ImageView imgChevronTop,
      android.widget.ImageView pickupMarker,
      android.widget.TextView textFlightNumber,
      android.widget.TextView textResizer,
      android.widget.TextView tvTitleBottom,
      android.widget.TextView tvTitleTop,
      android.view.View vwIconBackgroundBottom,
      android.view.View vwIconBackgroundTop,
      androidx.constraintlayout.widget.ConstraintLayout vwInfoOutletBottom,
      androidx.constraintlayout.widget.ConstraintLayout vwInfoOutletTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boxFlightNumber = boxFlightNumber;
    this.boxResizer = boxResizer;
    this.containerBottom = containerBottom;
    this.containerTop = containerTop;
    this.igIconBottom = igIconBottom;
    this.igIconTop = igIconTop;
    this.imgArrowBottom = imgArrowBottom;
    this.imgArrowTop = imgArrowTop;
    this.imgChevronBottom = imgChevronBottom;
    this.imgChevronTop = imgChevronTop;
    this.pickupMarker = pickupMarker;
    this.textFlightNumber = textFlightNumber;
    this.textResizer = textResizer;
    this.tvTitleBottom = tvTitleBottom;
    this.tvTitleTop = tvTitleTop;
    this.vwIconBackgroundBottom = vwIconBackgroundBottom;
    this.vwIconBackgroundTop = vwIconBackgroundTop;
    this.vwInfoOutletBottom = vwInfoOutletBottom;
    this.vwInfoOutletTop = vwInfoOutletTop;
  }

  @NonNull
  public static MarkerWithInfoOutletBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false returns a detached tree, and the XML layout
    // parameters of its root are not applied, so the caller must size or attach the root itself.
    // The default DataBindingComponent from DataBindingUtil is used because none is passed in.
    return ViewDataBinding.<MarkerWithInfoOutletBinding>inflateInternal(inflater, R.layout.marker_with_info_outlet, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
