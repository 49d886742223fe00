/*
 * Shows shuttle departures for a route over a strip of dates, and lets the rider book a departure
 * that is bookable or phone a call center for one that is not. At startup the route and both stop
 * points are decoded from JSON intent extras, and the current date is captured for the date
 * picker. Once the presenter delivers the user account, a seven-day strip starting today is built
 * and today's schedules are requested. Tapping a strip date, or picking a date in the dialog
 * (which recentres the strip), requests schedules again, and the presenter answers through
 * onScheduleResponse or showError. Discount and booking limits from the latest response travel
 * with a chosen schedule to the confirmation screen, while a call passes through a confirmation
 * dialog and the CALL_PHONE permission before dialling.
 */
package com.zalnelin.bluebird.shuttle.ui.scheduleshuttle;

import com.ykhdzr.flow.Flow;
import timber.log.Timber;
import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.Display;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.util.MessageToaster;
import com.zalnelin.bluebird.base.BasePresenter;
import com.zalnelin.bluebird.base.authorized.BaseAuthorizedActivity;
import com.zalnelin.bluebird.util.RequestCodeGenerator;
import com.zalnelin.bluebird.customview.CustomRecyclerView;
import com.zalnelin.bluebird.dialog.DialogBuilder;
import com.zalnelin.bluebird.analytics.AnalyticsTracker;
import com.zalnelin.bluebird.model.user.User;
import com.zalnelin.bluebird.shuttle.model.BookingStopPoint;
import com.zalnelin.bluebird.shuttle.model.ScheduleResponse;
import com.zalnelin.bluebird.shuttle.model.ShuttleRoute;
import com.zalnelin.bluebird.shuttle.model.ShuttleSchedule;
import com.zalnelin.bluebird.shuttle.ui.confirmationbooking.ConfirmationBookingActivity;
import com.zalnelin.bluebird.shuttle.ui.scheduleshuttle.adapter.CallCenterClickListener;
import com.zalnelin.bluebird.shuttle.ui.scheduleshuttle.adapter.DateSelectionListener;
import com.zalnelin.bluebird.shuttle.ui.scheduleshuttle.adapter.HorizontalCalendarAdapter;
import com.zalnelin.bluebird.shuttle.ui.scheduleshuttle.adapter.ScheduleClickListener;
import com.zalnelin.bluebird.shuttle.ui.scheduleshuttle.adapter.ScheduleShuttleAdapter;
import com.zalnelin.bluebird.shuttle.ui.scheduleshuttle.adapter.ShuttleCallCenterAdapter;
import com.zalnelin.bluebird.util.DateFormatter;
import com.zalnelin.bluebird.util.ToolbarHelper;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * Acts as the presenter's view and as the listener for the calendar, schedule and call-center
 * adapters, all of which call back into this activity.
 */
public class ScheduleShuttleActivity extends BaseAuthorizedActivity implements DateSelectionListener,
    ScheduleClickListener, CallCenterClickListener, ScheduleShuttleContract.View {

  @Inject SchedulePresenter presenter;
  @BindView(R.id.btn_pick_date_from_calendar) RelativeLayout btnShowCalendar;
  @BindView(R.id.rv_horizontal_calendar) CustomRecyclerView rvHorizontalCalendar;
  @BindView(R.id.rv_schedule) CustomRecyclerView rvSchedule;
  @BindView(R.id.tv_pickup_point) TextView tvPickupName;
  @BindView(R.id.tv_destination_point) TextView tvDestinationName;
  @BindView(R.id.tv_error_schedule) TextView tvErrorSchedule;

  /**
   * Set by onUserAccountLoaded; loadSchedules reads its id, so no schedule request can run before
   * the account arrives.
   */
  private User userAccount;
  private ShuttleRoute route;
  /**
   * Dates shown in the horizontal strip; selectDate clears and refills this list in place and then
   * notifies the adapter that was built from it.
   */
  private List<Date> dates;
  ScheduleShuttleAdapter scheduleAdapter;
  private BookingStopPoint pickupLocation;
  private BookingStopPoint destinationLocation;
  /**
   * Labels from a string-array resource, filled in setupCalendar and shown in the call-center
   * dialog for schedules that cannot be booked.
   */
  private List<String> callCenterOptions;
  Calendar calendar = null;
  /**
   * Starting date of the picker dialog, captured once at startup; the listener's parameters shadow
   * these names, so a picked date does not change them.
   */
  private int year, month, dayOfMonth;
  /**
   * Number chosen from the call-center list, kept so the call can still be placed after the
   * permission result arrives.
   */
  private String phoneNumber;

  @BindView(R.id.schedule_loading_layout) RelativeLayout scheduleLoading;
  /**
   * Static, so there is one value per class load; onRequestPermissionsResult compares against it
   * to recognise this screen's request.
   */
  private static final int callPermissionRequestCode = RequestCodeGenerator.next();
  /**
   * This field and the three after it copy the latest schedule response and are forwarded when a
   * schedule is opened.
   */
  private int maxBooking;
  private int discount;
  private int promoId;
  private String discountType;
  /**
   * Converts the picker's (year, month, day) callback into selectDate's (day, month, year) order;
   * month stays zero-based, as in Calendar.
   */
  private DatePickerDialog.OnDateSetListener dateSetListener = (view, year, month, dayOfMonth) -> {
    selectDate(dayOfMonth, month, year);
  };
  HorizontalCalendarAdapter calendarAdapter;

  @Override
  public void initComponents() {
    // Injection runs first so the presenter exists before any other setup relies on it.
    AndroidInjection.inject(this);
    initLoadingDialog();
    hasPresenter();
    overridePendingTransition(R.anim.anim_enter_right, R.anim.anim_leave_left);
  }

  @Override public int getLayoutResId() {
    return R.layout.activity_schedule_shuttle;
  }

  @Override public void clearText(TextView editText) {
    ToolbarHelper.with(getSupportActionBar()).apply();
  }

  @Override public BasePresenter getPresenter() {
    return presenter;
  }

  /**
   * Decodes the route and both stop points from JSON strings in the intent extras; they are
   * expected to be present, since setupCalendar and loadSchedules read them.
   */
  private void initLoadingDialog() {
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      String route_shuttle = bundle.getString("route_shuttle");
      route = new Gson().fromJson(route_shuttle, ShuttleRoute.class);
      String pick_up_location = bundle.getString("pick_up_location");
      pickupLocation = new Gson().fromJson(pick_up_location, BookingStopPoint.class);
      String destination = bundle.getString("destination_location");
      destinationLocation = new Gson().fromJson(destination, BookingStopPoint.class);
    }
  }

  /**
   * Captures today's year, zero-based month and day as the date picker's starting value.
   */
  private void hasPresenter() {
    calendar = Calendar.getInstance();
    year = calendar.get(Calendar.YEAR);
    month = calendar.get(Calendar.MONTH);
    dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
  }

  /**
   * Runs when the call confirmation is accepted and does nothing until a number has been chosen.
   * With CALL_PHONE held it dials at once; otherwise it asks for the permission and leaves
   * dialling to onRequestPermissionsResult.
   */
  private void unregisterNetworkReceiver() {
    if (phoneNumber != null) {
      if (hasCallPermission()) {
        dialPhoneNumber(phoneNumber);
      } else {
        requestCallPermission();
      }
    }
  }

  private boolean hasCallPermission() {
    return ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
        == PackageManager.PERMISSION_GRANTED;
  }

  private void dialPhoneNumber(String number) {
    Intent intent = new Intent(Intent.ACTION_CALL);
    intent.setData(Uri.parse("tel:" + number));
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

    // ACTION_CALL needs CALL_PHONE and throws SecurityException without it, so the grant is
    // checked again here; if it is missing, the call is skipped without notice.
    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
        == PackageManager.PERMISSION_GRANTED) {
      startActivity(intent);
    }
  }

  private void requestCallPermission() {
    ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.CALL_PHONE },
        callPermissionRequestCode);
  }

  @Override public void onRequestPermissionsResult(int requestCode, String[] permissions,
      int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Only this screen's request code is handled; other codes are left to the superclass call
    // above.
    if (callPermissionRequestCode == requestCode) {
      if (isPermissionGranted(permissions, grantResults, Manifest.permission.CALL_PHONE)) {
        dialPhoneNumber(phoneNumber);
        Timber.d("Permission granted");
      } else {
        Timber.d("Permission denied");
      }
    }
  }

  /**
   * Matches each requested permission to the result at the same index; an empty result array, as
   * when the request is interrupted, gives false.
   */
  private boolean isPermissionGranted(String[] grantPermissions, int[] grantResults,
      String permission) {
    for (int i = 0; i < grantPermissions.length; i++) {
      if (grantPermissions[i].equals(permission)
          && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
        return true;
      }
    }
    return false;
  }

  /**
   * The tapped cell is highlighted, and its date is sent as a yyyy-MM-dd string.
   */
  @Override public void onDateClick(Date date, int position) {
    String selectedDate = DateFormatter.format(date, "yyyy-MM-dd");
    calendarAdapter.setSelectedPosition(position);
    loadSchedules(selectedDate);
  }

  /**
   * Hides the list and the error text and shows the loading view until onScheduleResponse or
   * showError swaps them; the route supplies every id except the user's.
   */
  private void loadSchedules(String selectedDate) {
    rvSchedule.setVisibility(View.GONE);
    scheduleLoading.setVisibility(View.VISIBLE);
    tvErrorSchedule.setVisibility(View.GONE);
    presenter.getSchedules(userAccount.getId(), route.getRouteId(), route.getPickupId(),
        route.getDestinationId(), route.getRouteCode(), selectedDate, route.getCityId());
  }

  /**
   * Stores the booking limit, promo and discount before drawing the list, because onScheduleClick
   * later forwards them.
   */
  @Override public void onScheduleResponse(ScheduleResponse response) {
    maxBooking = response.getMaxBooking();
    promoId = response.getPromoId();
    discountType = response.getDiscountType();
    discount = response.getDiscount();
    showSchedules(response.getSchedules(), discount, discountType);
  }

  /**
   * A new adapter is built for each response, and the error text view is registered as the list's
   * empty view.
   */
  private void showSchedules(List<ShuttleSchedule> schedules, int discount, String discountType) {
    scheduleLoading.setVisibility(View.GONE);
    rvSchedule.setVisibility(View.VISIBLE);
    rvSchedule.setLayoutManager(new LinearLayoutManager(this));
    rvSchedule.setEmptyView(tvErrorSchedule);
    scheduleAdapter = new ScheduleShuttleAdapter(this, schedules, discount, discountType);
    rvSchedule.setAdapter(scheduleAdapter);
  }

  /**
   * Shows the message both inline, in place of the list, and as a toast.
   */
  @Override public void showError(String message) {
    tvErrorSchedule.setVisibility(View.VISIBLE);
    scheduleLoading.setVisibility(View.GONE);
    rvSchedule.setVisibility(View.GONE);
    tvErrorSchedule.setText(message);
    MessageToaster.show(this, message);
  }

  @Override public void onScheduleClick(ShuttleSchedule schedule) {
    AnalyticsTracker.getInstance().track(this, 0);
    // Bookable schedules go to ConfirmationBookingActivity with the route and schedule as JSON,
    // plus the values saved from the last response; other schedules open a dialog listing
    // call-center options.
    if (schedule.isBookable()) {
      Bundle bundle = new Bundle();
      bundle.putInt("max_booking", maxBooking);
      bundle.putInt("promo_id", promoId);
      bundle.putInt("discount", discount);
      bundle.putString("discount_type", discountType);
      bundle.putString("route_shuttle", new Gson().toJson(route));
      bundle.putString("schedule_shuttle", new Gson().toJson(schedule));
      Flow.with(this).extras(bundle).start(ConfirmationBookingActivity.class);
    } else {
      // Inflated with a null parent because the alert dialog supplies the container.
      View viewAlert = getLayoutInflater().inflate(R.layout.layout_shuttle_call_center, null);
      AlertDialog.Builder builder =
          new AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog_Alert);
      CustomRecyclerView rvCallCenter = (CustomRecyclerView) viewAlert.findViewById(R.id.rv_shuttle_call_center);
      rvCallCenter.setLayoutManager(new LinearLayoutManager(this));
      rvCallCenter.setAdapter(new ShuttleCallCenterAdapter(this, callCenterOptions));
      builder.setView(viewAlert);
      builder.create().show();
    }
  }

  @Override public void onUserAccountLoaded(User user) {
    userAccount = user;
    setupCalendar();
  }

  /**
   * Builds the first strip: today plus the next six days, seven entries with today at position 0,
   * so a start on the 3rd holds the 3rd to the 9th. It then fills in the stop names, requests
   * today's schedules and wires up the calendar button.
   */
  private void setupCalendar() {
    Calendar today = Calendar.getInstance();
    Date date = today.getTime();
    String formattedDate = DateFormatter.format(date, "yyyy-MM-dd");
    dates = new ArrayList();
    dates.add(date);
    // The i != 0 guard skips the first pass, so the loop adds exactly six days after today.
    for (int i = 0; i < 7; i++) {
      if (i != 0) {
        today.add(Calendar.DATE, 1);
        Date nextDate = today.getTime();
        dates.add(nextDate);
      }
    }
    Display display = getWindowManager().getDefaultDisplay();
    // The screen width is passed to the calendar adapter along with the dates.
    int width = display.getWidth();
    tvPickupName.setText(pickupLocation.getName());
    tvDestinationName.setText(destinationLocation.getName());
    rvHorizontalCalendar.setLayoutManager(
        new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    calendarAdapter = new HorizontalCalendarAdapter(this, dates, width);
    rvHorizontalCalendar.setAdapter(calendarAdapter);
    rvHorizontalCalendar.setHasFixedSize(true);
    loadSchedules(formattedDate);
    callCenterOptions = new ArrayList<>();
    String[] array = getResources().getStringArray(R.array.option_shuttle_call_center);
    callCenterOptions.addAll(Arrays.asList(array));
    btnShowCalendar.setOnClickListener(v -> {
      // Id 0 matches onCreateDialog; the activity's managed-dialog mechanism creates the picker on
      // first use and reuses it afterwards.
      showDialog(0);
    });
  }

  // Rebuilds the calendar strip with the picked date in the middle: six days before and six after.
  private void selectDate(int day, int month, int year) {
    dates.clear();
    Date date;
    Calendar today = Calendar.getInstance();
    // clear() drops the current time of day, so the picked date starts at midnight.
    today.clear();
    today.set(year, month, day);
    Date selectedDate = today.getTime();
    String formattedDate = DateFormatter.format(selectedDate, "yyyy-MM-dd");
    dates.add(selectedDate);
    // Walks back six days from the picked date; sorting then puts them in ascending order with the
    // picked date last, at index 6.
    for (int i = 0; i > -7; i--) {
      if (i != 0) {
        today.add(Calendar.DATE, -1);
        date = today.getTime();
        dates.add(date);
      }
    }
    Collections.sort(dates);
    // Resets to the picked date so the second loop counts forward from it and not from the
    // earliest day.
    today.clear();
    today.set(year, month, day);
    // Adds six later days for 13 entries in total. Picking the 10th yields the 4th through the
    // 16th, with the 10th at index 6, the position highlighted next.
    for (int i = 0; i < 7; i++) {
      if (i != 0) {
        today.add(Calendar.DATE, 1);
        Date nextDate = today.getTime();
        dates.add(nextDate);
      }
    }
    calendarAdapter.notifyDataSetChanged();
    calendarAdapter.setSelectedPosition(6);
    loadSchedules(formattedDate);
  }

  @Override protected Dialog onCreateDialog(int id) {
    if (id == 0) {
      DatePickerDialog dialog =
          new DatePickerDialog(this, R.style.datepicker, dateSetListener, year, month, dayOfMonth);
      // Subtracting one second keeps today selectable while blocking earlier days.
      dialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
      return dialog;
    }
    // Any other id yields no dialog.
    return null;
  }

  @Override public void onCallCenterClick(String selectedNumber) {
    // Strips spaces and parentheses before the number goes into the tel: URI, so "(012) 345 678"
    // becomes "012345678".
    phoneNumber = selectedNumber.replaceAll("[ ()]", "");
    showCallConfirmationDialog();
  }

  /**
   * The number is dialled only after the user confirms in this dialog.
   */
  private void showCallConfirmationDialog() {
    DialogBuilder.with(this)
        .setTitle(getString(R.string.call_phone_permission_title))
        .setMessage(getString(R.string.call_confirmation))
        .setOnConfirmListener(() -> unregisterNetworkReceiver())
        .show();
  }
}
