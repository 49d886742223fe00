/*
 * Declares the binding type for layout calendar_widget. It holds a submit Button, two LinearLayout
 * containers, two AppCompatImageViews, a RecyclerView, a period TextView and seven TextViews named
 * after weekdays, each as a final field. The static inflate overloads call inflateInternal, which
 * creates the concrete subclass for this layout, and that subclass hands the fourteen views in
 * through the constructor.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnelin.bluebird.R;

public abstract class CalendarWidgetBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final LinearLayout containerDay;

  @NonNull
  public final LinearLayout containerPeriodDate;

  @NonNull
  public final AppCompatImageView cvNextMonth;

  @NonNull
  public final AppCompatImageView cvPrevMonth;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvFriday;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvSaturday;

  @NonNull
  public final TextView tvSunday;

  @NonNull
  public final TextView tvThursday;

  @NonNull
  public final TextView tvTuesday;

  @NonNull
  public final TextView tvWednesday;

  /**
   * This field is named vtMonday, not tvMonday like the other weekday fields, and code that reads
   * it must use that name.
   */
  @NonNull
  public final TextView vtMonday;

  /**
   * The fourteen views are assigned purely by parameter position. A subclass passing them in
   * another order would put, for example, the Tuesday TextView into tvFriday without any type
   * error, since both are TextViews.
   */
  public CalendarWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, LinearLayout containerDay, LinearLayout containerPeriodDate,
      AppCompatImageView cvNextMonth, AppCompatImageView cvPrevMonth, RecyclerView recyclerView,
      TextView tvFriday, TextView tvPeriod, TextView tvSaturday, TextView tvSunday,
      TextView tvThursday, TextView tvTuesday, TextView tvWednesday, TextView vtMonday) {
    // _localFieldCount is the number of observed fields and is passed unchanged to
    // ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.containerDay = containerDay;
    this.containerPeriodDate = containerPeriodDate;
    this.cvNextMonth = cvNextMonth;
    this.cvPrevMonth = cvPrevMonth;
    this.recyclerView = recyclerView;
    this.tvFriday = tvFriday;
    this.tvPeriod = tvPeriod;
    this.tvSaturday = tvSaturday;
    this.tvSunday = tvSunday;
    this.tvThursday = tvThursday;
    this.tvTuesday = tvTuesday;
    this.tvWednesday = tvWednesday;
    this.vtMonday = vtMonday;
  }

  @NonNull
  public static CalendarWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overload below receives the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CalendarWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here has to be the one whose binding is this class, because the result
    // is typed by the generic argument.
    return ViewDataBinding.<CalendarWidgetBinding>inflateInternal(inflater, R.layout.calendar_widget, root, attachToRoot, component);
  }

}
