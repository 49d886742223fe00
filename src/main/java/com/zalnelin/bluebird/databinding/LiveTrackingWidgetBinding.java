/*
 * Exposes the share button of the live_tracking_widget layout as a typed field. A subclass stores
 * it through the protected constructor. The static inflate method inflates the layout through
 * ViewDataBinding.inflateInternal with the default binding component, attaching the result to root
 * only when attachToRoot is true.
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
 * Views of the live_tracking_widget layout.
 */
public abstract class LiveTrackingWidgetBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnShare;

  protected LiveTrackingWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShare = btnShare;
  }

  /**
   * Returns the abstract type; the instance comes from inflateInternal.
   */
  @NonNull
  public static LiveTrackingWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<LiveTrackingWidgetBinding>inflateInternal(inflater, R.layout.live_tracking_widget, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
