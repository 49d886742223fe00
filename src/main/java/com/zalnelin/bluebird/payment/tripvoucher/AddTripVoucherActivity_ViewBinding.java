/*
 * Binds the trip voucher screen's submit button, input field, message view and timer view, and
 * sends submit clicks to checkValidate, on top of the base activity's bindings. unbind clears
 * every field and the click listener, and throws if called twice.
 */
package com.zalnelin.bluebird.payment.tripvoucher;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.base.BaseActivity_ViewBinding;

public class AddTripVoucherActivity_ViewBinding extends BaseActivity_ViewBinding {

  private AddTripVoucherActivity target;

  private View submitView;

  public AddTripVoucherActivity_ViewBinding(AddTripVoucherActivity target, View source) {
    super(target, source);
    this.target = target;

    View view;
    // The description names both the field and the click method, so the error for a missing view
    // points to both.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'checkValidate'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    // The view is kept so that unbind can still remove the click listener after the field is
    // nulled.
    submitView = view;
    // DebouncingOnClickListener drops further clicks until a posted reset runs, so a quick double
    // tap calls checkValidate only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkValidate();
      }
    });
    target.etTripVoucher = Utils.findRequiredViewAsType(source, R.id.et_trip_voucher, "field 'etTripVoucher'", EditText.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
  }

  @Override
  public void unbind() {
    AddTripVoucherActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.btnSubmit = null;
    target.etTripVoucher = null;
    target.tvMessage = null;
    target.tvTimer = null;

    // Removing the listener stops the button from calling into the activity after unbind.
    submitView.setOnClickListener(null);
    submitView = null;

    super.unbind();
  }
}
