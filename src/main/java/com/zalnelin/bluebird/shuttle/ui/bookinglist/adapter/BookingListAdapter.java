/*
 * Shows shuttle bookings as rows in a RecyclerView, one row layout per booking. The adapter keeps
 * the caller's list as its own backing list, appends pages to it and redraws. Each row's holder
 * shows the booking code, a reformatted date with the booking time, and the first and last stop
 * names. On tap the holder sends its bound booking to the listener. The showCancelDate flag
 * applies to every row.
 */
package com.zalnelin.bluebird.shuttle.ui.bookinglist.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.shuttle.model.BookingShuttleDetail;
import com.zalnelin.bluebird.util.DateFormatter;

import java.text.ParseException;
import java.util.List;

public class BookingListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This is the list object the caller passed in, not a copy, so addItems also grows the
     * caller's list.
     */
    private List<BookingShuttleDetail> items;
    private BookingItemListener listener;
    private boolean showCancelDate;

    public BookingListAdapter(BookingItemListener listener, List<BookingShuttleDetail> items,
                              boolean showCancelDate) {
        this.listener = listener;
        this.showCancelDate = showCancelDate;
        this.items = items;
    }

    public void addItems(List<BookingShuttleDetail> items) {
        this.items.addAll(items);
        // The whole list is redrawn after each append, not only the added range.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public BookingListViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.booking_shuttle_item, parent, false);
        return new BookingListViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from inflateViewHolder, so the cast holds while this adapter creates
        // only that holder type.
        bindItem((BookingListViewHolder) holder, position);
    }

    public void bindItem(BookingListViewHolder holder, int position) {
        holder.bind(items.get(position), showCancelDate);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class BookingListViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        @BindView(R.id.tv_booking_code) TextView tvBookingCode;
        @BindView(R.id.tv_booking_date) TextView tvBookingDate;
        @BindView(R.id.tv_destination_point) TextView tvDestinationPoint;
        @BindView(R.id.tv_label_booking_date) TextView tvLabelBookingDate;
        @BindView(R.id.tv_pickup_point) TextView tvPickupPoint;

        private BookingItemListener listener;
        private BookingShuttleDetail booking;

        public BookingListViewHolder(View itemView, BookingItemListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            this.listener = listener;
        }

        public void bind(BookingShuttleDetail booking, boolean showCancelDate) {
            this.booking = booking;
            tvBookingCode.setText(booking.getBookingCode());
            // Switches the label only when the flag is true; when it is false, the label keeps the
            // text from the layout.
            if (showCancelDate) tvLabelBookingDate.setText(R.string.cancel_date);

            // Stays "-" when the date cannot be parsed as yyyy-MM-dd, so the row shows "- "
            // followed by the time.
            String date = "-";
            try {
                // A yyyy-MM-dd date is shown as the short weekday, a two-digit day, the short
                // month name and a four-digit year.
                date = DateFormatter.format(
                        DateFormatter.parse(
                                booking.getDate(),
                                "yyyy-MM-dd"
                        ),
                        "EEE, dd MMM yyyy"
                );
            } catch (ParseException ignored) { }
            tvBookingDate.setText(date + " " + booking.getBookingTime());

            // first stop is the pickup, last stop the destination
            tvPickupPoint.setText(booking.getStopPoints().get(0).getName());
            // Needs at least one stop point; with a single stop, pickup and destination show the
            // same name.
            tvDestinationPoint.setText(booking.getStopPoints().get(booking.getStopPoints().size() - 1).getName());
        }

        @Override
        public void onClick(View v) {
            // Passes the booking from the latest bind, so a recycled row reports the booking it
            // shows now.
            listener.onBookingClick(booking);
        }
    }
}
