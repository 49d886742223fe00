/*
 * Looks up the row's child views by id inside the given root view, stores them in the holder's
 * fields, and attaches debounced click listeners that forward taps on the cancel text and the
 * whole content area to the holder's click methods. The constructor must finish before the
 * holder's bind runs, because bind dereferences these fields. unbind reverses the work: it nulls
 * the holder's fields, detaches both listeners and drops its own references, and a second call
 * throws.
 */
package com.zalnelin.bluebird.booking.current.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;

public class CurrentBookingsAdapter$CurrentBookingsViewHolder_ViewBinding implements Unbinder {
    private CurrentBookingsAdapter.CurrentBookingsViewHolder target;
    /**
     * The two clickable views are kept here only so unbind can remove their listeners; the content
     * view has no field on the holder at all.
     */
    private View cancelView;
    private View contentView;

    public CurrentBookingsAdapter$CurrentBookingsViewHolder_ViewBinding(final CurrentBookingsAdapter.CurrentBookingsViewHolder target, 
        View s) {
        this.target = target;

        View view;
        target.rlTime = Utils.findRequiredView(s, R.id.rl_time, "field 'rlTime'");
        target.tvBookingState = Utils.findRequiredViewAsType(s, R.id.tv_booking_state, "field 'tvBookingState'", TextView.class);
        // The description string only feeds the exception message that findRequiredView throws
        // when the id is absent from the row layout.
        view = Utils.findRequiredView(s, R.id.tv_cancel_booking, "field 'tvCancelBooking' and method 'onCancelBookingClick'");
        target.tvCancelBooking = Utils.castView(view, R.id.tv_cancel_booking, "field 'tvCancelBooking'", TextView.class);
        cancelView = view;
        // A debouncing listener drops further clicks that arrive before the previous one has been
        // handled, so a fast double tap cancels once.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View vp) {
            target.onCancelBookingClick();
          }
        });
        target.tvDropOffAddress = Utils.findRequiredViewAsType(s, R.id.tv_drop_off_address, "field 'tvDropOffAddress'", TextView.class);
        target.tvPickUpAddress = Utils.findRequiredViewAsType(s, R.id.tv_pickup_address, "field 'tvPickUpAddress'", TextView.class);
        target.tvScheduleTime = Utils.findRequiredViewAsType(s, R.id.tv_schedule_time, "field 'tvScheduleTime'", TextView.class);
        target.tvTimeIcon = Utils.findRequiredViewAsType(s, R.id.ic_tv_time, "field 'tvTimeIcon'", TextView.class);
        // content_view is looked up only to receive a click listener, which is why no holder field
        // is assigned.
        view = Utils.findRequiredView(s, R.id.content_view, "method 'onItemClick'");
        contentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View vp) {
            target.onItemClick();
          }
        });
    }

    @Override
    public void unbind() {
        CurrentBookingsAdapter.CurrentBookingsViewHolder target = this.target;
        // The null target marks a binding that was already cleared, so a repeated unbind fails
        // loudly instead of touching released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlTime = null;
        target.tvBookingState = null;
        target.tvCancelBooking = null;
        target.tvDropOffAddress = null;
        target.tvPickUpAddress = null;
        target.tvScheduleTime = null;
        target.tvTimeIcon = null;

        // Listeners are removed before the references are dropped so the views stop holding the
        // anonymous classes that capture the holder.
        cancelView.setOnClickListener(null);
        cancelView = null;

        contentView.setOnClickListener(null);
        contentView = null;
    }
}
