/*
 * Holds the views of the schedule_hour_edittext_widget layout, including a shimmer container, and
 * offers static inflate methods that build a binding for it. The constructor sets up the parent
 * with the root and the observed-field count, then stores each view in a final field. The
 * three-argument inflate delegates to the four-argument one, which inflates the layout.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public abstract class ScheduleHourEdittextWidgetBinding extends ViewDataBinding {


 @NonNull public final ImageView imgScheduleHourEdittextWidget;
 @NonNull public final androidx.constraintlayout.widget.ConstraintLayout llScheduleHourEdittextWidget;
 /**
  * A ShimmerFrameLayout from the Facebook shimmer library, exposed so callers can drive the
  * loading effect.
  */
 @NonNull public final com.facebook.shimmer.ShimmerFrameLayout shimmerContainer;
 @NonNull public final TextView tvDateScheduleHourEdittextWidget;

 public ScheduleHourEdittextWidgetBinding(Object _bindingComponent, View _root,
    int _localFieldCount, ImageView imgScheduleHourEdittextWidget,
    androidx.constraintlayout.widget.ConstraintLayout llScheduleHourEdittextWidget,
    com.facebook.shimmer.ShimmerFrameLayout shimmerContainer,
    TextView tvDateScheduleHourEdittextWidget) {
    // The parent is set up before the final view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
     this.imgScheduleHourEdittextWidget = imgScheduleHourEdittextWidget;
     this.llScheduleHourEdittextWidget = llScheduleHourEdittextWidget;
     this.shimmerContainer = shimmerContainer;
     this.tvDateScheduleHourEdittextWidget = tvDateScheduleHourEdittextWidget;
  }

  @NonNull
  public static ScheduleHourEdittextWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The overload below receives the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScheduleHourEdittextWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.schedule_hour_edittext_widget, attaches it to root only
    // when attachToRoot is true, and returns the binding as this type; component may be null.
    return ViewDataBinding.<ScheduleHourEdittextWidgetBinding>inflateInternal(inflater, R.layout.schedule_hour_edittext_widget, root, attachToRoot, component);
  }


}
