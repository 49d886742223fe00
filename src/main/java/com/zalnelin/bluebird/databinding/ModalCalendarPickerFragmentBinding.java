/*
 * Base binding for modal_calendar_picker_fragment, exposing the calendar widget and title text and
 * holding one nullable ModalCalendarPickerViewModel. Subclasses implement setViewModel and keep
 * the value in mViewModel. getViewModel returns that field, and the binding pass reads it to feed
 * the calendar.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

/**
 * Views of the modal_calendar_picker_fragment layout, with its variables.
 */
public abstract class ModalCalendarPickerFragmentBinding extends ViewDataBinding {
  /**
   * Typed as the custom CalendarWidget so the subclass can hand it to
   * CalendarWidget.WidgetBindingAdapter.bindWidget without a cast.
   */
  @NonNull
  public final com.zalnelin.bluebird.ui.widgets.cityshuttlecalendarwidget.CalendarWidget absenceCalendarWidget;

  @NonNull
  public final android.widget.TextView textTitle;

  @Nullable
  protected com.zalnelin.bluebird.ui.pages.cityshuttle.modalcalendarpicker.ModalCalendarPickerViewModel mViewModel;

  protected ModalCalendarPickerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.zalnelin.bluebird.ui.widgets.cityshuttlecalendarwidget.CalendarWidget absenceCalendarWidget,
      android.widget.TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.absenceCalendarWidget = absenceCalendarWidget;
    this.textTitle = textTitle;
  }

  public abstract void setViewModel(@Nullable com.zalnelin.bluebird.ui.pages.cityshuttle.modalcalendarpicker.ModalCalendarPickerViewModel viewModel);

  @Nullable
  public com.zalnelin.bluebird.ui.pages.cityshuttle.modalcalendarpicker.ModalCalendarPickerViewModel getViewModel() {
    return mViewModel;
  }
}
