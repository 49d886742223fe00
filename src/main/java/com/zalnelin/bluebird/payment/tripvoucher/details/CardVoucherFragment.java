/*
 * Displays one trip-voucher PaymentMethod as a card. newInstance stores the method in the fragment
 * arguments, and setupViews reads it back once the views are bound, then fills in the department,
 * display name, expiry date and remaining-trip text. If the arguments or the method are missing,
 * those four fields keep their layout defaults. Only the expiry label is always set.
 */
package com.zalnelin.bluebird.payment.tripvoucher.details;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.base.BaseFragment;
import com.zalnelin.bluebird.model.payment.PaymentMethod;

public class CardVoucherFragment extends BaseFragment {

    @BindView(R.id.tv_department)
    TextView tvDepartment;

    @BindView(R.id.tv_display)
    TextView tvDisplay;

    @BindView(R.id.tv_expired)
    TextView tvExpired;

    @BindView(R.id.tv_remaining_trip)
    TextView tvRemainingTrip;

    @BindView(R.id.tv_expired_label)
    TextView tvExpiredLabel;

    public static CardVoucherFragment newInstance(PaymentMethod paymentMethod) {

        CardVoucherFragment fragment = new CardVoucherFragment();
        Bundle args = new Bundle();
        // The key must match the one setupViews reads, or the card stays empty.
        args.putParcelable("payment_method", paymentMethod);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_card_voucher;
    }

    @Override
    public void setupViews() {

        tvExpiredLabel.setText(getString(R.string.colon_label, getString(R.string.expired_date)));

        if (getArguments() != null) {
            PaymentMethod paymentMethod = getArguments().getParcelable("payment_method");
            if (paymentMethod != null) {
                tvDepartment.setText(paymentMethod.getDepartment());
                tvDisplay.setText(paymentMethod.getDisplayName());
                // A TextView only runs marquee scrolling while it is selected, so this lets a long
                // display name scroll if the layout asks for it.
                tvDisplay.setSelected(true);
                tvExpired.setText(paymentMethod.getFormattedExpiryDate("dd/MM/yyyy"));
                tvRemainingTrip.setText(paymentMethod.getRemainingTripText(getContext()));
            }
        }
    }

}
