/*
 * Binds CurrentBookingsActivity's views from the inflated layout and routes both new-booking
 * buttons to onNewBookTaxiClick. Each required view must exist in the layout with its declared
 * type, or building the binding fails. The two buttons are kept in fields so unbind can detach
 * their listeners. unbind clears everything in reverse and may run only once.
 */
package com.zalnelin.bluebird.booking.current;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.base.BaseActivity_ViewBinding;
import com.zalnelin.bluebird.customview.CustomRecyclerView;

import me.grantland.widget.AutofitTextView;

public class CurrentBookingsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CurrentBookingsActivity target;

  /**
   * The button is held only so unbind can remove its click listener.
   */
  private View newBookTaxiHeaderButton;

  private View newBookTaxiBodyButton;

  public CurrentBookingsActivity_ViewBinding(final CurrentBookingsActivity target, View source) {
    super(target, source);
    this.target = target;

    View view;
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.bookingEmpty = Utils.findRequiredView(source, R.id.tv_empty_bookings, "field 'bookingEmpty'");
    target.currentBookingsCount = Utils.findRequiredViewAsType(source, R.id.current_booking_count, "field 'currentBookingsCount'", AutofitTextView.class);
    target.headerView = Utils.findRequiredView(source, R.id.header_content, "field 'headerView'");
    target.rvCurrentBooking = Utils.findRequiredViewAsType(source, R.id.rv_current_booking, "field 'rvCurrentBooking'", CustomRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_new_book_taxi_header, "method 'onNewBookTaxiClick'");
    newBookTaxiHeaderButton = view;
    // Butterknife's debouncing listener drops rapid repeat clicks, so one tap cannot start the
    // booking home screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNewBookTaxiClick();
      }
    });
    // The header button and the body button both call the same handler.
    view = Utils.findRequiredView(source, R.id.btn_new_book_taxi_body, "method 'onNewBookTaxiClick'");
    newBookTaxiBodyButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNewBookTaxiClick();
      }
    });
  }

  @Override
  public void unbind() {
    CurrentBookingsActivity target = this.target;
    // The target is nulled on the first call, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefresh = null;
    target.bookingEmpty = null;
    target.currentBookingsCount = null;
    target.headerView = null;
    target.rvCurrentBooking = null;

    // Detaching the listeners releases the anonymous classes, which hold a reference to the
    // activity.
    newBookTaxiHeaderButton.setOnClickListener(null);
    newBookTaxiHeaderButton = null;
    newBookTaxiBodyButton.setOnClickListener(null);
    newBookTaxiBodyButton = null;

    // The base binding is released last, after this class's views and listeners.
    super.unbind();
  }
}
