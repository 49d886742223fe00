/*
 * Declares the binding type for the calendar fragment layout. It holds the calendar widget, a
 * banner and a toolbar, plus a CalendarViewModel variable. The setter is abstract so the concrete
 * subclass can mark the variable dirty and schedule a rebind. The getter just returns the stored
 * field.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.ui.pages.calendar.CalendarViewModel;
import com.zalnelin.bluebird.ui.widgets.BannerTopInfoWidget;
import com.zalnelin.bluebird.ui.widgets.ToolbarWidget;
import com.zalnelin.bluebird.ui.widgets.calendarwidget.CalendarWidget;

public abstract class CalendarFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CalendarWidget absenceCalendarWidget;

  @NonNull
  public final BannerTopInfoWidget bannerTopInfoWidget;

  @NonNull
  public final ToolbarWidget toolbar;

  /**
   * Written by the subclass's setter. The getter returns null until setViewModelBinding has been
   * called with a non-null value.
   */
  public CalendarViewModel mViewModelBinding;

  public CalendarFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CalendarWidget absenceCalendarWidget, BannerTopInfoWidget bannerTopInfoWidget,
      ToolbarWidget toolbar) {
    // _localFieldCount is the number of observed fields; the concrete subclass passes 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.absenceCalendarWidget = absenceCalendarWidget;
    this.bannerTopInfoWidget = bannerTopInfoWidget;
    this.toolbar = toolbar;
  }

  /**
   * The implementation stores the model, flags it dirty and requests a rebind; it does not read
   * the model itself.
   */
  public abstract void setViewModelBinding(@Nullable CalendarViewModel viewModelBinding);

  @Nullable
  public CalendarViewModel getViewModelBinding() {
    return mViewModelBinding;
  }
}
