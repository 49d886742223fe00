/*
 * Assigns the success dialog's buttons, detail block and detail text views after the base content
 * bindings, and sends back button taps to backClicked. unbind clears all of these and the listener
 * before the base releases its own.
 */
package com.zalnelin.bluebird.dialog.payment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.dialog.customcontent.CustomContentDialog_ViewBinding;

public final class AddPaymentMethodSuccessDialog_ViewBinding extends CustomContentDialog_ViewBinding {
    private AddPaymentMethodSuccessDialog target;

    /**
     * Kept so that unbind can remove the click listener from the back button.
     */
    private View viewBtnBack;

    public AddPaymentMethodSuccessDialog_ViewBinding(final AddPaymentMethodSuccessDialog target, View source) {
        super(target, source);
        this.target = target;

        View view;
        // The back button is looked up once and used for both the field and the click handler.
        // castView throws if that view is not a Button.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'backClicked'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
        viewBtnBack = view;
        // The debouncing listener ignores taps in quick succession, so a fast double tap does not
        // call backClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.backClicked();
            }
        });
        target.btnDialog = Utils.findRequiredViewAsType(source, R.id.btn_dialog, "field 'btnDialog'", Button.class);
        // Bound as a plain View, so any view type with this id is accepted.
        target.rlDetailContent = Utils.findRequiredView(source, R.id.rl_detail_content, "field 'rlDetailContent'");
        target.tvExpires = Utils.findRequiredViewAsType(source, R.id.tv_expired, "field 'tvExpires'", TextView.class);
        target.tvExpiresTitle = Utils.findRequiredViewAsType(source, R.id.tv_expires_title, "field 'tvExpiresTitle'", TextView.class);
        target.tvMaxTrip = Utils.findRequiredViewAsType(source, R.id.tv_max_trip, "field 'tvMaxTrip'", TextView.class);
        target.tvMaxTripTitle = Utils.findRequiredViewAsType(source, R.id.tv_max_trip_title, "field 'tvMaxTripTitle'", TextView.class);
        target.tvSender = Utils.findRequiredViewAsType(source, R.id.tv_sender, "field 'tvSender'", TextView.class);
        target.tvSenderTitle = Utils.findRequiredViewAsType(source, R.id.tv_sender_title, "field 'tvSenderTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        AddPaymentMethodSuccessDialog target = this.target;
        // A second unbind throws because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.btnDialog = null;
        target.rlDetailContent = null;
        target.tvExpires = null;
        target.tvExpiresTitle = null;
        target.tvMaxTrip = null;
        target.tvMaxTripTitle = null;
        target.tvSender = null;
        target.tvSenderTitle = null;

        // Removing the listener means the back button no longer holds a reference to the dialog
        // after unbind.
        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;

        super.unbind();
    }
}
