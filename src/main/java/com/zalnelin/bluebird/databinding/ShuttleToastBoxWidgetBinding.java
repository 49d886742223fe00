/*
 * Exposes the single TextView of the shuttle toast box layout and a static inflate that builds the
 * binding from that layout. The protected constructor registers with ViewDataBinding first and
 * then stores the view in a final field.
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
 * Views of the shuttle_toast_box_widget layout.
 */
public abstract class ShuttleToastBoxWidgetBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView toastBoxWidgetText;

  protected ShuttleToastBoxWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView toastBoxWidgetText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toastBoxWidgetText = toastBoxWidgetText;
  }

  /**
   * Inflates R.layout.shuttle_toast_box_widget with the default DataBindingComponent. When
   * attachToRoot is false, the view is not added to root.
   */
  @NonNull
  public static ShuttleToastBoxWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ShuttleToastBoxWidgetBinding>inflateInternal(inflater, R.layout.shuttle_toast_box_widget, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
