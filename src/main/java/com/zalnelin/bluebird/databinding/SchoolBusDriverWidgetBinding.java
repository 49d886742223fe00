/*
 * Declares typed handles for the 14 views of the school_bus_driver_widget layout and static
 * methods that inflate that layout into this binding type. The concrete subclass locates the views
 * and passes them to the constructor, which stores each one once in a final field. Both inflate
 * overloads end in ViewDataBinding.inflateInternal with R.layout.school_bus_driver_widget. No
 * variables are declared, so the class gives view access only.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public abstract class SchoolBusDriverWidgetBinding extends ViewDataBinding {
  /**
   * View fields are final, set once in the constructor, and annotated as never null.
   */
  @NonNull
  public final Button btnSkipBus;

  /**
   * Despite its name this is a LinearLayout, not a Button, so click handling goes through the
   * plain View listener.
   */
  @NonNull
  public final LinearLayout btnSkipped;

  @NonNull
  public final TextView carNumber;

  @NonNull
  public final ConstraintLayout containerButtonSkip;

  @NonNull
  public final ConstraintLayout containerCovidBadge;

  @NonNull
  public final ConstraintLayout containerDriverInfo;

  @NonNull
  public final TextView driverName;

  /**
   * Five ImageView fields share one type, so a caller can swap their order in the constructor
   * without a compile error.
   */
  @NonNull
  public final ImageView iconCar;

  @NonNull
  public final ImageView iconCovid;

  @NonNull
  public final ImageView iconInfo;

  @NonNull
  public final ImageView imageDriver;

  @NonNull
  public final ImageView imvDividerDash;

  @NonNull
  public final TextView productName;

  /**
   * taxiInfoContainer is one of four ConstraintLayout fields, all open to the same silent swap.
   */
  @NonNull
  public final ConstraintLayout taxiInfoContainer;

  /**
   * Arguments follow alphabetical field order, not layout order; _localFieldCount sets up the base
   * class's observable slots.
   */
  public SchoolBusDriverWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSkipBus, LinearLayout btnSkipped, TextView carNumber,
      ConstraintLayout containerButtonSkip, ConstraintLayout containerCovidBadge,
      ConstraintLayout containerDriverInfo, TextView driverName, ImageView iconCar,
      ImageView iconCovid, ImageView iconInfo, ImageView imageDriver, ImageView imvDividerDash,
      TextView productName, ConstraintLayout taxiInfoContainer) {
    // The base constructor runs before any field here is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSkipBus = btnSkipBus;
    this.btnSkipped = btnSkipped;
    this.carNumber = carNumber;
    this.containerButtonSkip = containerButtonSkip;
    this.containerCovidBadge = containerCovidBadge;
    this.containerDriverInfo = containerDriverInfo;
    this.driverName = driverName;
    this.iconCar = iconCar;
    this.iconCovid = iconCovid;
    this.iconInfo = iconInfo;
    this.imageDriver = imageDriver;
    this.imvDividerDash = imvDividerDash;
    this.productName = productName;
    this.taxiInfoContainer = taxiInfoContainer;
  }

  /**
   * Passes DataBindingUtil's default component on to the four-argument overload.
   */
  @NonNull
  public static SchoolBusDriverWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The call below passes the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component may be null; with attachToRoot false, root only supplies layout parameters to
   * the inflated view.
   */
  @NonNull
  public static SchoolBusDriverWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SchoolBusDriverWidgetBinding>inflateInternal(inflater, R.layout.school_bus_driver_widget, root, attachToRoot, component);
  }
}
