/*
 * Holds typed, final references to views of the finding_fleet_widget_shimmer layout: two text
 * views, one constraint layout, a FleetInfoWidget and a PaymentOrderWidget, each set once by the
 * constructor. No inflate methods are declared in this class.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.ui.widgets.FleetInfoWidget;
import com.zalnelin.bluebird.ui.widgets.PaymentOrderWidget;

public abstract class FindingFleetWidgetShimmerBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final ConstraintLayout findingFleetContainer;

  @NonNull
  public final FleetInfoWidget fleetInfoWidget;

  @NonNull
  public final PaymentOrderWidget paymentOrderWidget;

  @NonNull
  public final TextView status;

  /**
   * A subclass must pass all five views in this parameter order; the final fields cannot be
   * reassigned afterwards.
   */
  public FindingFleetWidgetShimmerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView description, ConstraintLayout findingFleetContainer,
      FleetInfoWidget fleetInfoWidget, PaymentOrderWidget paymentOrderWidget, TextView status) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.findingFleetContainer = findingFleetContainer;
    this.fleetInfoWidget = fleetInfoWidget;
    this.paymentOrderWidget = paymentOrderWidget;
    this.status = status;
  }
}
