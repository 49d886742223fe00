/*
 * Holds typed references to the views of the shuttle_confirmation_trip_detail_adapter layout and
 * inflates that layout into a binding. A concrete subclass finds the views in the inflated tree
 * and passes them to the constructor. The constructor stores each one in a final public field, so
 * callers read views from the fields instead of searching the tree. No variables are declared, so
 * the fields are all this class exposes beyond the base class.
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
 * Views of the shuttle_confirmation_trip_detail_adapter layout.
 */
public abstract class ShuttleConfirmationTripDetailAdapterBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnOpenDetail;

  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final android.widget.TextView lyPrice;

  @NonNull
  public final android.widget.ImageView lyTripType;

  @NonNull
  public final android.widget.TextView priceTitle;

  @NonNull
  public final android.widget.TextView titleShelter;

  @NonNull
  public final android.widget.TextView tvDateTime;

  @NonNull
  public final android.widget.TextView tvPrice;

  @NonNull
  public final android.widget.TextView tvShuttleClass;

  @NonNull
  public final android.widget.FrameLayout tvShuttleFeature;

  @NonNull
  public final android.widget.TextView tvTotalFacility;

  @NonNull
  public final android.widget.TextView tvTripType;

  /**
   * Called only by a subclass once the views are found. Several parameters share the TextView
   * type, so a mixed-up argument order would still type-check but put a view in the wrong field.
   */
  protected ShuttleConfirmationTripDetailAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnOpenDetail,
      android.widget.ImageView icon,
      android.widget.TextView lyPrice,
      android.widget.ImageView lyTripType,
      android.widget.TextView priceTitle,
      android.widget.TextView titleShelter,
      android.widget.TextView tvDateTime,
      android.widget.TextView tvPrice,
      android.widget.TextView tvShuttleClass,
      android.widget.FrameLayout tvShuttleFeature,
      android.widget.TextView tvTotalFacility,
      android.widget.TextView tvTripType) {
    // _localFieldCount is the number of observable fields the base class tracks. The subclass in
    // this package passes 0, so nothing here is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOpenDetail = btnOpenDetail;
    this.icon = icon;
    this.lyPrice = lyPrice;
    this.lyTripType = lyTripType;
    this.priceTitle = priceTitle;
    this.titleShelter = titleShelter;
    this.tvDateTime = tvDateTime;
    this.tvPrice = tvPrice;
    this.tvShuttleClass = tvShuttleClass;
    this.tvShuttleFeature = tvShuttleFeature;
    this.tvTotalFacility = tvTotalFacility;
    this.tvTripType = tvTripType;
  }

  /**
   * Inflates shuttle_confirmation_trip_detail_adapter through the base class, which creates the
   * implementation registered for that layout. With attachToRoot false, root only supplies layout
   * parameters and the caller adds the view itself, as RecyclerView adapters require.
   */
  @NonNull
  public static ShuttleConfirmationTripDetailAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ShuttleConfirmationTripDetailAdapterBinding>inflateInternal(inflater, R.layout.shuttle_confirmation_trip_detail_adapter, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
