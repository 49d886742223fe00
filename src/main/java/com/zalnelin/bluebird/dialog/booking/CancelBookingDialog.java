/*
 * Lets the user pick a cancellation reason. setupViews reads a booking state and a
 * BookingCancelReason from the fragment arguments. It then fills a RecyclerView with the reason
 * list chosen for that state and the current method service. A tapped reason goes to the
 * OnReasonSelectedListener after the dialog dismisses. The reasons field always holds the list the
 * adapter was last given, so a click position indexes the list on screen.
 */
package com.zalnelin.bluebird.dialog.booking;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.dialog.CustomDialogFragment;
import com.zalnelin.bluebird.model.booking.BookingCancelReason;
import com.zalnelin.bluebird.util.AppSettings;

import java.util.ArrayList;
import java.util.List;

public class CancelBookingDialog extends CustomDialogFragment {

    @BindView(R.id.rv_reasons)
    RecyclerView rvReasons;

    private int bookingState;
    private CancelBookingAdapter adapter;
    private BookingCancelReason cancelReasons;
    private OnReasonSelectedListener listener;
    private List<String> reasons;

    public static final CancelBookingDialog newInstance() {
        return new CancelBookingDialog();
    }

    @Override
    protected void setupViews() {
        bookingState = getArguments().getInt("booking_state");
        cancelReasons = getArguments().getParcelable("booking_cancel_reason");
        setupAdapter();
        setupRecyclerView();
        loadReasons();
    }

    private void setupAdapter() {
        // Starts with an empty list so the adapter has items even when no reasons arrive.
        reasons = new ArrayList<>();
        adapter = new CancelBookingAdapter();
        adapter.setItems(reasons);
        adapter.setOnItemClickListener(this::onReasonClicked);
    }

    private void setupRecyclerView() {
        rvReasons.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvReasons.setAdapter(adapter);
    }

    // Picks the reason list that matches the current booking state
    private void loadReasons() {
        // Without reasons in the arguments, the list stays empty.
        if (cancelReasons != null) {
            String methodService = AppSettings.getMethodService(getActivity());

            switch (bookingState) {
                // States 4 and 6 share the arrived list, and any state other than 0, 1, 4 or 6
                // falls to the default list.
                case 0:
                    reasons = cancelReasons.getInReserveReasons(methodService);
                    break;
                case 1:
                    reasons = cancelReasons.getAtdReasons(methodService);
                    break;
                case 4:
                case 6:
                    reasons = cancelReasons.getArrivedReasons(methodService);
                    break;
                default:
                    reasons = cancelReasons.getDefaultReasons(methodService);
            }

            adapter.setItems(reasons);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_cancel_booking;
    }

    public void setListener(OnReasonSelectedListener listener) {
        this.listener = listener;
    }

    private void onReasonClicked(int position) {
        // Does nothing without a listener, so the dialog stays open. A null list from
        // BookingCancelReason also disables clicks.
        if (listener != null && reasons != null) {
            dismiss();
            String selectReason = reasons.get(position);
            listener.onReasonSelected(selectReason);
        }
    }

    // region Interface
    public interface OnReasonSelectedListener {
        void onReasonSelected(String message);
    }
    // endregion

}
