package com.zalnelin.bluebird.triphistory.unpaid.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.customview.adapter.BaseViewHolder;
import com.zalnelin.bluebird.model.booking.Booking;
import com.zalnelin.bluebird.model.payment.PaymentMethod;
import com.zalnelin.bluebird.triphistory.PaymentSelectorListener;
import com.zalnelin.bluebird.triphistory.RetryPaymentListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The unpaid trips, one row each, with the rider's payment methods to pay each again with (all of
 * them, and the cards a card trip picks from); while the next page loads, the last row shows the
 * loading footer. A method the rider picks for a row becomes that trip's method.
 */
public class UnpaidTripHistoryAdapter extends RecyclerView.Adapter<UnpaidTripHistoryViewHolder> {
    private List<Booking> bookings = new ArrayList<>();
    private List<PaymentMethod> paymentItems = new ArrayList<>();
    private List<PaymentMethod> paymentMethods = new ArrayList<>();
    private boolean footerLoading;
    private int selectedPosition = RecyclerView.NO_POSITION;
    private RetryPaymentListener retryPaymentListener;
    private PaymentSelectorListener paymentSelectorListener;
    private BaseViewHolder.OnItemClickListener onItemClickListener;

    public void setBookings(List<Booking> bookings) {
        this.bookings = bookings;
    }

    public Object getItem(int position) {
        return bookings.get(position);
    }

    public void setFooterLoading(boolean footerLoading) {
        this.footerLoading = footerLoading;
    }

    /** True when no page is loading and the last page added at least pageSize trips. */
    public boolean canLoadMore(int pageSize, int lastItemCount) {
        return !footerLoading && bookings.size() - lastItemCount >= pageSize;
    }

    public void setPaymentItems(List<PaymentMethod> paymentItems) {
        this.paymentItems = paymentItems == null ? new ArrayList<>() : new ArrayList<>(paymentItems);
    }

    public void setPaymentMethods(List<PaymentMethod> paymentMethods) {
        this.paymentMethods = paymentMethods == null ? new ArrayList<>() : paymentMethods;
    }

    public void selectPosition(int position) {
        selectedPosition = position;
    }

    /** Adds the method to the rider's methods; the selected row's trip is paid with it. */
    public void addPaymentItem(PaymentMethod paymentMethod) {
        paymentItems.add(paymentMethod);
        if (selectedPosition >= 0 && selectedPosition < bookings.size()) {
            bookings.get(selectedPosition).setPaymentMethodId(paymentMethod.getId());
        }
    }

    public void removePaymentItem(PaymentMethod paymentMethod) {
        paymentItems.remove(paymentMethod);
    }

    public void setRetryPaymentListener(RetryPaymentListener retryPaymentListener) {
        this.retryPaymentListener = retryPaymentListener;
    }

    public void setPaymentSelectorListener(PaymentSelectorListener paymentSelectorListener) {
        this.paymentSelectorListener = paymentSelectorListener;
    }

    public void setOnItemClickListener(BaseViewHolder.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public UnpaidTripHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UnpaidTripHistoryViewHolder(parent.getContext(), LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_unpaid_trip_history, parent, false));
    }

    @Override
    public void onBindViewHolder(UnpaidTripHistoryViewHolder holder, int position) {
        Booking booking = bookings.get(position);
        booking.setFooterLoading(footerLoading && position == bookings.size() - 1);
        holder.setRetryPaymentListener(retryPaymentListener);
        holder.setPaymentSelectorListener(paymentSelectorListener);
        holder.setPaymentMethods(paymentItems);
        holder.setCreditCards(paymentMethods);
        holder.bind(booking);
        holder.setOnItemClickListener(onItemClickListener);
    }

    @Override
    public int getItemCount() {
        return bookings.size();
    }
}
