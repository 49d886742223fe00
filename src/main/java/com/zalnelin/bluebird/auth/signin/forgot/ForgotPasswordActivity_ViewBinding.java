/*
 * Connects ForgotPasswordActivity's annotated fields and click handlers to the inflated layout,
 * and detaches them again. The constructor finds btn_submit, et_email and tv_have_token in source
 * and assigns the two fields. It sends clicks on the button to checkValidate and clicks on the
 * token link to navigateToReset. unbind may run only once after the constructor; it clears the
 * fields and listeners so the views no longer reach the activity.
 */
package com.zalnelin.bluebird.auth.signin.forgot;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.base.BaseActivity_ViewBinding;

public class ForgotPasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ForgotPasswordActivity target;

    private View submitButtonView;
    private View haveTokenView;

    public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws with this description if the layout lacks the id, so a renamed
        // id fails at bind time.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'checkValidate'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        submitButtonView = view;
        // The debouncing listener drops further clicks until the main thread has handled this one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.checkValidate();
            }
        });
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
        // tv_have_token gets a click handler only; no field holds it, so haveTokenView keeps it
        // for unbind.
        view = Utils.findRequiredView(source, R.id.tv_have_token, "method 'navigateToReset'");
        haveTokenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.navigateToReset();
            }
        });
    }

    @Override
    public void unbind() {
        ForgotPasswordActivity target = this.target;
        // this.target is cleared on the first call, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnSubmit = null;
        target.etEmail = null;

        submitButtonView.setOnClickListener(null);
        submitButtonView = null;
        haveTokenView.setOnClickListener(null);
        haveTokenView = null;

        super.unbind();
    }
}
