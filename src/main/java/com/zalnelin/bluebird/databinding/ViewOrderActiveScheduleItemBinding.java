/*
 * Binds the view_order_active_schedule_item layout, an ActiveOrderCardWidget inside a
 * ConstraintLayout, and inflates it through ViewDataBinding.inflateInternal. A concrete subclass
 * passes both views to the constructor, and callers reach them through the two fields.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.ui.widgets.ActiveOrderCardWidget;

public abstract class ViewOrderActiveScheduleItemBinding extends ViewDataBinding {
  @NonNull
  public final ActiveOrderCardWidget activeScheduleWidget;

  /**
   * The subclass fills this from slot 0, so it is the layout's root view and not a child of it.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * The widget comes before the container, following the field order.
   */
  public ViewOrderActiveScheduleItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ActiveOrderCardWidget activeScheduleWidget, ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activeScheduleWidget = activeScheduleWidget;
    this.container = container;
  }

  /**
   * Passes the default binding component.
   */
  @NonNull
  public static ViewOrderActiveScheduleItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewOrderActiveScheduleItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // Root is @NonNull here, so a parent is needed even when attachToRoot is false.
    return ViewDataBinding.<ViewOrderActiveScheduleItemBinding>inflateInternal(inflater, R.layout.view_order_active_schedule_item, root, attachToRoot, bindingComponent);
  }
}
