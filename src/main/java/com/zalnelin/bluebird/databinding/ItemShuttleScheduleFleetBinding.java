/*
 * Holds views of the item_shuttle_schedule_fleet layout, all assigned once in the constructor: the
 * detail button, two custom shuttle widgets, a total-facility container, three facility icons and
 * a total label. inflate routes through ViewDataBinding.inflateInternal with the default
 * component. The base class supplies the implementation, which finds these views and calls the
 * constructor with them in declaration order.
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
 * Views of the item_shuttle_schedule_fleet layout.
 */
public abstract class ItemShuttleScheduleFleetBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnDetail;

  /**
   * These fields use the app's own widget classes, so the layout must declare these exact classes
   * at the mapped ids, or the implementation's casts fail.
   */
  @NonNull
  public final com.zalnelin.bluebird.ui.widgets.shuttlefleetfacility.ShuttleFleetFacilityWidget containerShuttleFacility;

  @NonNull
  public final com.zalnelin.bluebird.ui.widgets.shuttlefleetwidget.ShuttleFleetWidget containerShuttleFleet;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout containerTotalFacility;

  /**
   * iconFacility1 to iconFacility3 are three independent views, held in slots 5 to 7 in the
   * implementation.
   */
  @NonNull
  public final android.widget.ImageView iconFacility1;

  @NonNull
  public final android.widget.ImageView iconFacility2;

  @NonNull
  public final android.widget.ImageView iconFacility3;

  @NonNull
  public final android.widget.TextView tvTotalFacility;

  protected ItemShuttleScheduleFleetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnDetail,
      com.zalnelin.bluebird.ui.widgets.shuttlefleetfacility.ShuttleFleetFacilityWidget containerShuttleFacility,
      com.zalnelin.bluebird.ui.widgets.shuttlefleetwidget.ShuttleFleetWidget containerShuttleFleet,
      androidx.constraintlayout.widget.ConstraintLayout containerTotalFacility,
      android.widget.ImageView iconFacility1,
      android.widget.ImageView iconFacility2,
      android.widget.ImageView iconFacility3,
      android.widget.TextView tvTotalFacility) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDetail = btnDetail;
    this.containerShuttleFacility = containerShuttleFacility;
    this.containerShuttleFleet = containerShuttleFleet;
    this.containerTotalFacility = containerTotalFacility;
    this.iconFacility1 = iconFacility1;
    this.iconFacility2 = iconFacility2;
    this.iconFacility3 = iconFacility3;
    this.tvTotalFacility = tvTotalFacility;
  }

  /**
   * attachToRoot true adds the view to root right away; false leaves adding it to the caller, with
   * root used only for layout parameters.
   */
  @NonNull
  public static ItemShuttleScheduleFleetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ItemShuttleScheduleFleetBinding>inflateInternal(inflater, R.layout.item_shuttle_schedule_fleet, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
