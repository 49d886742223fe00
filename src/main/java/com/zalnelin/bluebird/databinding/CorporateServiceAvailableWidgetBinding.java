/*
 * Abstract binding for the corporate_service_available_widget layout. It exposes the icToday and
 * icTomorrow image views as non-null final fields, which the subclass constructor fills from its
 * mapped view array. The static inflate inflates that layout through the default binding component
 * and returns the resulting binding.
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
 * Views of the corporate_service_available_widget layout.
 */
public abstract class CorporateServiceAvailableWidgetBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView icToday;

  @NonNull
  public final android.widget.ImageView icTomorrow;

  /**
   * The subclass passes both ImageViews in the order icToday, icTomorrow, taken from binding slots
   * 1 and 2.
   */
  protected CorporateServiceAvailableWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView icToday,
      android.widget.ImageView icTomorrow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icToday = icToday;
    this.icTomorrow = icTomorrow;
  }

  @NonNull
  public static CorporateServiceAvailableWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // inflateInternal inflates R.layout.corporate_service_available_widget into root when
    // attachToRoot is true and returns the binding created for it.
    return ViewDataBinding.<CorporateServiceAvailableWidgetBinding>inflateInternal(inflater, R.layout.corporate_service_available_widget, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
