/*
 * Abstract binding for the facility_service_item layout. It exposes one non-null ImageView field,
 * icon. Its inflate factory takes only a LayoutInflater and always inflates without a parent.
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
 * Views of the facility_service_item layout.
 */
public abstract class FacilityServiceItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView icon;

  protected FacilityServiceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
  }

  @NonNull
  public static FacilityServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToRoot false leaves the returned root detached, and no
    // layout parameters from a parent are applied to it.
    return ViewDataBinding.<FacilityServiceItemBinding>inflateInternal(inflater, R.layout.facility_service_item, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
