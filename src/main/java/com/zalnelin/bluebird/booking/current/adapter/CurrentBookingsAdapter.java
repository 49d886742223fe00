/*
 * Shows a list of Booking rows and turns each row's taps into calls on two externally supplied
 * listeners. Each holder is bound with ButterKnife, then bind copies the booking's time, addresses
 * and status into its views and decides whether the cancel action is shown. A cancel tap passes
 * the bound Booking to the cancel listener, and a row tap passes the adapter position to the item
 * listener unless the booking is locked. Both listeners are called without a null check, so they
 * must be set before a row can be tapped.
 */
package com.zalnelin.bluebird.booking.current.adapter;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.customview.adapter.BaseRecyclerAdapter;
import com.zalnelin.bluebird.customview.adapter.BaseViewHolder;
import com.zalnelin.bluebird.model.booking.Booking;

public class CurrentBookingsAdapter extends BaseRecyclerAdapter
        <Booking, CurrentBookingsAdapter.CurrentBookingsViewHolder> {

    private BaseViewHolder.OnItemClickListener itemClickListener;
    private CancelBookingListener cancelListener;

    @Override
    public CurrentBookingsViewHolder onCreateViewHolder(ViewGroup parent,
                                                        int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the row's layout params are resolved.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.booking_item, parent, false);
        return new CurrentBookingsViewHolder(parent.getContext(), view);
    }

    @Override
    public void setOnItemClickListener(BaseViewHolder.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setCancelListener(CancelBookingListener listener) {
        this.cancelListener = listener;
    }

    protected class CurrentBookingsViewHolder extends BaseViewHolder<Booking> {

        @BindView(R.id.rl_time)
        View rlTime;
        @BindView(R.id.tv_booking_state)
        TextView tvBookingState;
        @BindView(R.id.tv_cancel_booking)
        TextView tvCancelBooking;
        @BindView(R.id.tv_drop_off_address)
        TextView tvDropOffAddress;
        @BindView(R.id.tv_pickup_address)
        TextView tvPickUpAddress;
        @BindView(R.id.tv_schedule_time)
        TextView tvScheduleTime;
        @BindView(R.id.ic_tv_time)
        TextView tvTimeIcon;

        /**
         * The booking from the latest bind call; the click handlers read it, so they always act on
         * what the row currently shows.
         */
        private Booking booking;

        public CurrentBookingsViewHolder(Context context, View itemView) {
            super(context, itemView);
            // Fills the annotated fields and the click methods below from itemView; every later
            // bind relies on those fields being set here.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(Booking booking) {
            this.booking = booking;
            // getTimeColorRes returns a color resource id, which ContextCompat resolves to an
            // actual color for the current context.
            rlTime.setBackgroundColor(ContextCompat.getColor(getContext(), booking.getTimeColorRes()));
            tvTimeIcon.setText(booking.getTimeIcon());
            tvScheduleTime.setText(booking.getScheduleTime(getContext()));

            // The status text is computed once and shared by both helpers, so the label and the
            // cancel check use the same string.
            String state = booking.getStatusText(getContext());
            String dropOffAddress = booking.getDropOffAddress();
            // A null or empty drop-off address is shown as the placeholder string instead of a
            // blank line.
            tvDropOffAddress.setText(TextUtils.isEmpty(dropOffAddress)
                    ? getContext().getString(R.string.empty_drop_off) : dropOffAddress);
            tvPickUpAddress.setText(booking.getPickupAddress());

            updateBookingState(booking, state);
            updateCancelVisibility(booking, state);
        }

        // While searching for a taxi, the state text names the booked taxi type
        private void updateBookingState(Booking booking, String state) {
            String searchingState = getContext().getString(R.string.finding_your_taxi);
            // The comparison is against the localized searching string and ignores case, so only a
            // status text equal to it gets the taxi type name formatted in.
            if (searchingState.equalsIgnoreCase(state)) {
                state = String.format(getContext().getString(R.string.finding_your),
                        booking.getServiceTypeName());
                tvBookingState.setText(state);
            } else {
                tvBookingState.setText(state);
            }
        }

        private void updateCancelVisibility(Booking booking, String currentState) {
            // Cancel is shown if any one of the four conditions holds; for example, a pending
            // booking shows it even when isCancellableInState is false for its current status.
            boolean cancellable = booking.isCancellableInState(getContext(), currentState)
                    || booking.isEditable() || booking.isPending() || booking.isFailed();
            tvCancelBooking.setVisibility(cancellable ? View.VISIBLE : View.GONE);
        }

        @OnClick(R.id.tv_cancel_booking)
        public void onCancelBookingClick() {
            cancelListener.onCancelBooking(booking);
        }

        @OnClick(R.id.content_view)
        public void onItemClick() {
            // Taps on locked bookings are swallowed; getAdapterPosition can return
            // RecyclerView.NO_POSITION if the row is not laid out at that moment.
            if (!booking.isLocked()) {
                itemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }

    /**
     * Callback for the row's cancel action; it receives the bound Booking itself, not a list
     * position.
     */
    public interface CancelBookingListener {
        void onCancelBooking(Booking booking);
    }
}
