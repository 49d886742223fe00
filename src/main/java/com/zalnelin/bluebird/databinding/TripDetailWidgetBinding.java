/*
 * Binding for the trip_detail_widget layout that exposes no named views, only the root the base
 * class holds, plus a static inflate method that builds it through the data binding library.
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
 * Views of the trip_detail_widget layout.
 */
public abstract class TripDetailWidgetBinding extends ViewDataBinding {
  /**
   * Takes no view arguments, since the layout has no views with ids.
   */
  protected TripDetailWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static TripDetailWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<TripDetailWidgetBinding>inflateInternal(inflater, R.layout.trip_detail_widget, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
