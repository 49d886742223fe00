/*
 * Gives typed access to the container layout and text view of the toast_box_widget layout, with a
 * static inflate method that builds the concrete binding through the data binding library.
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
 * Views of the toast_box_widget layout.
 */
public abstract class ToastBoxWidgetBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout container;

  @NonNull
  public final android.widget.TextView toastBoxWidgetText;

  /**
   * Subclasses pass the container first and the text view second, matching their slot order.
   */
  protected ToastBoxWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout container,
      android.widget.TextView toastBoxWidgetText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.toastBoxWidgetText = toastBoxWidgetText;
  }

  @NonNull
  public static ToastBoxWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a null root the inflated view has no parent; attachToRoot only matters when a root is
    // given.
    return ViewDataBinding.<ToastBoxWidgetBinding>inflateInternal(inflater, R.layout.toast_box_widget, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
