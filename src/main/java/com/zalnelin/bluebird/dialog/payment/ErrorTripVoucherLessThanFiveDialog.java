/*
 * A title-and-content dialog that adds one extra warning line. newInstance packs the title,
 * content and warning into the argument Bundle. setupViews first lets the parent class fill the
 * title and content, then reads the warning back under its own key and shows it in tvErrorWarning.
 */
package com.zalnelin.bluebird.dialog.payment;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.dialog.customtitleandcontent.CustomTitleAndContentDialog;

public class ErrorTripVoucherLessThanFiveDialog extends CustomTitleAndContentDialog {

    //region View binding
    @BindView(R.id.tv_error_warning)
    TextView tvErrorWarning;
    //endregion

    public static ErrorTripVoucherLessThanFiveDialog newInstance(
            String dialogTitle,
            String dialogContent,
            String errorWarning) {
        ErrorTripVoucherLessThanFiveDialog dialog = new ErrorTripVoucherLessThanFiveDialog();
        Bundle bundle = new Bundle();
        bundle.putString("dialog_title", dialogTitle);
        bundle.putString("dialog_content", dialogContent);
        bundle.putString("dialog_error_warning", errorWarning);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected void setupViews() {
        super.setupViews();

        // The key must match the one written in newInstance. A dialog built without newInstance
        // has null arguments, and this call then throws.
        String errorWarning = getArguments().getString("dialog_error_warning");
        tvErrorWarning.setText(errorWarning);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_error_trip_voucher_less_than_five;
    }
}
