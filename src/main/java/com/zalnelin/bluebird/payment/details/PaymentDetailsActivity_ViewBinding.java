/*
 * Connects PaymentDetailsActivity's bound fields and click handlers to the inflated views, and
 * later takes them apart again. The constructor lets the base binding handle the inherited fields
 * first. It then looks up each required view by id, casts it to the field's type, and hooks the
 * delete and edit buttons to removeCreditCard and editCreditCard. unbind reverses this: it clears
 * the activity's fields and both click listeners, then lets the base binding clear its part.
 * unbind may run only once per binding.
 */
package com.zalnelin.bluebird.payment.details;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.base.BaseActivity_ViewBinding;

public class PaymentDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Held so unbind can reach the activity; it is set to null on unbind, which is how a second
     * unbind is detected.
     */
    private PaymentDetailsActivity target;

    /**
     * Kept only so unbind can detach the listeners set on these two buttons.
     */
    private View viewDeleteCreditCard;
    private View viewEditCreditCard;

    public PaymentDetailsActivity_ViewBinding(PaymentDetailsActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // The description string is used only in the error raised when the id is missing from the
        // layout, and it names the field and method that need the view.
        view = Utils.findRequiredView(source, R.id.btn_delete_cc, "field 'btnDelete' and method 'removeCreditCard'");
        target.btnDelete = Utils.castView(view, R.id.btn_delete_cc, "field 'btnDelete'", Button.class);
        viewDeleteCreditCard = view;
        // The debouncing listener filters rapid repeat clicks before it calls the activity's
        // handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.removeCreditCard();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_edit_cc, "field 'btnEdit' and method 'editCreditCard'");
        target.btnEdit = Utils.castView(view, R.id.btn_edit_cc, "field 'btnEdit'", Button.class);
        viewEditCreditCard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.editCreditCard();
            }
        });
        // Views that are only shown or hidden stay plain View; the others are checked against
        // their widget type.
        target.centerView = Utils.findRequiredView(source, R.id.center_view, "field 'centerView'");
        target.creditCardLayout = Utils.findRequiredView(source, R.id.rl_credit_card, "field 'creditCardLayout'");
        target.ecvCardLayout = Utils.findRequiredView(source, R.id.ecv_card_layout, "field 'ecvCardLayout'");
        target.ivCardType = Utils.findRequiredViewAsType(source, R.id.iv_card_type, "field 'ivCardType'", ImageView.class);
        target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tvCardNumber'", TextView.class);
        target.tvCvv = Utils.findRequiredViewAsType(source, R.id.tv_cvv, "field 'tvCvv'", TextView.class);
        target.tvCvvLable = Utils.findRequiredViewAsType(source, R.id.tv_cvv_label, "field 'tvCvvLable'", TextView.class);
        target.tvEcvName = Utils.findRequiredViewAsType(source, R.id.tv_ecv_name, "field 'tvEcvName'", TextView.class);
        target.tvEcvRemainingBudget = Utils.findRequiredViewAsType(source, R.id.tv_ecv_remaining_budget, "field 'tvEcvRemainingBudget'", TextView.class);
        target.tvEcvRemainingTrip = Utils.findRequiredViewAsType(source, R.id.tv_ecv_remaining_trip, "field 'tvEcvRemainingTrip'", TextView.class);
        target.tvExpires = Utils.findRequiredViewAsType(source, R.id.tv_expired, "field 'tvExpires'", TextView.class);
        target.tvPaymentDetailInformation = Utils.findRequiredViewAsType(source, R.id.tv_payment_detail_information, "field 'tvPaymentDetailInformation'", TextView.class);
    }

    @Override
    public void unbind() {
        PaymentDetailsActivity target = this.target;
        // A second unbind fails at once instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the activity from holding views of a layout that is going
        // away.
        target.btnDelete = null;
        target.btnEdit = null;
        target.centerView = null;
        target.creditCardLayout = null;
        target.ecvCardLayout = null;
        target.ivCardType = null;
        target.tvCardNumber = null;
        target.tvCvv = null;
        target.tvCvvLable = null;
        target.tvEcvName = null;
        target.tvEcvRemainingBudget = null;
        target.tvEcvRemainingTrip = null;
        target.tvExpires = null;
        target.tvPaymentDetailInformation = null;

        // The anonymous listeners reference the activity, so they are removed before the view
        // references are dropped.
        viewDeleteCreditCard.setOnClickListener(null);
        viewDeleteCreditCard = null;
        viewEditCreditCard.setOnClickListener(null);
        viewEditCreditCard = null;

        // The base binding is cleared last, after this class's own fields.
        super.unbind();
    }
}
