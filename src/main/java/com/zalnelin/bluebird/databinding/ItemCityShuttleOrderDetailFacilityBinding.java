/*
 * Exposes the single image view of its layout as imgFacility and offers one inflate entry point
 * that returns the binding for that layout.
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
 * Views of the item_city_shuttle_order_detail_facility layout.
 */
public abstract class ItemCityShuttleOrderDetailFacilityBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imgFacility;

  /**
   * imgFacility arrives already cast by the subclass; the other three arguments go straight to the
   * parent.
   */
  protected ItemCityShuttleOrderDetailFacilityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imgFacility) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgFacility = imgFacility;
  }

  @NonNull
  public static ItemCityShuttleOrderDetailFacilityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the caller adds the returned root to a container itself.
    return ViewDataBinding.<ItemCityShuttleOrderDetailFacilityBinding>inflateInternal(inflater, R.layout.item_city_shuttle_order_detail_facility, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
