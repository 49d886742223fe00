/*
 * Binds DanaActivationActivity's eight view fields by id, and routes clicks on the submit button
 * and the country code field to submitValidate and chooseCountryCode. The base binding runs first
 * in the constructor and is released last in unbind. unbind clears every field and detaches both
 * click listeners, and a second call throws.
 */
package com.zalnelin.bluebird.payment.wallet.dana.activation;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.base.BaseActivity_ViewBinding;
import com.zalnelin.bluebird.customview.NoFirstZeroEditText;

public class DanaActivationActivity_ViewBinding extends BaseActivity_ViewBinding {
    private DanaActivationActivity target;

    /**
     * Held only so unbind can detach the click listeners from these views.
     */
    private View submitView;
    private View countryCodeView;

    public DanaActivationActivity_ViewBinding(DanaActivationActivity target, View source) {
        super(target, source);
        this.target = target;

        // Looked up once as a plain View so it can be cast into the field and also receive the
        // click listener. The message names both uses for the exception thrown when the id is
        // missing.
        View submitButtonView = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'submitValidate'");
        target.btnSubmit = Utils.castView(submitButtonView, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        submitView = submitButtonView;
        // The debouncing listener ignores further clicks until its reset is posted back to the
        // main thread, so a rapid double tap submits once.
        submitButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submitValidate();
            }
        });
        View countryCodeInputView = Utils.findRequiredView(source, R.id.et_country_code, "field 'etCountryCode' and method 'chooseCountryCode'");
        target.etCountryCode = Utils.castView(countryCodeInputView, R.id.et_country_code, "field 'etCountryCode'", EditText.class);
        countryCodeView = countryCodeInputView;
        countryCodeInputView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chooseCountryCode();
            }
        });
        // Each remaining lookup throws if its view is missing or has the wrong type, so the layout
        // must provide all of them.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", NoFirstZeroEditText.class);
        target.ivCountryFlag = Utils.findRequiredViewAsType(source, R.id.iv_country_flag, "field 'ivCountryFlag'", ImageView.class);
        target.ivWallet = Utils.findRequiredViewAsType(source, R.id.iv_wallet, "field 'ivWallet'", ImageView.class);
        target.llRegiter = Utils.findRequiredViewAsType(source, R.id.ll_register, "field 'llRegiter'", LinearLayout.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
        target.tvTermsAndService = Utils.findRequiredViewAsType(source, R.id.tv_terms_and_services_wallet, "field 'tvTermsAndService'", TextView.class);
    }

    @Override
    public void unbind() {
        DanaActivationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnSubmit = null;
        target.etCountryCode = null;
        target.etPhone = null;
        target.ivCountryFlag = null;
        target.ivWallet = null;
        target.llRegiter = null;
        target.tvMessage = null;
        target.tvTermsAndService = null;

        // Detaching the listeners stops a late click from calling into an activity whose fields
        // are now null.
        submitView.setOnClickListener(null);
        submitView = null;
        countryCodeView.setOnClickListener(null);
        countryCodeView = null;

        super.unbind();
    }
}
