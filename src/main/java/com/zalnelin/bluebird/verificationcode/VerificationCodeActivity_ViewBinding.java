/*
 * Butter Knife binding for VerificationCodeActivity. The constructor finds each view by id, casts
 * it, and stores it in the activity's fields. It wires the three clickable views to the activity's
 * click handlers. unbind reverses this: it nulls the fields, removes the listeners, and then
 * delegates to the base binding. Only one unbind is allowed per binding instance.
 */
package com.zalnelin.bluebird.verificationcode;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.base.BaseActivity_ViewBinding;

public class VerificationCodeActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set to null in unbind, which is how a second unbind call is detected.
     */
    private VerificationCodeActivity target;

    /**
     * The clickable views are kept here so that unbind can remove their listeners after the
     * activity fields are cleared.
     */
    private View viewSubmit;
    private View viewResendVerificationCode;
    private View viewChangePhoneNumber;

    public VerificationCodeActivity_ViewBinding(VerificationCodeActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout. The description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.btn_resend_verification_code, "field 'btnResendVerificationCode' and method 'resendVerificationCodeChangeEmail'");
        target.btnResendVerificationCode = Utils.castView(view, R.id.btn_resend_verification_code, "field 'btnResendVerificationCode'", Button.class);
        viewResendVerificationCode = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession before passing
        // one on to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.resendVerificationCodeChangeEmail();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onButtonSubmitClick'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonSubmitClick();
            }
        });
        // The layout must contain these views, which have no click handler. A missing one or a
        // wrong type throws during binding.
        target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
        target.llResendCode = Utils.findRequiredView(source, R.id.ll_resend_code, "field 'llResendCode'");
        target.rlTimerContainer = Utils.findRequiredView(source, R.id.rl_timer_container, "field 'rlTimerContainer'");
        view = Utils.findRequiredView(source, R.id.tv_change_phone_number, "field 'tvChangePhoneNumber' and method 'changePhoneNumber'");
        target.tvChangePhoneNumber = Utils.castView(view, R.id.tv_change_phone_number, "field 'tvChangePhoneNumber'", TextView.class);
        viewChangePhoneNumber = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.changePhoneNumber();
            }
        });
        target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
        target.tvVerificationCodeStatus = Utils.findRequiredViewAsType(source, R.id.tv_verification_code_status, "field 'tvVerificationCodeStatus'", TextView.class);
    }

    @Override
    public void unbind() {
        VerificationCodeActivity target = this.target;
        // A second unbind throws, because target was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnResendVerificationCode = null;
        target.btnSubmit = null;
        target.etVerificationCode = null;
        target.llResendCode = null;
        target.rlTimerContainer = null;
        target.tvChangePhoneNumber = null;
        target.tvTimer = null;
        target.tvVerificationCodeStatus = null;

        // Removing the listeners drops the anonymous classes, which hold the activity as target.
        viewResendVerificationCode.setOnClickListener(null);
        viewResendVerificationCode = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
        viewChangePhoneNumber.setOnClickListener(null);
        viewChangePhoneNumber = null;

        super.unbind();
    }
}
