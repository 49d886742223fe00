/*
 * Fills the five TextView fields of a BookingListViewHolder by looking each one up by id in the
 * item view passed in, and nulls them again on unbind. A missing id, or a view of another type,
 * makes the constructor throw with the field's name. Each binding serves one holder and unbinds
 * only once, because a repeat call finds no target and throws.
 */
package com.zalnelin.bluebird.shuttle.ui.bookinglist.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;

public class BookingListAdapter$BookingListViewHolder_ViewBinding implements Unbinder {
  private BookingListAdapter.BookingListViewHolder target;

  public BookingListAdapter$BookingListViewHolder_ViewBinding(BookingListAdapter.BookingListViewHolder target,
      View source) {
    this.target = target;

    target.tvBookingCode = Utils.findRequiredViewAsType(source, R.id.tv_booking_code, "field 'tvBookingCode'", TextView.class);
    target.tvBookingDate = Utils.findRequiredViewAsType(source, R.id.tv_booking_date, "field 'tvBookingDate'", TextView.class);
    target.tvDestinationPoint = Utils.findRequiredViewAsType(source, R.id.tv_destination_point, "field 'tvDestinationPoint'", TextView.class);
    // The label above the date, which the holder switches to the cancel-date text when asked to.
    target.tvLabelBookingDate = Utils.findRequiredViewAsType(source, R.id.tv_label_booking_date, "field 'tvLabelBookingDate'", TextView.class);
    target.tvPickupPoint = Utils.findRequiredViewAsType(source, R.id.tv_pickup_point, "field 'tvPickupPoint'", TextView.class);
  }

  @Override
  public void unbind() {
    BookingListAdapter.BookingListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBookingCode = null;
    target.tvBookingDate = null;
    target.tvDestinationPoint = null;
    target.tvLabelBookingDate = null;
    target.tvPickupPoint = null;
  }
}
