/*
 * Connects a SignUpActivity's views to its fields and its two click handlers, and clears them
 * again. The base binding first sets the shared toolbar and loading views. Each view here is then
 * looked up in source as required and stored on target. The submit button and the country code
 * field also get listeners that call checkValidate and chooseCountryCode, and those two views are
 * kept so unbind can remove the listeners. unbind works only once and calls super.unbind last.
 */
package com.zalnelin.bluebird.auth.signup;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.base.BaseActivity_ViewBinding;
import com.zalnelin.bluebird.customview.NoFirstZeroEditText;

public class SignUpActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Nulled by unbind; a null value marks the bindings as already cleared.
   */
  private SignUpActivity target;

  private View btnSubmitView;

  private View countryCodeView;

  public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The description text appears only in the error thrown when the id is missing, so a layout
    // without this button fails here at bind time.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'checkValidate'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    // The debouncing listener ignores rapid repeated taps, so a double tap does not run
    // checkValidate twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkValidate();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_country_code, "field 'etCountryCode' and method 'chooseCountryCode'");
    target.etCountryCode = Utils.castView(view, R.id.et_country_code, "field 'etCountryCode'", EditText.class);
    countryCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseCountryCode();
      }
    });
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", NoFirstZeroEditText.class);
    target.ivCountryFlag = Utils.findRequiredViewAsType(source, R.id.iv_country_flag, "field 'ivCountryFlag'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    SignUpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSubmit = null;
    target.etCountryCode = null;
    target.etEmail = null;
    target.etName = null;
    target.etPassword = null;
    target.etPhone = null;
    target.ivCountryFlag = null;
    target.scrollView = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    countryCodeView.setOnClickListener(null);
    countryCodeView = null;

    super.unbind();
  }
}
