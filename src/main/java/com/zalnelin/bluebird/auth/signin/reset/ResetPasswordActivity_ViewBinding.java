/*
 * Connects ResetPasswordActivity's submit button and three text fields to the inflated layout, and
 * detaches them on unbind. Only btn_submit gets a click handler, sent to checkValidate through a
 * debouncing listener. The text fields are plain lookups that fail at bind time if a field is
 * missing or has the wrong type. unbind may run once: it clears the target first so a second call
 * throws, then nulls each field and removes the button's listener before the base class unbinds.
 */
package com.zalnelin.bluebird.auth.signin.reset;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.base.BaseActivity_ViewBinding;

public class ResetPasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ResetPasswordActivity target;

    private View submitButtonView;

    public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'checkValidate'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        submitButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.checkValidate();
            }
        });
        // findRequiredViewAsType checks both that the id exists and that it is an EditText, and
        // throws otherwise.
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        target.etPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.et_password_confirm, "field 'etPasswordConfirm'", EditText.class);
        target.etToken = Utils.findRequiredViewAsType(source, R.id.et_token, "field 'etToken'", EditText.class);
    }

    @Override
    public void unbind() {
        ResetPasswordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnSubmit = null;
        target.etPassword = null;
        target.etPasswordConfirm = null;
        target.etToken = null;

        submitButtonView.setOnClickListener(null);
        submitButtonView = null;

        super.unbind();
    }
}
