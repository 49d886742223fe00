/*
 * Binds EditPhoneNumberActivity's five view fields and its two click handlers, submit to
 * checkValidate and the country code field to chooseCountryCode, after the base activity binding.
 * unbind clears the fields and detaches the listeners through the saved views before the base
 * unbind.
 */
package com.zalnelin.bluebird.editphonenumber;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.base.BaseActivity_ViewBinding;
import com.zalnelin.bluebird.customview.NoFirstZeroEditText;

public class EditPhoneNumberActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EditPhoneNumberActivity target;

  private View viewBtnSubmit;

  /**
   * Kept so unbind can remove the country code click listener even after target.etCountryCode is
   * nulled.
   */
  private View viewEtCountryCode;

  public EditPhoneNumberActivity_ViewBinding(EditPhoneNumberActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'checkValidate'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkValidate();
      }
    });
    // A click on the country code field, debounced like submit, opens the country picker through
    // chooseCountryCode.
    view = Utils.findRequiredView(source, R.id.et_country_code, "field 'etCountryCode' and method 'chooseCountryCode'");
    target.etCountryCode = Utils.castView(view, R.id.et_country_code, "field 'etCountryCode'", EditText.class);
    viewEtCountryCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseCountryCode();
      }
    });
    // Throws if et_phone is missing or is not a NoFirstZeroEditText, since findRequiredViewAsType
    // checks the type as well as presence.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", NoFirstZeroEditText.class);
    target.ivCountryFlag = Utils.findRequiredViewAsType(source, R.id.iv_country_flag, "field 'ivCountryFlag'", ImageView.class);
    target.tvCurrentNumber = Utils.findRequiredViewAsType(source, R.id.tv_current_number, "field 'tvCurrentNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    EditPhoneNumberActivity target = this.target;
    // A second unbind throws instead of touching already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSubmit = null;
    target.etCountryCode = null;
    target.etPhone = null;
    target.ivCountryFlag = null;
    target.tvCurrentNumber = null;

    // Only the two clickable views have listeners to remove.
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewEtCountryCode.setOnClickListener(null);
    viewEtCountryCode = null;

    super.unbind();
  }
}
