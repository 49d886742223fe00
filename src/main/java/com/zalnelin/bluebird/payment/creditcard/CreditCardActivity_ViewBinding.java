/*
 * Connects CreditCardActivity's package-private view fields and its submit click handler to the
 * inflated layout. The constructor binds the base activity views first, then finds each required
 * view by id and casts it to the field's type; a missing view or wrong type fails with an
 * exception that names the field. unbind reverses this and may be called only once.
 */
package com.zalnelin.bluebird.payment.creditcard;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.base.BaseActivity_ViewBinding;
import com.zalnelin.bluebird.customview.CardNumberEditText;
import com.zalnelin.bluebird.customview.CvvEditText;
import com.zalnelin.bluebird.customview.ExpiresEditText;
import com.zalnelin.bluebird.customview.NonFocusingScrollView;

public class CreditCardActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CreditCardActivity target;
    private View submitView;

    public CreditCardActivity_ViewBinding(final CreditCardActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // The submit button is both a field and the click target, so its view is kept in
        // submitView to remove the listener later.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'checkValidateAndFocus'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        submitView = view;
        // The debouncing listener collapses rapid repeated taps so checkValidateAndFocus does not
        // run twice for one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.checkValidateAndFocus();
            }
        });
        target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
        target.etCardNumber = Utils.findRequiredViewAsType(source, R.id.et_card_number, "field 'etCardNumber'", CardNumberEditText.class);
        target.etCvv = Utils.findRequiredViewAsType(source, R.id.et_cvv, "field 'etCvv'", CvvEditText.class);
        target.etExpires = Utils.findRequiredViewAsType(source, R.id.et_expires, "field 'etExpires'", ExpiresEditText.class);
        target.ivCardType = Utils.findRequiredViewAsType(source, R.id.iv_card_type, "field 'ivCardType'",
                ImageView.class);
        target.llTermsAndCondition = Utils.findRequiredViewAsType(source, R.id.ll_terms_and_condition,
                "field 'llTermsAndCondition'", LinearLayout.class);
        target.svCard = Utils.findRequiredViewAsType(source, R.id.sv_card, "field 'svCard'",
                HorizontalScrollView.class);
        target.svContainer = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'svContainer'",
                NonFocusingScrollView.class);
        target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tvCardNumber'",
                TextView.class);
        target.tvCvv = Utils.findRequiredViewAsType(source, R.id.tv_cvv, "field 'tvCvv'", TextView.class);
        target.tvExpires = Utils.findRequiredViewAsType(source, R.id.tv_expired, "field 'tvExpires'",
                TextView.class);
    }

    @Override
    public void unbind() {
        CreditCardActivity target = this.target;
        // Clearing target first makes any second unbind call fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnSubmit = null;
        target.cbAgree = null;
        target.etCardNumber = null;
        target.etCvv = null;
        target.etExpires = null;
        target.ivCardType = null;
        target.llTermsAndCondition = null;
        target.svCard = null;
        target.svContainer = null;
        target.tvCardNumber = null;
        target.tvCvv = null;
        target.tvExpires = null;

        // The anonymous listener holds the activity, so it is removed to drop that reference.
        submitView.setOnClickListener(null);
        submitView = null;

        // Base bindings are released last, the reverse of the constructor order.
        super.unbind();
    }
}
