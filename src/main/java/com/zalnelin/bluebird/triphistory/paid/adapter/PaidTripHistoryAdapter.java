package com.zalnelin.bluebird.triphistory.paid.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.customview.adapter.BaseViewHolder;
import com.zalnelin.bluebird.model.booking.Booking;
import com.zalnelin.bluebird.triphistory.DeleteListener;
import com.zalnelin.bluebird.triphistory.FeedbackListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The paid trips, one row each; while the next page loads, the last row shows the loading footer.
 * The list is the screen's own, so a trip the screen removes is gone from the rows too.
 */
public class PaidTripHistoryAdapter extends RecyclerView.Adapter<PaidTripHistoryViewHolder> {
    private List<Booking> bookings = new ArrayList<>();
    private boolean loading;
    private DeleteListener deleteListener;
    private FeedbackListener feedbackListener;
    private BaseViewHolder.OnItemClickListener onItemClickListener;

    public void setBookings(List<Booking> bookings) {
        this.bookings = bookings;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /** True when no page is loading and the last page added at least pageSize trips. */
    public boolean canLoadMore(int pageSize, int lastItemCount) {
        return !loading && bookings.size() - lastItemCount >= pageSize;
    }

    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setFeedbackListener(FeedbackListener feedbackListener) {
        this.feedbackListener = feedbackListener;
    }

    public void setOnItemClickListener(BaseViewHolder.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public PaidTripHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PaidTripHistoryViewHolder(parent.getContext(), LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_paid_trip_history, parent, false));
    }

    @Override
    public void onBindViewHolder(PaidTripHistoryViewHolder holder, int position) {
        Booking booking = bookings.get(position);
        booking.setLoading(loading && position == bookings.size() - 1);
        holder.setDeleteListener(deleteListener);
        holder.setFeedbackListener(feedbackListener);
        holder.bind(booking);
        if (onItemClickListener != null) holder.setOnItemClickListener(onItemClickListener);
    }

    @Override
    public int getItemCount() {
        return bookings.size();
    }
}
