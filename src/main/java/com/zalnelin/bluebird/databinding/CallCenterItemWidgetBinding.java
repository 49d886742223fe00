/*
 * Declares the typed view references for the call center item layout and the static entry points
 * that inflate that layout and return its binding. Both inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.call_center_item_widget, and the three-argument
 * form supplies DataBindingUtil's default component.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public abstract class CallCenterItemWidgetBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonCall;

  @NonNull
  public final ConstraintLayout containerFirst;

  @NonNull
  public final ImageView imageCall;

  @NonNull
  public final TextView textNumberCall;

  @NonNull
  public final TextView textServiceCall;

  /**
   * The subclass constructor supplies every view after casting it out of its slot array. The
   * fields are final, so each reference stays fixed for the binding's life. _localFieldCount tells
   * the base class how many observable fields to track.
   */
  public CallCenterItemWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonCall, ConstraintLayout containerFirst, ImageView imageCall,
      TextView textNumberCall, TextView textServiceCall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCall = buttonCall;
    this.containerFirst = containerFirst;
    this.imageCall = imageCall;
    this.textNumberCall = textNumberCall;
    this.textServiceCall = textServiceCall;
  }

  @NonNull
  public static CallCenterItemWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This overload passes the default component to the four-argument form.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToParent decides whether the inflated root is added to parent. When it is false, a
   * non-null parent still supplies layout params for the root. The type argument only fixes the
   * return type; the layout resource decides which binding is built.
   */
  @NonNull
  public static CallCenterItemWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<CallCenterItemWidgetBinding>inflateInternal(inflater, R.layout.call_center_item_widget, parent, attachToParent, component);
  }
}
