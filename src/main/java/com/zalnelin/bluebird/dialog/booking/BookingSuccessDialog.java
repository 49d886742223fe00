/*
 * A booking confirmation whose text depends on two fragment arguments. For a wallet payment it
 * shows the title and subtitle views and formats the given title into the headline. Otherwise it
 * hides them and uses fixed headline and description strings.
 */
package com.zalnelin.bluebird.dialog.booking;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.dialog.CustomDialogFragment;

public final class BookingSuccessDialog extends CustomDialogFragment {

    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.tv_headline)
    TextView tvHeadline;
    @BindView(R.id.tv_sub_title)
    TextView tvSubTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Filled from the arguments in setupViews, before updateViews reads them.
     */
    String title;
    boolean isWalletPayment;

    public static BookingSuccessDialog newInstance(String title, boolean isWalletPayment) {

        BookingSuccessDialog fragment = new BookingSuccessDialog();

        Bundle args = new Bundle();
        args.putString("dialog_title", title);
        args.putBoolean("is_wallet_payment", isWalletPayment);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected void setupViews() {
        readArguments();
        updateViews();
    }

    private void readArguments() {
        title = getArguments().getString("dialog_title");
        // getBoolean yields false when the key is absent, which picks the non-wallet branch.
        isWalletPayment = getArguments().getBoolean("is_wallet_payment");
    }

    private void updateViews() {

        if (isWalletPayment) {
            tvTitle.setVisibility(View.VISIBLE);
            tvSubTitle.setVisibility(View.VISIBLE);
            // reserve_estimated_title is a format string that takes title as its argument.
            // tvDescription keeps its layout text in this branch.
            tvHeadline.setText(String.format(getString(R.string.reserve_estimated_title), title));
        } else {
            tvTitle.setVisibility(View.GONE);
            tvSubTitle.setVisibility(View.GONE);
            tvHeadline.setText(R.string.booking_success);
            tvDescription.setText(R.string.booking_success_description);
        }

        tvHeadline.setAllCaps(true);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_booking_success;
    }

}
