/*
 * Gives typed access to the four views of the toast_widget_fragment layout, and a static inflate
 * method that builds the concrete binding through the data binding library.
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
 * Views of the toast_widget_fragment layout.
 */
public abstract class ToastWidgetFragmentBinding extends ViewDataBinding {
  /**
   * Typed only as View; callers that need a more specific widget must cast it themselves.
   */
  @NonNull
  public final android.view.View action;

  @NonNull
  public final android.widget.TextView message;

  /**
   * Like action, this is held as a plain View.
   */
  @NonNull
  public final android.view.View rootToastWidget;

  @NonNull
  public final android.view.View toastWidget;

  /**
   * Argument order is action, message, rootToastWidget, toastWidget, the same order as slots 1 to
   * 4 in the subclass.
   */
  protected ToastWidgetFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View action,
      android.widget.TextView message,
      android.view.View rootToastWidget,
      android.view.View toastWidget) {
    super(_bindingComponent, _root, _localFieldCount);
    this.action = action;
    this.message = message;
    this.rootToastWidget = rootToastWidget;
    this.toastWidget = toastWidget;
  }

  @NonNull
  public static ToastWidgetFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ToastWidgetFragmentBinding>inflateInternal(inflater, R.layout.toast_widget_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
