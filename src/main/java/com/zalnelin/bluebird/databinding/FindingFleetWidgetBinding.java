/*
 * Holds typed, final references to views of the finding_fleet_widget layout: two text views, two
 * constraint layouts and four custom fleet and order widgets, each set once by the constructor.
 * The static inflate methods inflate that layout through ViewDataBinding.inflateInternal, which
 * builds the binding object and passes the views it found into the constructor. The three-argument
 * inflate only adds the default binding component and forwards to the four-argument one, so both
 * paths reach the same layout id.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.ui.widgets.FleetInfoWidget;
import com.zalnelin.bluebird.ui.widgets.OrderInfoOutletWidget;
import com.zalnelin.bluebird.ui.widgets.SingleFleetInfoWidget;
import com.zalnelin.bluebird.ui.widgets.multiplefleetinfo.MultipleFleetInfoWidget;

public abstract class FindingFleetWidgetBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final ConstraintLayout findingFleetContainer;

  @NonNull
  public final FleetInfoWidget fleetInfoWidget;

  @NonNull
  public final OrderInfoOutletWidget infoOutletWidget;

  @NonNull
  public final ConstraintLayout loadingView;

  @NonNull
  public final MultipleFleetInfoWidget multipleFleetInfoWidget;

  @NonNull
  public final SingleFleetInfoWidget singleFleetInfoWidget;

  @NonNull
  public final TextView status;

  /**
   * Receives views already located in the inflated hierarchy; the fields are final, so each
   * reference is fixed for the life of the binding and a subclass must supply all eight in exactly
   * this parameter order.
   */
  public FindingFleetWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView description, ConstraintLayout findingFleetContainer, FleetInfoWidget fleetInfoWidget,
      OrderInfoOutletWidget infoOutletWidget, ConstraintLayout loadingView,
      MultipleFleetInfoWidget multipleFleetInfoWidget, SingleFleetInfoWidget singleFleetInfoWidget,
      TextView status) {
    // The local field count is the number of observable fields the binding watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.findingFleetContainer = findingFleetContainer;
    this.fleetInfoWidget = fleetInfoWidget;
    this.infoOutletWidget = infoOutletWidget;
    this.loadingView = loadingView;
    this.multipleFleetInfoWidget = multipleFleetInfoWidget;
    this.singleFleetInfoWidget = singleFleetInfoWidget;
    this.status = status;
  }

  @NonNull
  public static FindingFleetWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // the default component is looked up and passed on
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, a non-null root only supplies layout parameters and the inflated
   * views are returned without being attached to it.
   */
  @NonNull
  public static FindingFleetWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FindingFleetWidgetBinding>inflateInternal(inflater, R.layout.finding_fleet_widget, root, attachToRoot, component);
  }
}
