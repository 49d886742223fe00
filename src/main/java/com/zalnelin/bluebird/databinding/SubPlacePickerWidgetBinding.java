/*
 * Exposes the three views of sub_place_picker_widget through final fields that a subclass
 * constructor fills once: a LinearLayout named llSubPlace, a ConstraintLayout named
 * mapsNavigationWidget and a NumberPicker. Both inflate overloads end in
 * ViewDataBinding.inflateInternal with that layout resource.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public abstract class SubPlacePickerWidgetBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llSubPlace;

  @NonNull
  public final ConstraintLayout mapsNavigationWidget;

  @NonNull
  public final NumberPicker picker;

  /**
   * The three views are assigned in argument order after the base constructor stores the
   * component, root and local field count.
   */
  public SubPlacePickerWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llSubPlace, ConstraintLayout mapsNavigationWidget, NumberPicker picker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llSubPlace = llSubPlace;
    this.mapsNavigationWidget = mapsNavigationWidget;
    this.picker = picker;
  }

  @NonNull
  public static SubPlacePickerWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is passed on.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Root and component may each be null. When attachToRoot is true and root is given,
   * LayoutInflater adds the inflated tree to root.
   */
  @NonNull
  public static SubPlacePickerWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SubPlacePickerWidgetBinding>inflateInternal(inflater, R.layout.sub_place_picker_widget, root, attachToRoot, component);
  }
}
