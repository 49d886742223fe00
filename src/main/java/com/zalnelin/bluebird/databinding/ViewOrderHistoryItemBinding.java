/*
 * Binds the view_order_history_item layout, a HistoryOrderCardWidget inside a ConstraintLayout,
 * and inflates it through ViewDataBinding.inflateInternal. A concrete subclass passes both views
 * to the constructor, and callers use the two fields.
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
import com.zalnelin.bluebird.ui.widgets.HistoryOrderCardWidget;

public abstract class ViewOrderHistoryItemBinding extends ViewDataBinding {
  /**
   * Filled by the subclass from slot 0, so this is the layout's root view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final HistoryOrderCardWidget historyWidget;

  /**
   * Unlike the active-schedule binding, the container comes before the widget here, following this
   * class's field order.
   */
  public ViewOrderHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, HistoryOrderCardWidget historyWidget) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.historyWidget = historyWidget;
  }

  /**
   * Passes the default binding component.
   */
  @NonNull
  public static ViewOrderHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewOrderHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // Root is @NonNull here, so a parent is required even when attachToRoot is false.
    return ViewDataBinding.<ViewOrderHistoryItemBinding>inflateInternal(inflater, R.layout.view_order_history_item, root, attachToRoot, bindingComponent);
  }
}
