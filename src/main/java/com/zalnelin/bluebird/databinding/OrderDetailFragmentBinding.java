/*
 * Declares the binding for a layout whose one view with an id is an OrderDetailPageWidget and
 * whose one variable is an OrderDetailViewModel. The concrete subclass supplies
 * setViewModelBinding and the binding pass that feeds the model's data into the widget.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.ui.pages.orderdetail.OrderDetailViewModel;
import com.zalnelin.bluebird.ui.widgets.orderdetail.OrderDetailPageWidget;

public abstract class OrderDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final OrderDetailPageWidget orderDetailWidget;

  /**
   * Written by setViewModelBinding and read at the start of each binding pass; it may be null
   * until a model is set.
   */
  public OrderDetailViewModel mViewModelBinding;

  /**
   * _localFieldCount is passed straight to ViewDataBinding and sets how many observables the
   * subclass can register.
   */
  public OrderDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OrderDetailPageWidget orderDetailWidget) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderDetailWidget = orderDetailWidget;
  }

  public abstract void setViewModelBinding(@Nullable OrderDetailViewModel viewModel);
}
