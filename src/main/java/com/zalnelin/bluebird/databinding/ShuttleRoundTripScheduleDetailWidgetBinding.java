/*
 * Holds the six views of the shuttle_round_trip_schedule_detail_widget layout: a Button, an
 * ImageView and four TextViews. The concrete subclass finds them and passes them to the
 * constructor in a fixed order. inflate creates that subclass for the layout resource. No
 * variables are declared, so the binding writes nothing to these views itself.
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
 * Views of the shuttle_round_trip_schedule_detail_widget layout.
 */
public abstract class ShuttleRoundTripScheduleDetailWidgetBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnChange;

  @NonNull
  public final android.widget.ImageView iconScheduleTrip;

  @NonNull
  public final android.widget.TextView tvCost;

  @NonNull
  public final android.widget.TextView tvPerSeatLabel;

  @NonNull
  public final android.widget.TextView tvSchaduleDate;

  @NonNull
  public final android.widget.TextView tvTripLabel;

  /**
   * Four parameters share the TextView type, so a mixed-up order would still type-check. The
   * subclass passes them in slot order 1 to 6.
   */
  protected ShuttleRoundTripScheduleDetailWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnChange,
      android.widget.ImageView iconScheduleTrip,
      android.widget.TextView tvCost,
      android.widget.TextView tvPerSeatLabel,
      android.widget.TextView tvSchaduleDate,
      android.widget.TextView tvTripLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChange = btnChange;
    this.iconScheduleTrip = iconScheduleTrip;
    this.tvCost = tvCost;
    this.tvPerSeatLabel = tvPerSeatLabel;
    this.tvSchaduleDate = tvSchaduleDate;
    this.tvTripLabel = tvTripLabel;
  }

  @NonNull
  public static ShuttleRoundTripScheduleDetailWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates shuttle_round_trip_schedule_detail_widget with the default binding component. root
    // supplies layout parameters even when attachToRoot is false.
    return ViewDataBinding.<ShuttleRoundTripScheduleDetailWidgetBinding>inflateInternal(inflater, R.layout.shuttle_round_trip_schedule_detail_widget, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
