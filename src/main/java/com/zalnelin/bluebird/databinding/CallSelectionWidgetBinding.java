/*
 * Holds typed references to the call selection layout's list container and description text, and
 * offers static inflate methods that build the binding for R.layout.call_selection_widget. The
 * shorter overload delegates to the longer one with DataBindingUtil's default component.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public abstract class CallSelectionWidgetBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout listCallCenter;

  @NonNull
  public final TextView textDescription;

  /**
   * The subclass constructor casts both views out of its slot array and passes them in. The fields
   * are final and are set only here.
   */
  public CallSelectionWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout listCallCenter, TextView textDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listCallCenter = listCallCenter;
    this.textDescription = textDescription;
  }

  @NonNull
  public static CallSelectionWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This overload passes the default component to the four-argument form.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * parent may be null. In that case LayoutInflater ignores attachToParent and the root gets no
   * layout params from a parent.
   */
  @NonNull
  public static CallSelectionWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<CallSelectionWidgetBinding>inflateInternal(inflater, R.layout.call_selection_widget, parent, attachToParent, component);
  }
}
