/*
 * Holds the views of the schedule_edittext_widget layout and offers static inflate methods that
 * build a binding for it. Subclasses pass the view references and an observed-field count to the
 * constructor. The constructor sets up the parent first, then stores the views in final fields.
 * The three-argument inflate delegates to the four-argument one, which inflates the layout.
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

public abstract class ScheduleEdittextWidgetBinding extends ViewDataBinding {


 /**
  * Each view field is final and set once by the constructor, so subclasses must pass the views
  * that match the layout.
  */
 @NonNull public final ImageView imgScheduleEdittextWidget;
 @NonNull public final androidx.constraintlayout.widget.ConstraintLayout llScheduleEdittextWidget;
 @NonNull public final TextView tvDateScheduleEdittextWidget;
 @NonNull public final TextView tvTimeScheduleEdittextWidget;
 @NonNull public final View viewScheduleEdittextWidget;

 public ScheduleEdittextWidgetBinding(Object _bindingComponent, View _root,
    int _localFieldCount, ImageView imgScheduleEdittextWidget,
    androidx.constraintlayout.widget.ConstraintLayout llScheduleEdittextWidget,
    TextView tvDateScheduleEdittextWidget,
    TextView tvTimeScheduleEdittextWidget,
    View viewScheduleEdittextWidget) {
    // The parent receives the component, the root and the number of observed local fields before
    // any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
     this.imgScheduleEdittextWidget = imgScheduleEdittextWidget;
     this.llScheduleEdittextWidget = llScheduleEdittextWidget;
     this.tvDateScheduleEdittextWidget = tvDateScheduleEdittextWidget;
     this.tvTimeScheduleEdittextWidget = tvTimeScheduleEdittextWidget;
     this.viewScheduleEdittextWidget = viewScheduleEdittextWidget;
  }

  @NonNull
  public static ScheduleEdittextWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The overload below receives the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScheduleEdittextWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.schedule_edittext_widget, attaches it to root only when
    // attachToRoot is true, and returns the binding typed as this class; component may be null.
    return ViewDataBinding.<ScheduleEdittextWidgetBinding>inflateInternal(inflater, R.layout.schedule_edittext_widget, root, attachToRoot, component);
  }


}
