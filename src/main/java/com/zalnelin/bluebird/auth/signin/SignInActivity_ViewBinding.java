/*
 * Binds SignInActivity's submit button, email and password fields and forgot-password view to the
 * layout, and routes the two clicks through debounced listeners. unbind clears each field and
 * listener, then releases the base class bindings.
 */
package com.zalnelin.bluebird.auth.signin;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.base.BaseActivity_ViewBinding;

public class SignInActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SignInActivity target;

  private View viewSubmit;

  private View viewForgot;

  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The submit view is both the btnSubmit field and the click target for checkValidate; castView
    // throws if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'checkValidate'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkValidate();
      }
    });
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_forgot, "method 'onBtnForgotClick'");
    viewForgot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnForgotClick();
      }
    });
  }

  @Override
  public void unbind() {
    SignInActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSubmit = null;
    target.etEmail = null;
    target.etPassword = null;

    // Listeners are removed so the views no longer refer to the activity.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewForgot.setOnClickListener(null);
    viewForgot = null;

    super.unbind();
  }
}
