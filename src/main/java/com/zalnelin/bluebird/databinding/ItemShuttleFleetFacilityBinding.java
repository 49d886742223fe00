/*
 * Holds the facility icon and label views of the item_shuttle_fleet_facility layout as final
 * fields. Its inflate method lets ViewDataBinding inflate that layout with the default binding
 * component and return the matching binding.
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
 * Views of the item_shuttle_fleet_facility layout.
 */
public abstract class ItemShuttleFleetFacilityBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imvFacility;

  @NonNull
  public final android.widget.TextView tvFacility;

  /**
   * imvFacility and tvFacility must be passed in that order, matching slots 1 and 2 that the
   * implementation reads from its bindings array.
   */
  protected ItemShuttleFleetFacilityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imvFacility,
      android.widget.TextView tvFacility) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvFacility = imvFacility;
    this.tvFacility = tvFacility;
  }

  @NonNull
  public static ItemShuttleFleetFacilityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ItemShuttleFleetFacilityBinding>inflateInternal(inflater, R.layout.item_shuttle_fleet_facility, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
