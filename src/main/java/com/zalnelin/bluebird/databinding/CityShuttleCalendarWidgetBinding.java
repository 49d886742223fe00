/*
 * Holds typed references to the views of city_shuttle_calendar_widget in twenty-four final fields,
 * set once by the constructor and fixed afterwards. The static inflate overloads pass the layout
 * resource to ViewDataBinding.inflateInternal, which builds the concrete subclass. No layout
 * variables are declared. All content, such as items for the RecyclerView and the text of the date
 * fields, is therefore set by callers on these fields.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnelin.bluebird.R;

/**
 * Like the other bindings here, it is abstract and only stores views; rebinding belongs to a
 * subclass.
 */
public abstract class CityShuttleCalendarWidgetBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ConstraintLayout clArrivalDate;

  @NonNull
  public final ConstraintLayout clArrivalDateValue;

  @NonNull
  public final ConstraintLayout clDepartureDate;

  @NonNull
  public final LinearLayout containerDay;

  @NonNull
  public final LinearLayout containerPeriodDate;

  /**
   * cvNextMonth and cvPrevMonth are typed AppCompatImageView rather than ImageView, so the slots
   * the subclass passes for them must hold that class.
   */
  @NonNull
  public final AppCompatImageView cvNextMonth;

  @NonNull
  public final AppCompatImageView cvPrevMonth;

  @NonNull
  public final ImageView iconAddDate;

  @NonNull
  public final ImageView iconClearDate;

  @NonNull
  public final LinearLayout llDateContainer;

  /**
   * This class attaches nothing to the RecyclerView; any adapter that fills it has to be set by
   * the caller.
   */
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

  @NonNull
  public final TextView txtArrivalDateLabel;

  @NonNull
  public final TextView txtArrivalDateValue;

  @NonNull
  public final TextView txtDepartureDateLabel;

  @NonNull
  public final TextView txtDepartureDateValue;

  /**
   * Field names sort alphabetically, so vtMonday comes last and tvPeriod falls among the day
   * labels. The constructor parameters keep that same order.
   */
  @NonNull
  public final TextView vtMonday;

  /**
   * Twelve TextView parameters appear in this list, so swapping two of them in the subclass call
   * would compile but point a field at the wrong label. The order must match the field
   * declarations.
   */
  public CityShuttleCalendarWidgetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSubmit, ConstraintLayout clArrivalDate,
      ConstraintLayout clArrivalDateValue, ConstraintLayout clDepartureDate,
      LinearLayout containerDay, LinearLayout containerPeriodDate, AppCompatImageView cvNextMonth,
      AppCompatImageView cvPrevMonth, ImageView iconAddDate, ImageView iconClearDate,
      LinearLayout llDateContainer, RecyclerView recyclerView, TextView tvFriday, TextView tvPeriod,
      TextView tvSaturday, TextView tvSunday, TextView tvThursday, TextView tvTuesday,
      TextView tvWednesday, TextView txtArrivalDateLabel, TextView txtArrivalDateValue,
      TextView txtDepartureDateLabel, TextView txtDepartureDateValue, TextView vtMonday) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.clArrivalDate = clArrivalDate;
    this.clArrivalDateValue = clArrivalDateValue;
    this.clDepartureDate = clDepartureDate;
    this.containerDay = containerDay;
    this.containerPeriodDate = containerPeriodDate;
    this.cvNextMonth = cvNextMonth;
    this.cvPrevMonth = cvPrevMonth;
    this.iconAddDate = iconAddDate;
    this.iconClearDate = iconClearDate;
    this.llDateContainer = llDateContainer;
    this.recyclerView = recyclerView;
    this.tvFriday = tvFriday;
    this.tvPeriod = tvPeriod;
    this.tvSaturday = tvSaturday;
    this.tvSunday = tvSunday;
    this.tvThursday = tvThursday;
    this.tvTuesday = tvTuesday;
    this.tvWednesday = tvWednesday;
    this.txtArrivalDateLabel = txtArrivalDateLabel;
    this.txtArrivalDateValue = txtArrivalDateValue;
    this.txtDepartureDateLabel = txtDepartureDateLabel;
    this.txtDepartureDateValue = txtDepartureDateValue;
    this.vtMonday = vtMonday;
  }

  @NonNull
  public static CityShuttleCalendarWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component means any component set app-wide through DataBindingUtil also
    // applies to this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CityShuttleCalendarWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal attaches the layout to root only when attachToRoot is true. With a null
    // root, LayoutInflater does not resolve the layout's parameters against a parent.
    return ViewDataBinding.<CityShuttleCalendarWidgetBinding>inflateInternal(inflater, R.layout.city_shuttle_calendar_widget, root, attachToRoot, component);
  }
}
