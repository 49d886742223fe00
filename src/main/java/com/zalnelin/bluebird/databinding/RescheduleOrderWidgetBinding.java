/*
 * Typed view references for the reschedule order widget layout, with static inflate helpers that
 * create the binding from R.layout.reschedule_order_widget. The three-argument inflate supplies
 * the default binding component and delegates to the four-argument overload, which hands the
 * layout id to ViewDataBinding.inflateInternal. The concrete subclass then receives the views and
 * stores them through the constructor here; this binding declares no view model or other variable.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public abstract class RescheduleOrderWidgetBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnRefreshWidget;

  @NonNull
  public final ConstraintLayout containerImageWidget;

  @NonNull
  public final LinearLayout llButtonWidget;

  @NonNull
  public final TextView textAction;

  @NonNull
  public final TextView widgetDescription;

  @NonNull
  public final ImageView widgetImage;

  @NonNull
  public final ImageView widgetImageWarning;

  @NonNull
  public final TextView widgetTitle;

  /**
   * Arguments go in field order; the two LinearLayouts, the two ImageViews and the three TextViews
   * each share a type, so a swapped pair compiles but binds the wrong view.
   */
  public RescheduleOrderWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnRefreshWidget, ConstraintLayout containerImageWidget,
      LinearLayout llButtonWidget, TextView textAction, TextView widgetDescription,
      ImageView widgetImage, ImageView widgetImageWarning, TextView widgetTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRefreshWidget = btnRefreshWidget;
    this.containerImageWidget = containerImageWidget;
    this.llButtonWidget = llButtonWidget;
    this.textAction = textAction;
    this.widgetDescription = widgetDescription;
    this.widgetImage = widgetImage;
    this.widgetImageWarning = widgetImageWarning;
    this.widgetTitle = widgetTitle;
  }

  /**
   * Inflates with the default binding component.
   */
  @NonNull
  public static RescheduleOrderWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil and may be null, which the four-argument
    // overload accepts.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RescheduleOrderWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated, and the generic call returns the result typed as
    // this class, so the layout must be one whose binding extends RescheduleOrderWidgetBinding.
    return ViewDataBinding.<RescheduleOrderWidgetBinding>inflateInternal(inflater, R.layout.reschedule_order_widget, root, attachToRoot, component);
  }
}
