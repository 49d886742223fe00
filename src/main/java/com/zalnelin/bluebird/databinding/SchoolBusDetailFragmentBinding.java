/*
 * Holds the single SchoolBusDetailWidget of the school bus detail screen and a
 * SchoolBusDetailViewModel variable. The constructor sets up the parent, then stores the widget.
 * Subclasses implement setViewModelBinding, and getViewModelBinding returns the stored model.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.ui.pages.schoolbusdetail.SchoolBusDetailViewModel;
import com.zalnelin.bluebird.ui.widgets.schoolbus.SchoolBusDetailWidget;

public abstract class SchoolBusDetailFragmentBinding extends ViewDataBinding {


 @NonNull public final SchoolBusDetailWidget orderDetailWidget;
  /**
   * Written by the subclass's setter and read by getViewModelBinding; it stays null until set.
   */
  public SchoolBusDetailViewModel mViewModelBinding;

 public SchoolBusDetailFragmentBinding(Object _bindingComponent, View _root,
    int _localFieldCount, SchoolBusDetailWidget orderDetailWidget) {
    super(_bindingComponent, _root, _localFieldCount);
     this.orderDetailWidget = orderDetailWidget;
  }

  /**
   * Implementations must store the model in mViewModelBinding for the getter to see it; null is
   * accepted.
   */
  public abstract void setViewModelBinding(@Nullable SchoolBusDetailViewModel viewModelBinding);

    @Nullable
    public SchoolBusDetailViewModel getViewModelBinding() {
        return mViewModelBinding;
    }
}
